// Stub: the click listener of a snackbar's action: runs the given listener, then dismisses the
// snackbar.
package snackbar;

import android.view.View;

import com.google.android.material.snackbar.BaseTransientBottomBar;

public final class SnackbarActionClickListener implements View.OnClickListener {
    public final Snackbar snackbar;
    public final View.OnClickListener listener;

    public SnackbarActionClickListener(Snackbar snackbar, View.OnClickListener listener) {
        this.snackbar = snackbar;
        this.listener = listener;
    }

    @Override
    public final void onClick(View view) {
        listener.onClick(view);
        snackbar.managerCallback.dismiss(BaseTransientBottomBar.BaseCallback.DISMISS_EVENT_ACTION);
    }
}
