// Stub: stands for Material's snackbar manager under a shrunk name. It keeps the snackbar that
// shows (o_3) and the one that waits (p), and dismisses the one that shows when its time is up.
// g() the instance, m the lock, n the Handler of the time-outs, h() whether a callback is the one
// showing, b() dismisses a record's snackbar, q() shows the waiting one, o() schedules a
// record's time-out.
package com.google.android.gms.internal.ads;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import D2.f_2;
import D2.o_2;

public final class rd {
    public static final int LENGTH_INDEFINITE = -2;
    public static final int LENGTH_SHORT = -1;
    public static final int SHORT_DURATION_MS = 1500;
    public static final int LONG_DURATION_MS = 2750;
    public static final int DISMISS_EVENT_TIMEOUT = 2;
    private static final int MSG_TIMEOUT = 0;
    private static rd instance;

    public final Object m = new Object();
    public final Object n = new Handler(Looper.getMainLooper(), message -> {
        if (message.what != MSG_TIMEOUT) {
            return false;
        }
        timedOut((o_2) message.obj);
        return true;
    });
    public Object o_3;
    public Object p;

    public static synchronized rd g() {
        if (instance == null) {
            instance = new rd();
        }
        return instance;
    }

    public final boolean h(f_2 callback) {
        return o_3 != null && ((o_2) o_3).a.get() == callback;
    }

    /** Dismisses the record's snackbar; false when it is gone already. */
    public final boolean b(o_2 record, int event) {
        f_2 callback = (f_2) record.a.get();
        if (callback == null) {
            return false;
        }
        ((Handler) n).removeCallbacksAndMessages(record);
        callback.b(event);
        return true;
    }

    /** Shows the waiting snackbar, if any. */
    public final void q() {
        if (p == null) {
            return;
        }
        o_3 = p;
        p = null;
        f_2 callback = (f_2) ((o_2) o_3).a.get();
        if (callback == null) {
            o_3 = null;
            return;
        }
        callback.a();
    }

    /** Dismisses the record's snackbar when its duration ends; an indefinite one stays. */
    public final void o(o_2 record) {
        if (record.b == LENGTH_INDEFINITE) {
            return;
        }
        int duration = record.b > 0 ? record.b : record.b == LENGTH_SHORT ? SHORT_DURATION_MS : LONG_DURATION_MS;
        Handler handler = (Handler) n;
        handler.removeCallbacksAndMessages(record);
        handler.sendMessageDelayed(Message.obtain(handler, MSG_TIMEOUT, record), duration);
    }

    /** The snackbar has come into view: its time starts. */
    public final void shown(f_2 callback) {
        synchronized (m) {
            if (h(callback)) {
                o((o_2) o_3);
            }
        }
    }

    /** The snackbar has left the view: the waiting one, if any, shows. */
    public final void dismissed(f_2 callback) {
        synchronized (m) {
            if (h(callback)) {
                o_3 = null;
                q();
            }
        }
    }

    private void timedOut(o_2 record) {
        synchronized (m) {
            if (o_3 == record || p == record) {
                b(record, DISMISS_EVENT_TIMEOUT);
            }
        }
    }
}
