/*
 * Handles ViewPager2 page events in one of two ways. The wallpaper constructor sets mode 0, which
 * only records the selected page in ActivityShivWallpaper.currentPage and ignores scroll events.
 * The no-argument constructor sets mode 1, which passes every event on to each callback in an
 * ArrayList, in list order. The callbacks field holds the activity or the list, depending on mode.
 */
package app.ringtone;

import androidx.viewpager2.widget.ViewPager2;

import com.meltelin.audioapps.ActivityShivWallpaper;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.Iterator;

public final class CallbackDispatcher extends ViewPager2.OnPageChangeCallback {
    public final int mode;
    public final Object callbacks;

    private final void clearPending(int i) {
    }

    private final void updateProgress(float f, int i, int i2) {
    }

    public CallbackDispatcher(ActivityShivWallpaper activityShivWallpaper) {
        this.mode = 0;
        this.callbacks = activityShivWallpaper;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
        switch (this.mode) {
            case 0:
            return;
            default:
            try {
                Iterator it = ((ArrayList) this.callbacks).iterator();
                while (it.hasNext()) {
                    ((ViewPager2.OnPageChangeCallback) it.next()).onPageScrollStateChanged(state);
                }
            } catch (ConcurrentModificationException e) {
                // Adding or removing a callback while this loop runs makes the iterator throw
                // ConcurrentModificationException; it is rethrown as IllegalStateException with
                // the cause attached.
                throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e);
            }
        }
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        switch (this.mode) {
            case 0:
            return;
            default:
            try {
                Iterator it = ((ArrayList) this.callbacks).iterator();
                while (it.hasNext()) {
                    ((ViewPager2.OnPageChangeCallback) it.next()).onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            } catch (ConcurrentModificationException e) {
                throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e);
            }
        }
    }

    @Override
    public final void onPageSelected(int position) {
        switch (this.mode) {
            case 0:
            ((ActivityShivWallpaper)this.callbacks).currentPage = position;
            return;
            default:
            try {
                Iterator it = ((ArrayList) this.callbacks).iterator();
                while (it.hasNext()) {
                    ((ViewPager2.OnPageChangeCallback) it.next()).onPageSelected(position);
                }
            } catch (ConcurrentModificationException e) {
                throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e);
            }
        }
    }

    public CallbackDispatcher() {
        this.mode = 1;
        // Mode 1 starts with room for 3 callbacks; the ArrayList grows if more are added.
        this.callbacks = new ArrayList(3);
    }
}
