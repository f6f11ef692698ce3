/*
 * Moves the activity's player to the bar's progress, in milliseconds, when the user drags the bar.
 * It does nothing before the player is prepared.
 */
package app.ringtone;

import android.widget.SeekBar;

import com.meltelin.audioapps.ActivityShivRingtonePlay;

public final class SeekBarChangeListener implements SeekBar.OnSeekBarChangeListener {
    public final ActivityShivRingtonePlay activity;

    public SeekBarChangeListener(ActivityShivRingtonePlay activityShivRingtonePlay) {
        this.activity = activityShivRingtonePlay;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (!activity.prepared) {
            return;
        }
        // Updates from setProgress, such as the progress handler's, arrive with fromUser false, so
        // they do not seek.
        if (fromUser) {
            activity.mediaPlayer.seekTo(progress);
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
