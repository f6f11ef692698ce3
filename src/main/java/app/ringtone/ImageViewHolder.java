package app.ringtone;

import android.view.View;
import android.widget.ImageView;

import k0.X_2;

/**
 * Holder for a wallpaper row. The adapter assigns thumbnail right after inflating the row.
 */
public final class ImageViewHolder extends X_2 {
    public ImageView thumbnail;

    public ImageViewHolder(View view) {
        super(view);
    }
}
