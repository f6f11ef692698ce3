/*
 * Wraps one list row. The constructor leaves titleView null, so whoever creates the holder must
 * set it.
 */
package app.ringtone;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class RingtoneViewHolder extends RecyclerView.ViewHolder {
    public TextView titleView;

    public RingtoneViewHolder(View view) {
        super(view);
    }
}
