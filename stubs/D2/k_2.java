// Stub: the snackbar action's click listener under a shrunk name: runs the given listener, then
// dismisses the snackbar.
package D2;

import android.view.View;

public final class k_2 implements View.OnClickListener {
    public static final int DISMISS_EVENT_ACTION = 1;

    public final m_2 snackbar;
    public final View.OnClickListener listener;

    public k_2(m_2 snackbar, View.OnClickListener listener) {
        this.snackbar = snackbar;
        this.listener = listener;
    }

    @Override
    public final void onClick(View view) {
        listener.onClick(view);
        snackbar.t.b(DISMISS_EVENT_ACTION);
    }
}
