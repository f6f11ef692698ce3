package app.ringtone;

import android.content.DialogInterface;
import android.media.MediaCodec;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.android.gms.internal.ads.Us;
import com.google.android.gms.internal.ads.bG;
import com.google.android.gms.internal.ads.cG;
import com.meltelin.audioapps.ActivityShivRingtonePlay;

import java.lang.ref.WeakReference;
import java.util.ArrayDeque;

/**
 * Mode 0 updates the ringtone seek bar, mode 1 feeds a cG codec queue, mode 2 routes dialog button
 * messages.
 */
public final class MessageDispatchHandler extends Handler {
    public final int mode;
    public Object owner;

    public MessageDispatchHandler() {
        this.mode = 2;
    }

    public MessageDispatchHandler(ActivityShivRingtonePlay activityShivRingtonePlay) {
        this.mode = 0;
        this.owner = activityShivRingtonePlay;
    }

    /**
     * Only this constructor binds a Looper, so codec messages run on the thread of that looper.
     */
    public MessageDispatchHandler(cG codecQueue, Looper looper) {
        super(looper);
        this.mode = 1;
        this.owner = codecQueue;
    }

    @Override
    public final void handleMessage(Message message) {
        switch (this.mode) {
            case 0:
            ((ActivityShivRingtonePlay)this.owner).seekBar.setProgress(message.arg1);
            return;
            case 1:
            {
                cG codecQueue = (cG) this.owner;
                int what = message.what;
                bG params = null;
                // what 1 queues a plain input buffer, 2 a secure one, 3 calls e.d(), 4 applies a
                // parameter Bundle; any other value is reported as an IllegalStateException.
                if (what != 1) {
                    if (what != 2) {
                        if (what == 3) {
                            codecQueue.e.d();
                        } else if (what != 4) {
                            // Failures are handed to Us.h with codecQueue.d rather than thrown, so
                            // the handler thread keeps running.
                            Us.h(codecQueue.d, new IllegalStateException(String.valueOf(message.what)));
                        } else {
                            Bundle bundle = (Bundle) message.obj;
                            try {
                                codecQueue.a.setParameters(bundle);
                            } catch (RuntimeException e) {
                                Us.h(codecQueue.d, e);
                            }
                        }
                    } else {
                        params = (bG) message.obj;
                        int index = params.a;
                        MediaCodec.CryptoInfo cryptoInfo = params.c;
                        long presentationTimeUs = params.d;
                        int flags = params.e;
                        try {
                            // Secure queuing is serialized on the shared lock cG.h.
                            synchronized (cG.h) {
                                codecQueue.a.queueSecureInputBuffer(index, 0, cryptoInfo, presentationTimeUs, flags);
                            }
                        } catch (RuntimeException e2) {
                            Us.h(codecQueue.d, e2);
                        }
                    }
                } else {
                    params = (bG) message.obj;
                    int index = params.a;
                    int size = params.b;
                    long presentationTimeUs = params.d;
                    int flags = params.e;
                    try {
                        codecQueue.a.queueInputBuffer(index, 0, size, presentationTimeUs, flags);
                    } catch (RuntimeException e3) {
                        Us.h(codecQueue.d, e3);
                    }
                }
                // Hand the used parameters back to the shared pool
                if (params != null) {
                    // Only the buffer cases set params, so only bG objects return to the pool; it
                    // is locked because other threads take from it.
                    ArrayDeque arrayDeque = cG.g;
                    synchronized (arrayDeque) {
                        arrayDeque.add(params);
                    }
                }
                return;
            }
            default:
            {
                int what = message.what;
                // -1, -2 and -3 are the DialogInterface button ids; 1 dismisses the dialog in obj.
                if (what != -3 && what != -2 && what != -1) {
                    if (what == 1) {
                        ((DialogInterface) message.obj).dismiss();
                    }
                } else {
                    ((DialogInterface.OnClickListener) message.obj).onClick((DialogInterface) ((WeakReference) this.owner).get(), message.what);
                }
            }
        }
    }
}
