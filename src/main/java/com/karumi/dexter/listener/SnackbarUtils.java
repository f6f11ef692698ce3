package com.karumi.dexter.listener;

import android.content.res.TypedArray;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityManager;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.R;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.SnackbarContentLayout;

import snackbar.Snackbar;
import snackbar.SnackbarActionClickListener;
import snackbar.SnackbarManager;

public class SnackbarUtils {

  public static void show(
    View anchorView,
    String title,
    int duration,
    String actionText,
    View.OnClickListener onClickListener,
    BaseTransientBottomBar.BaseCallback snackbarCallback
  ) {
    // Walks up from anchorView to pick the view group the snackbar attaches to; a view with no
    // usable ancestor is rejected instead of falling through with a null parent.
    ViewGroup parentGroup = findSuitableParent(anchorView);
    if (parentGroup == null) {
      throw new IllegalArgumentException(
        "No suitable parent found from the given view. Please provide a valid view."
      );
    }
    LayoutInflater inflater = LayoutInflater.from(parentGroup.getContext());
    int layoutId;

    // Both styled attributes must resolve for the mtrl layout to be used; if either is missing,
    // getResourceId returns -1 and the design layout is inflated instead.
    final TypedArray a = parentGroup.getContext().obtainStyledAttributes(Snackbar.SNACKBAR_CONTENT_STYLE_ATTRS);
    int snackbarButtonStyle = a.getResourceId(0, -1);
    int snackbarTextViewStyle = a.getResourceId(1, -1);
    // The TypedArray is recycled right after the two reads, so no later line may read from it.
    a.recycle();
    if (snackbarButtonStyle != -1 && snackbarTextViewStyle != -1) {
      layoutId = R.layout.mtrl_layout_snackbar_include;
    } else {
      layoutId = R.layout.design_layout_snackbar_include;
    }

    final SnackbarContentLayout content =
      (SnackbarContentLayout) inflater.inflate(layoutId, parentGroup, false);

    Snackbar snackbar = new Snackbar(parentGroup.getContext(),
      parentGroup, content, content);

    ((SnackbarContentLayout) snackbar.view.getChildAt(0))
      .getMessageView()
      .setText(title);

    snackbar.duration = duration;

    // The action button is only touched when both a label and a listener are given; an empty label
    // hides the button and clears its listener.
    if (actionText != null && onClickListener != null) {
      Button actionView =
        ((SnackbarContentLayout) snackbar.view.getChildAt(0)).getActionView();

      if (TextUtils.isEmpty(actionText)) {
        actionView.setVisibility(View.GONE);
        actionView.setOnClickListener(null);
        snackbar.hasAction = false;
      } else {
        snackbar.hasAction = true;
        actionView.setVisibility(View.VISIBLE);
        actionView.setText(actionText);
        actionView.setOnClickListener(
          new SnackbarActionClickListener(snackbar, onClickListener)
        );
      }
    }

    // Resolve the display timeout, honouring the accessibility settings
    SnackbarManager manager = SnackbarManager.getInstance();
    int timeout = snackbar.duration;
    // An indefinite duration is passed through unchanged, so it never goes through the
    // accessibility adjustment.
    if (timeout != BaseTransientBottomBar.LENGTH_INDEFINITE) {
      AccessibilityManager accessibilityManager = snackbar.accessibilityManager;
      // From API 29 the system's recommended timeout replaces the requested one, with the extra
      // flag set only when an action is shown.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        timeout = accessibilityManager.getRecommendedTimeoutMillis(timeout, (snackbar.hasAction ? AccessibilityManager.FLAG_CONTENT_CONTROLS : 0)
          | AccessibilityManager.FLAG_CONTENT_ICONS | AccessibilityManager.FLAG_CONTENT_TEXT);
      } else if (snackbar.hasAction && accessibilityManager.isTouchExplorationEnabled()) {
        timeout = BaseTransientBottomBar.LENGTH_INDEFINITE;
      }
    } else {
      timeout = BaseTransientBottomBar.LENGTH_INDEFINITE;
    }

    // Queue the snackbar, or refresh its timeout if it is already showing
    SnackbarManager.Callback callback = snackbar.managerCallback;
    // All queue changes happen under the manager's lock so the current and next records cannot
    // change between the check and the update.
    synchronized (manager.lock) {
      if (!manager.isCurrentSnackbarLocked(callback)) {
        SnackbarManager.SnackbarRecord next = manager.nextSnackbar;
        // Re-showing the same callback while it is queued only refreshes its timeout, so no
        // duplicate entry is queued.
        if (next != null && next.callback.get() == callback) {
          manager.nextSnackbar.duration = timeout;
        } else {
          manager.nextSnackbar = new SnackbarManager.SnackbarRecord(timeout, callback);
        }
        SnackbarManager.SnackbarRecord current = manager.currentSnackbar;
        // If the current record is still being dismissed, this returns and leaves the next record
        // to be shown later.
        if (current != null && manager.cancelSnackbarLocked(current, BaseTransientBottomBar.BaseCallback.DISMISS_EVENT_CONSECUTIVE)) {
          return;
        }
        manager.currentSnackbar = null;
        manager.showNextSnackbarLocked();
        return;
      }
      SnackbarManager.SnackbarRecord current = manager.currentSnackbar;
      // The callback is already showing, so its pending timeout messages are removed before it is
      // rescheduled with the new timeout.
      current.duration = timeout;
      manager.handler.removeCallbacksAndMessages(current);
      manager.scheduleTimeoutLocked(manager.currentSnackbar);
    }
  }

  /**
   * Prefers the nearest CoordinatorLayout, then the window content view, and otherwise the
   * outermost FrameLayout seen; returns null if none of these is found.
   */
  private static ViewGroup findSuitableParent(View view) {
    ViewGroup fallback = null;
    do {
      if (view instanceof CoordinatorLayout) {
        // We've found a CoordinatorLayout, use it
        return (ViewGroup) view;
      } else if (view instanceof FrameLayout) {
        if (view.getId() == android.R.id.content) {
          // If we've hit the decor content view, then we didn't find a CoL in the
          // hierarchy, so use it.
          return (ViewGroup) view;
        } else {
          // It's not the content view but we'll use it as our fallback
          fallback = (ViewGroup) view;
        }
      }

      if (view != null) {
        // Else, we will loop and crawl up the view hierarchy and try to find a parent
        final ViewParent parent = view.getParent();
        // A parent that is not a View, such as the view root, ends the walk.
        view = parent instanceof View ? (View) parent : null;
      }
    } while (view != null);

    // If we reach here then we didn't find a CoL or a suitable content view so we'll fallback
    return fallback;
  }
}
