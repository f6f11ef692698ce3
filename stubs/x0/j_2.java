// Stub: stands for androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback under its shrunk
// name: a() state changed, b() scrolled, c() selected.
package x0;

import androidx.viewpager2.widget.ViewPager2;

public abstract class j_2 extends ViewPager2.OnPageChangeCallback {
    public abstract void a(int state);

    public abstract void b(float positionOffset, int position, int positionOffsetPixels);

    public abstract void c(int position);

    @Override
    public final void onPageScrollStateChanged(int state) {
        a(state);
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        b(positionOffset, position, positionOffsetPixels);
    }

    @Override
    public final void onPageSelected(int position) {
        c(position);
    }
}
