package app.ringtone;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.meltelin.audioapps.ActivityShivRingtone;
import com.meltelin.audioapps.ActivityShivRingtonePlay;

import k0.X_2;

/**
 * Opens the player for the tapped row, passing its adapter position and ringtone name.
 */
public final class RingtoneItemClickListener implements View.OnClickListener {
    public final RingtoneAdapter adapter;
    public final RingtoneViewHolder viewHolder;

    public RingtoneItemClickListener(RingtoneAdapter adapter, RingtoneViewHolder viewHolder) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onClick(View view) {
        RingtoneAdapter adapter = this.adapter;
        ActivityShivRingtone activityShivRingtone = (ActivityShivRingtone) adapter.activity;
        Intent intent = new Intent(activityShivRingtone, ActivityShivRingtonePlay.class);
        X_2 holder = viewHolder;
        RecyclerView recyclerView = holder.r;
        // -1 marks a holder no longer attached to a RecyclerView.
        intent.putExtra("position", recyclerView == null ? -1 : recyclerView.G(holder));
        String[] ringtones = (String[]) adapter.ringtones;
        RecyclerView ownerRecyclerView = holder.r;
        // A detached holder indexes -1 and throws ArrayIndexOutOfBoundsException, so this relies
        // on the holder being attached when tapped.
        intent.putExtra("ringtone", ringtones[ownerRecyclerView != null ? ownerRecyclerView.G(holder) : -1]);
        ((ActivityShivRingtone) adapter.activity).startActivity(intent);
    }
}
