// Stub: stands for Material's Snackbar, whose members SnackbarUtils reaches and the library keeps
// to itself. The view, its showing and hiding are the real BaseTransientBottomBar's; the timing and
// the queue are SnackbarManager's, so the real bar itself never times out.
package snackbar;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;

import com.google.android.material.R;
import com.google.android.material.snackbar.BaseTransientBottomBar;

public final class Snackbar extends BaseTransientBottomBar<Snackbar> {
    public static final int[] SNACKBAR_CONTENT_STYLE_ATTRS = {R.attr.snackbarButtonStyle, R.attr.snackbarTextViewStyle};

    public final ViewGroup view;
    public int duration;
    public boolean hasAction;
    public final AccessibilityManager accessibilityManager;
    public final SnackbarManager.Callback managerCallback = new SnackbarManager.Callback() {
        @Override
        public void show() {
            Snackbar.this.show();
        }

        @Override
        public void dismiss(int event) {
            dispatchDismiss(event);
        }
    };

    public Snackbar(Context context, ViewGroup parent, View content,
            com.google.android.material.snackbar.ContentViewCallback contentViewCallback) {
        super(context, parent, content, contentViewCallback);
        this.view = super.view;
        this.accessibilityManager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        setDuration(LENGTH_INDEFINITE);
        addCallback(new BaseCallback<Snackbar>() {
            @Override
            public void onShown(Snackbar snackbar) {
                SnackbarManager.getInstance().shown(managerCallback);
            }

            @Override
            public void onDismissed(Snackbar snackbar, int event) {
                SnackbarManager.getInstance().dismissed(managerCallback);
            }
        });
    }
}
