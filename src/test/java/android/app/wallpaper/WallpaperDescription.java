package android.app.wallpaper;

import android.util.SparseArray;

/**
 * Test helper: Robolectric 4.18.1's WallpaperManager shadow names this Android 16 class, which the
 * Android 15 runtime lacks; without it WallpaperManager can't load under Robolectric.
 */
public final class WallpaperDescription {
    public SparseArray getCropHints() {
        // Returns a new, empty array every time, so no crop hints are reported.
        return new SparseArray();
    }
}
