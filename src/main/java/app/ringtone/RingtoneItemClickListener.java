/*
 * Opens ActivityShivRingtonePlay when a list row is tapped. The intent carries the row's absolute
 * adapter position as "position" and the name at that index as "ringtone". The position is read at
 * click time.
 */
package app.ringtone;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.meltelin.audioapps.ActivityShivRingtone;
import com.meltelin.audioapps.ActivityShivRingtonePlay;

public final class RingtoneItemClickListener implements View.OnClickListener {
    public final MediaListAdapter adapter;
    public final RingtoneViewHolder viewHolder;

    public RingtoneItemClickListener(MediaListAdapter adapter, RingtoneViewHolder viewHolder) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(adapter.activity, ActivityShivRingtonePlay.class);
        intent.putExtra("position", viewHolder.getAbsoluteAdapterPosition());
        // The adapter's items must be a String[], or this cast throws.
        String[] ringtones = (String[]) adapter.items;
        intent.putExtra("ringtone", ringtones[viewHolder.getAbsoluteAdapterPosition()]);
        adapter.activity.startActivity(intent);
    }
}
