// Stub: stands for androidx.viewpager2.widget.ViewPager2.PageTransformer under its shrunk name.
package x0;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

public interface k_2 extends ViewPager2.PageTransformer {
    void a(View page, float position);

    @Override
    default void transformPage(View page, float position) {
        a(page, position);
    }
}
