package app.ringtone;

import android.content.DialogInterface;
import android.media.MediaCodec;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import codec.CodecBufferEnqueuer;
import codec.MessageParams;

import com.meltelin.audioapps.ActivityShivRingtonePlay;

import java.lang.ref.WeakReference;
import java.util.ArrayDeque;

/**
 * Mode 0 updates the ringtone seek bar, mode 1 feeds a codec's input queue, mode 2 routes dialog button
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
    public MessageDispatchHandler(CodecBufferEnqueuer codecQueue, Looper looper) {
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
                CodecBufferEnqueuer codecQueue = (CodecBufferEnqueuer) this.owner;
                int what = message.what;
                MessageParams params = null;
                // what 1 queues a plain input buffer, 2 a secure one, 3 opens the condition, 4 applies a
                // parameter Bundle; any other value is reported as an IllegalStateException.
                if (what != 1) {
                    if (what != 2) {
                        if (what == 3) {
                            codecQueue.conditionVariable.open();
                        } else if (what != 4) {
                            // Failures are kept as the first pending error rather than thrown, so
                            // the handler thread keeps running.
                            codecQueue.pendingRuntimeException.compareAndSet(null, new IllegalStateException(String.valueOf(message.what)));
                        } else {
                            Bundle bundle = (Bundle) message.obj;
                            try {
                                codecQueue.codec.setParameters(bundle);
                            } catch (RuntimeException e) {
                                codecQueue.pendingRuntimeException.compareAndSet(null, e);
                            }
                        }
                    } else {
                        params = (MessageParams) message.obj;
                        int index = params.index;
                        MediaCodec.CryptoInfo cryptoInfo = params.cryptoInfo;
                        long presentationTimeUs = params.presentationTimeUs;
                        int flags = params.flags;
                        try {
                            // Secure queuing is serialized on the shared lock.
                            synchronized (CodecBufferEnqueuer.QUEUE_SECURE_LOCK) {
                                codecQueue.codec.queueSecureInputBuffer(index, 0, cryptoInfo, presentationTimeUs, flags);
                            }
                        } catch (RuntimeException e2) {
                            codecQueue.pendingRuntimeException.compareAndSet(null, e2);
                        }
                    }
                } else {
                    params = (MessageParams) message.obj;
                    int index = params.index;
                    int size = params.size;
                    long presentationTimeUs = params.presentationTimeUs;
                    int flags = params.flags;
                    try {
                        codecQueue.codec.queueInputBuffer(index, 0, size, presentationTimeUs, flags);
                    } catch (RuntimeException e3) {
                        codecQueue.pendingRuntimeException.compareAndSet(null, e3);
                    }
                }
                // Hand the used parameters back to the shared pool
                if (params != null) {
                    // Only the buffer cases set params, so only their objects return to the pool; it
                    // is locked because other threads take from it.
                    ArrayDeque arrayDeque = CodecBufferEnqueuer.MESSAGE_PARAMS_INSTANCE_POOL;
                    synchronized (arrayDeque) {
                        arrayDeque.add(params);
                    }
                }
                return;
            }
            default:
            {
                int what = message.what;
                // The three dialog buttons go to the listener in obj; 1 dismisses the dialog in obj.
                if (what != DialogInterface.BUTTON_NEUTRAL && what != DialogInterface.BUTTON_NEGATIVE && what != DialogInterface.BUTTON_POSITIVE) {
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
