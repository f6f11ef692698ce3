// Stub: the snackbar manager's record of one snackbar, under a shrunk name: a weak reference to
// its callback, b its duration.
package D2;

import java.lang.ref.WeakReference;

public final class o_2 {
    public final WeakReference a;
    public int b;

    public o_2(int duration, f_2 callback) {
        this.a = new WeakReference(callback);
        this.b = duration;
    }
}
