// Stub: stands for androidx.viewpager2.widget.CompositePageTransformer under its shrunk name; a
// holds the transformers, applied in order.
package x0;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;

public final class b_2 implements ViewPager2.PageTransformer {
    public final ArrayList a = new ArrayList();

    @Override
    public final void transformPage(View page, float position) {
        for (Object transformer : a) {
            ((ViewPager2.PageTransformer) transformer).transformPage(page, position);
        }
    }
}
