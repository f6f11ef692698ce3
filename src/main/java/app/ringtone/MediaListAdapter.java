/*
 * RecyclerView adapter that shows either ringtone titles or wallpaper thumbnails, with the choice
 * fixed by the mode passed at construction. The caller must set activity and items before the list
 * binds. Mode 0 expects items to be a String[] and activity an ActivityShivRingtone. Any other
 * mode expects an ArrayList of asset-relative paths and an ActivityShivWallpaper, and a mismatch
 * fails with ClassCastException. onCreateViewHolder inflates the matching row layout and finds its
 * view, and onBindViewHolder fills that view from items at the given position.
 */
package app.ringtone;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.meltelin.audioapps.ActivityShivRingtone;
import com.meltelin.audioapps.ActivityShivWallpaper;
import com.meltelin.audioapps.R;

import java.util.ArrayList;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class MediaListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    // 0: ringtone titles (String[]), otherwise wallpaper asset paths (ArrayList)
    public final int viewType;
    /**
     * Cast to the concrete activity for the current mode when inflating and binding, so it must be
     * set before the first row is created.
     */
    public AppCompatActivity activity;
    /**
     * Stays null until assigned, and getItemCount() dereferences it, so it must be set before the
     * list first asks for a count.
     */
    public Object items;

    public MediaListAdapter(int viewType) {
        this.viewType = viewType;
    }

    @Override
	public final int getItemCount() {
        switch (this.viewType) {
            case 0:
                return ((String[]) this.items).length;
            default:
                return ((ArrayList) this.items).size();
        }
    }

    @Override
	public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (this.viewType) {
            case 0:
                RingtoneViewHolder ringtoneViewHolder = (RingtoneViewHolder) holder;
                ringtoneViewHolder.titleView.setText(((String[]) this.items)[position]);
                // A new listener is attached on every bind and replaces the one left from the
                // holder's earlier position; it receives the holder, not the position.
                ringtoneViewHolder.itemView.setOnClickListener(new RingtoneItemClickListener(this, ringtoneViewHolder));
                return;
            default:
                ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
                ActivityShivWallpaper activityShivWallpaper = (ActivityShivWallpaper) this.activity;
                Uri uri = Uri.parse("file:///android_asset/" + (String) ((ArrayList) this.items).get(position));
                // Glide ties the request to the activity's lifecycle and loads into the recycled
                // ImageView, replacing any earlier request made for that view.
                Glide.with(activityShivWallpaper).load(uri).into(imageViewHolder.thumbnail);
                return;
        }
    }

	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int itemViewType) {
        // The itemViewType argument is ignored; only the adapter-wide mode picks the layout.
        switch (this.viewType) {
            case 0:
                // attachToRoot is false because RecyclerView attaches the row itself; the parent
                // is still passed so the row's layout params resolve against it.
                View ringtoneView = LayoutInflater.from((ActivityShivRingtone) this.activity).inflate(R.layout.shiv_ringtone_item, viewGroup, false);
                RingtoneViewHolder ringtoneViewHolder = new RingtoneViewHolder(ringtoneView);
                ringtoneViewHolder.titleView = ringtoneView.findViewById(R.id.shiv_grid_title);
                return ringtoneViewHolder;
            default:
                View wallpaperView = LayoutInflater.from((ActivityShivWallpaper) this.activity).inflate(R.layout.shiv_wallpaper_thumbnail_item, viewGroup, false);
                ImageViewHolder imageViewHolder = new ImageViewHolder(wallpaperView);
                imageViewHolder.thumbnail = wallpaperView.findViewById(R.id.shiv_wallpaper_thumbnail);
                return imageViewHolder;
        }
    }
}
