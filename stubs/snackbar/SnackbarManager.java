// Stub: stands for Material's snackbar manager, which the library keeps to itself. It keeps the
// snackbar that shows (currentSnackbar) and the one that waits (nextSnackbar), and dismisses the one
// that shows when its time is up.
package snackbar;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.android.material.snackbar.BaseTransientBottomBar;

import java.lang.ref.WeakReference;

public final class SnackbarManager {
    public static final int SHORT_DURATION_MS = 1500;
    public static final int LONG_DURATION_MS = 2750;
    private static final int MSG_TIMEOUT = 0;
    private static SnackbarManager instance;

    public final Object lock = new Object();
    public final Handler handler = new Handler(Looper.getMainLooper(), message -> {
        if (message.what != MSG_TIMEOUT) {
            return false;
        }
        timedOut((SnackbarRecord) message.obj);
        return true;
    });
    public SnackbarRecord currentSnackbar;
    public SnackbarRecord nextSnackbar;

    /** How the manager shows and dismisses one snackbar. */
    public abstract static class Callback {
        public abstract void show();

        public abstract void dismiss(int event);
    }

    /** One snackbar's callback, held weakly, and its duration. */
    public static final class SnackbarRecord {
        public final WeakReference<Callback> callback;
        public int duration;

        public SnackbarRecord(int duration, Callback callback) {
            this.callback = new WeakReference<>(callback);
            this.duration = duration;
        }
    }

    public static synchronized SnackbarManager getInstance() {
        if (instance == null) {
            instance = new SnackbarManager();
        }
        return instance;
    }

    public final boolean isCurrentSnackbarLocked(Callback callback) {
        return currentSnackbar != null && currentSnackbar.callback.get() == callback;
    }

    /** Dismisses the record's snackbar; false when it is gone already. */
    public final boolean cancelSnackbarLocked(SnackbarRecord record, int event) {
        Callback callback = record.callback.get();
        if (callback == null) {
            return false;
        }
        handler.removeCallbacksAndMessages(record);
        callback.dismiss(event);
        return true;
    }

    /** Shows the waiting snackbar, if any. */
    public final void showNextSnackbarLocked() {
        if (nextSnackbar == null) {
            return;
        }
        currentSnackbar = nextSnackbar;
        nextSnackbar = null;
        Callback callback = currentSnackbar.callback.get();
        if (callback == null) {
            currentSnackbar = null;
            return;
        }
        callback.show();
    }

    /** Dismisses the record's snackbar when its duration ends; an indefinite one stays. */
    public final void scheduleTimeoutLocked(SnackbarRecord record) {
        if (record.duration == BaseTransientBottomBar.LENGTH_INDEFINITE) {
            return;
        }
        int duration = record.duration > 0 ? record.duration
                : record.duration == BaseTransientBottomBar.LENGTH_SHORT ? SHORT_DURATION_MS : LONG_DURATION_MS;
        handler.removeCallbacksAndMessages(record);
        handler.sendMessageDelayed(Message.obtain(handler, MSG_TIMEOUT, record), duration);
    }

    /** The snackbar has come into view: its time starts. */
    public final void shown(Callback callback) {
        synchronized (lock) {
            if (isCurrentSnackbarLocked(callback)) {
                scheduleTimeoutLocked(currentSnackbar);
            }
        }
    }

    /** The snackbar has left the view: the waiting one, if any, shows. */
    public final void dismissed(Callback callback) {
        synchronized (lock) {
            if (isCurrentSnackbarLocked(callback)) {
                currentSnackbar = null;
                showNextSnackbarLocked();
            }
        }
    }

    private void timedOut(SnackbarRecord record) {
        synchronized (lock) {
            if (currentSnackbar == record || nextSnackbar == record) {
                cancelSnackbarLocked(record, BaseTransientBottomBar.BaseCallback.DISMISS_EVENT_TIMEOUT);
            }
        }
    }
}
