// Stand-in for Google Mobile Ads' banner view: there is no ad server, so a load leaves it empty.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public final class AdView extends View {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void loadAd(AdRequest adRequest) {
    }
}
