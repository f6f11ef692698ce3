/*
 * Holds a deferred call that can be posted to run later: either promoting a
 * SystemForegroundService with a notification, or passing an id, a type and a Bundle to a Custom
 * Tabs callback. Both constructors fill the same fields, and run casts them back according to
 * mode.
 */
package app.foreground;

import android.app.Notification;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.work.impl.foreground.SystemForegroundService;

import customtabs.CustomTabsCallbackHolder;

/**
 * One Runnable type serves two jobs, picked by mode: 0 starts a SystemForegroundService in the
 * foreground, 1 forwards the id, type and Bundle to the callback of a
 * CustomTabsCallbackHolder.
 */
public final class StartForegroundTask implements Runnable {
    public final int mode;
    public final Object target;
    public final int notificationId;
    /**
     * Holds a Notification in mode 0 and a Bundle in mode 1; both are Parcelable, so one field can
     * carry either.
     */
    public final Parcelable notification;
    public final int foregroundType;

    public StartForegroundTask(SystemForegroundService service,
            int notificationId,
            Notification notification,
            int foregroundType) {
        this.mode = 0;
        this.target = service;
        this.notificationId = notificationId;
        this.notification = notification;
        this.foregroundType = foregroundType;
    }

    /**
     * The two ints come before the Bundle here, and run passes notificationId and foregroundType
     * as the two int arguments of onActivityResized.
     */
    public StartForegroundTask(CustomTabsCallbackHolder source,
                               int notificationId,
                               int foregroundType,
                               Bundle notification) {
        this.mode = 1;
        this.target = source;
        this.notificationId = notificationId;
        this.foregroundType = foregroundType;
        this.notification = notification;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                SystemForegroundService systemForegroundService = (SystemForegroundService) target;
                Notification notification = (Notification) this.notification;
                // From API 29 (Q) the three-argument startForeground also passes the foreground
                // service type; older levels only take the id and the notification.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    systemForegroundService.startForeground(notificationId, notification, this.foregroundType);
                    return;
                } else {
                    systemForegroundService.startForeground(notificationId, notification);
                    return;
                }
            // Any mode other than 0 is treated as the callback holder case.
            default:
                ((CustomTabsCallbackHolder) target).callback.onActivityResized(this.notificationId, this.foregroundType, (Bundle) this.notification);
        }
    }
}
