// Stub: stands for androidx.viewpager2.widget.MarginPageTransformer under its shrunk name.
package x0;

import android.view.View;

import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

public final class c_2 implements ViewPager2.PageTransformer {
    public final MarginPageTransformer margin;

    public c_2(int marginPx) {
        this.margin = new MarginPageTransformer(marginPx);
    }

    @Override
    public final void transformPage(View page, float position) {
        margin.transformPage(page, position);
    }
}
