// Stub: stands for Material's Snackbar under its shrunk name. The view, its showing and hiding are
// the real BaseTransientBottomBar's; the timing and the queue are the manager's
// (com.google.android.gms.internal.ads.rd), so the real bar itself never times out. i is the
// bar's view, k the duration, B whether an action shows, A the accessibility manager, t the
// manager's callback, C the snackbar style attributes.
package D2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;

import com.google.android.gms.internal.ads.rd;
import com.google.android.material.R;
import com.google.android.material.snackbar.BaseTransientBottomBar;

public final class m_2 extends BaseTransientBottomBar<m_2> {
    public static final int[] C = {R.attr.snackbarButtonStyle, R.attr.snackbarTextViewStyle};

    public final ViewGroup i;
    public int k;
    public boolean B;
    public final AccessibilityManager A;
    public final f_2 t = new f_2() {
        @Override
        public void a() {
            show();
        }

        @Override
        public void b(int event) {
            dispatchDismiss(event);
        }
    };

    public m_2(Context context, ViewGroup parent, View content,
            com.google.android.material.snackbar.ContentViewCallback contentViewCallback) {
        super(context, parent, content, contentViewCallback);
        this.i = view;
        this.A = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        setDuration(LENGTH_INDEFINITE);
        addCallback(new BaseCallback<m_2>() {
            @Override
            public void onShown(m_2 snackbar) {
                rd.g().shown(t);
            }

            @Override
            public void onDismissed(m_2 snackbar, int event) {
                rd.g().dismissed(t);
            }
        });
    }
}
