// Stub: the holder through which a custom tab's events reach the app's callback, which the
// browser library keeps to itself; callback is the callback that the posted events reach.
package customtabs;

import android.os.Bundle;

public final class CustomTabsCallbackHolder {
    public final Callback callback;

    public CustomTabsCallbackHolder(Callback callback) {
        this.callback = callback;
    }

    public interface Callback {
        void onActivityResized(int height, int width, Bundle extras);
    }
}
