// Stand-in for Google Mobile Ads' InterstitialAd under its shrunk name. There is no ad server: a
// load reports no fill, and b() shows an ad that was handed in.
package z1;

import android.app.Activity;
import android.content.Context;

import n1.f_2;
import n1.j_2;

public abstract class a_2 {
    public static final int ERROR_CODE_NO_FILL = 3;

    public static void a(Context context, String adUnitId, f_2 adRequest, b_2 callback) {
        callback.a(new j_2(ERROR_CODE_NO_FILL, "No fill."));
    }

    public abstract void b(Activity activity);
}
