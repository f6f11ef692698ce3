package app.ringtone;

import android.view.View;
import android.widget.TextView;

import k0.X_2;

/**
 * Row holder; titleView is assigned outside the constructor.
 */
public final class RingtoneViewHolder extends X_2 {
    public TextView titleView;

    public RingtoneViewHolder(View view) {
        super(view);
    }
}
