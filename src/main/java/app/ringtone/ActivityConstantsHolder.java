package app.ringtone;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.meltelin.audioapps.ActivityShivRingtonePlay;
import com.meltelin.audioapps.ActivityShivWallpaper;

/**
 * The switch only reads a static constant from one of two activities by kind and discards it;
 * nothing is logged.
 */
public final class ActivityConstantsHolder implements OnInitializationCompleteListener {
    public final int kind;

    public ActivityConstantsHolder(int i) {
        this.kind = i;
    }

    @Override
    public final void onInitializationComplete(InitializationStatus status) {
        switch (kind) {
            case 0:
            int i = ActivityShivRingtonePlay.ACTIVITY_CODE;
            break;
            default:
            int i2 = ActivityShivWallpaper.WALLPAPER_CODE;
        }
    }
}
