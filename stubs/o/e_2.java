// Stub: a custom-tabs callback holder under a shrunk name; m is the callback that the posted
// events reach.
package o;

import android.os.Bundle;

public final class e_2 {
    public final Callback m;

    public e_2(Callback callback) {
        this.m = callback;
    }

    public interface Callback {
        void c(int first, int second, Bundle extras);
    }
}
