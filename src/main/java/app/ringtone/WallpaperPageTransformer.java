/*
 * Shrinks each page vertically as it moves away from the centre.
 */
package app.ringtone;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.meltelin.audioapps.ActivityShivWallpaper;

public final class WallpaperPageTransformer implements ViewPager2.PageTransformer {
    public WallpaperPageTransformer() {
    }

    @Override
    public final void transformPage(View page, float position) {
        // Position 0 gives 1.0, ±0.5 gives 0.925 and ±1 gives 0.85.
        page.setScaleY((1.0f - Math.abs(position)) * 0.15f + 0.85f);
    }
}
