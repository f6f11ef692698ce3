// Stand-in for Google Mobile Ads' start-up: with no ad server there is nothing to set up, so the
// listener hears at once that initialisation is complete.
package com.google.android.gms.ads;

import android.content.Context;

import app.ringtone.ActivityConstantsHolder;

public final class MobileAds {
    public static void a(Context context, ActivityConstantsHolder listener) {
        listener.logActivityTag();
    }
}
