package app.ringtone;

import Z0.v_2;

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

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.meltelin.audioapps.ActivityShivRingtone;
import com.meltelin.audioapps.ActivityShivWallpaper;
import com.meltelin.audioapps.R;

import java.util.ArrayList;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import k0.A_2;
import k0.X_2;

/**
 * One class serves both screens. Every method casts items and activity according to viewType, so a
 * mismatched pair fails with ClassCastException at create or bind time.
 */
public final class MediaListAdapter extends A_2 {
    // 0: ringtone titles (String[]), otherwise wallpaper asset paths (ArrayList)
    public final int viewType;
    /**
     * Must be an ActivityShivRingtone when viewType is 0, and an ActivityShivWallpaper otherwise.
     */
    public f.h_2 activity;
    /**
     * Stays null until assigned, and a() dereferences it, so it must be set before the list first
     * asks for a count.
     */
    public Object items;

    public MediaListAdapter(int i) {
        this.viewType = i;
    }

    @Override // k0.A_2
	public final int a() {
        switch (this.viewType) {
            case 0:
                return ((String[]) this.items).length;
            default:
                return ((ArrayList) this.items).size();
        }
    }

    /**
     * Ringtone rows only get text and a click handler. Wallpaper rows start an image load for the
     * asset path at this position.
     */
    @Override // k0.A_2
	public final void c(X_2 holder, int position) {
        switch (this.viewType) {
            case 0:
                RingtoneViewHolder ringtoneViewHolder = (RingtoneViewHolder) holder;
                ringtoneViewHolder.titleView.setText(((String[]) this.items)[position]);
                // A fresh listener on every bind replaces the one left from whichever row this
                // recycled view showed before.
                ringtoneViewHolder.a.setOnClickListener(new RingtoneItemClickListener(this, ringtoneViewHolder));
                return;
            default:
                ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
                ActivityShivWallpaper activityShivWallpaper = (ActivityShivWallpaper) this.activity;
                l1.g.c(activityShivWallpaper, "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
                RequestManager requestManager = Glide.a(activityShivWallpaper).p.b(activityShivWallpaper);
                Uri uri = Uri.parse("file:///android_asset/" + (String) ((ArrayList) this.items).get(position));
                RequestBuilder builder = new RequestBuilder(requestManager.l, requestManager, Drawable.class, requestManager.m);
                RequestBuilder request = builder.x(uri);
                // Resource URIs get the context theme and an app-version signature
                if (uri != null && "android.resource".equals(uri.getScheme())) {
                    Context context = builder.B;
                    h1.a_2 themed = request.o(context.getTheme());
                    ConcurrentHashMap signatures = k1.b_2.a;
                    String packageName = context.getPackageName();
                    // One signature per package name is cached in a shared map, so the package
                    // lookup runs only while no entry exists.
                    Q0.f_2 key = (Q0.f_2) signatures.get(packageName);
                    if (key == null) {
                        PackageInfo packageInfo;
                        try {
                            packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                        } catch (PackageManager.NameNotFoundException e) {
                            Log.e("AppVersionSignature", "Cannot resolve info for" + context.getPackageName(), e);
                            packageInfo = null;
                        }
                        // Without package info, a random UUID stands in for the version, so the
                        // key is unique to the entry cached here.
                        String version = packageInfo != null ? String.valueOf(packageInfo.versionCode)
                                : UUID.randomUUID().toString();
                        k1.d versionKey = new k1.d(version);
                        // If two threads race, putIfAbsent keeps the first stored value and the
                        // other thread adopts it, so all requests share one key.
                        key = (Q0.f_2) signatures.putIfAbsent(packageName, versionKey);
                        if (key == null) {
                            key = versionKey;
                        }
                    }
                    // Masking with 0x30 keeps only the night-mode bits of uiMode
                    // (Configuration.UI_MODE_NIGHT_MASK) and drops the other configuration bits.
                    int nightMode = context.getResources().getConfiguration().uiMode & 0x30;
                    request = (RequestBuilder) themed.m(new k1.a_2(nightMode, key));
                }
                ImageView imageView = imageViewHolder.thumbnail;
                l1.n_2.a();
                l1.g.b(imageView);
                // Pick the transformation that matches the view's scale type
                h1.a_2 options;
                if (!h1.a_2.f(request.l, 2048) && imageView.getScaleType() != null) {
                    switch (imageView.getScaleType()) {
                        case CENTER_CROP:
                            options = request.clone().g(Z0.o_2.d, new Z0.i_2());
                            break;
                        case CENTER_INSIDE:
                            options = request.clone().g(Z0.o_2.c, new Z0.j_2());
                            options.z = true;
                            break;
                        case FIT_CENTER:
                        case FIT_START:
                        case FIT_END:
                            options = request.clone().g(Z0.o_2.b, new v_2());
                            options.z = true;
                            break;
                        case FIT_XY:
                            options = request.clone().g(Z0.o_2.c, new Z0.j_2());
                            options.z = true;
                            break;
                        // CENTER, MATRIX and any other scale type load without a transformation.
                        default:
                            options = request;
                            break;
                    }
                } else {
                    options = request;
                }
                // The target depends on the transcode class. Bitmap gets mode 0 and any Drawable
                // subtype gets mode 1. Anything else throws before a load starts.
                Class transcodeClass = request.D;
                i1.a_2 target;
                if (Bitmap.class.equals(transcodeClass)) {
                    target = new i1.a_2(imageView, 0);
                } else {
                    if (!Drawable.class.isAssignableFrom(transcodeClass)) {
                        throw new IllegalArgumentException("Unhandled class: " + transcodeClass
                                + ", try .as*(Class).transcode(ResourceTranscoder)");
                    }
                    target = new i1.a_2(imageView, 1);
                }
                // The load uses options, which differs from request only when a scale-type case
                // applied.
                request.w(target, options);
                return;
        }
    }

	@Override // k0.A_2
	public final X_2 d(ViewGroup viewGroup) {
        switch (this.viewType) {
            case 0:
                View ringtoneView = LayoutInflater.from((ActivityShivRingtone) this.activity).inflate(2131492898, viewGroup, false);
                RingtoneViewHolder ringtoneViewHolder = new RingtoneViewHolder(ringtoneView);
                ringtoneViewHolder.titleView = (TextView) ringtoneView.findViewById(R.id.shiv_grid_title);
                return ringtoneViewHolder;
            default:
                View wallpaperView = LayoutInflater.from((ActivityShivWallpaper) this.activity).inflate(2131492897, viewGroup, false);
                ImageViewHolder imageViewHolder = new ImageViewHolder(wallpaperView);
                imageViewHolder.thumbnail = (ImageView) wallpaperView.findViewById(R.id.shiv_wallpaper_thumbnail);
                return imageViewHolder;
        }
    }
}
