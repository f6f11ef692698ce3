/*
 * Row holder for a wallpaper thumbnail; the adapter assigns thumbnail right after construction, so
 * it is null until then.
 */
package app.ringtone;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class ImageViewHolder extends RecyclerView.ViewHolder {
    public ImageView thumbnail;

    public ImageViewHolder(View view) {
        super(view);
    }
}
