package app.ringtone;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.meltelin.audioapps.ActivityShivRingtonePlay;
import com.meltelin.audioapps.ActivityShivWallpaper;

/**
 * Hears that the ads have started on one of the two ad screens, told apart by kind; nothing is left
 * to do then, and nothing is logged.
 */
public final class ActivityConstantsHolder implements OnInitializationCompleteListener {
    public final int kind;

    public ActivityConstantsHolder(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onInitializationComplete(InitializationStatus status) {
    }
}
