/*
 * Exercises helper classes that framework and library code call into: snackbars, text layout
 * parameters, a message handler in both its codec and its dialog roles, a foreground-start task,
 * and a page-change callback dispatcher. Each test builds its subject directly, or inside a
 * Robolectric MainActivity when it needs a window. The main looper stays paused, so animations and
 * timed dismissals happen only when a test advances the clock with idleFor. Where behaviour
 * depends on a message code or constructor form, each form is driven and its outcome asserted.
 */
package com.meltelin.audioapps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.DialogInterface;
import android.content.pm.ServiceInfo;
import android.graphics.Typeface;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.os.LocaleList;
import android.text.Layout;
import android.text.PrecomputedText;
import android.text.TextDirectionHeuristics;
import android.text.TextPaint;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;
import androidx.work.impl.foreground.SystemForegroundService;

import app.foreground.StartForegroundTask;
import app.ringtone.CallbackDispatcher;
import app.ringtone.MessageDispatchHandler;
import app.text.TextLayoutParams;

import codec.CodecBufferEnqueuer;
import codec.MessageParams;

import customtabs.CustomTabsCallbackHolder;

import com.google.android.material.snackbar.SnackbarContentLayout;
import com.karumi.dexter.listener.SnackbarUtils;

import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaCodec;

/** The calls that other code makes on this code. */
@RunWith(RobolectricTestRunner.class)
public class CalledApiTest {

    /**
     * Advances the paused main looper by the given milliseconds and runs every message due by
     * then; the snackbar's show and hide animations complete only through this.
     */
    private static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * The newest snackbar is the parent's last child, and its content layout is that child's first
     * child; the lookup therefore assumes nothing else was added after the snackbar.
     */
    private static SnackbarContentLayout shownSnackbar(android.view.ViewGroup parent) {
        return (SnackbarContentLayout) ((android.view.ViewGroup) parent.getChildAt(parent.getChildCount() - 1)).getChildAt(0);
    }

    @Test
    public void snackbarUnderACoordinatorShowsItsActionAndAClickDismissesIt() {
        MainActivity host = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With the anchor inside a CoordinatorLayout, the snackbar is added to that coordinator,
        // which is why the coordinator's child count goes from 1 to 2.
        CoordinatorLayout coordinator = new CoordinatorLayout(host);
        View anchor = new View(host);
        coordinator.addView(anchor);
        host.setContentView(coordinator);
        List<View> clicks = new ArrayList<>();

        // A duration of -2 is Snackbar's indefinite length, so nothing but the action click
        // removes this snackbar.
        SnackbarUtils.show(anchor, "Title", -2, "Retry", clicks::add, null);
        idleFor(500);
        assertEquals(2, coordinator.getChildCount());
        SnackbarContentLayout content = shownSnackbar(coordinator);
        assertEquals("Title", content.getMessageView().getText().toString());
        Button action = content.getActionView();
        assertEquals(View.VISIBLE, action.getVisibility());
        assertEquals("Retry", action.getText().toString());

        // The click both hands the button to the listener and dismisses the snackbar, leaving only
        // the anchor once the hide animation has run.
        action.performClick();
        idleFor(500);
        assertEquals(List.of(action), clicks);
        assertEquals(1, coordinator.getChildCount());
    }

    @Test
    public void snackbarFallsBackToTheContentViewHidesAnEmptyActionAndEndsWithItsDuration() {
        MainActivity host = Robolectric.buildActivity(MainActivity.class).setup().get();
        android.view.ViewGroup content = host.findViewById(android.R.id.content);
        int before = content.getChildCount();

        // firstButton has no CoordinatorLayout above it, so the snackbar lands in the activity's
        // content frame. The empty action text leaves the action button GONE, and the 2000 ms
        // duration dismisses the snackbar without any click.
        SnackbarUtils.show(host.firstButton, "Saved", 2000, "", v -> { }, null);
        idleFor(500);
        assertEquals(before + 1, content.getChildCount());
        assertEquals(View.GONE, shownSnackbar(content).getActionView().getVisibility());

        idleFor(2000);
        assertEquals(before, content.getChildCount());

        // A detached LinearLayout has neither a coordinator nor a content frame above it, so
        // Snackbar finds no parent to attach to and throws IllegalArgumentException.
        assertThrows(IllegalArgumentException.class,
                () -> SnackbarUtils.show(new LinearLayout(host), "Lost", -1, null, null, null));
    }

    private static TextPaint paint(float textSize) {
        TextPaint paint = new TextPaint();
        paint.setTextSize(textSize);
        return paint;
    }

    /**
     * Left-to-right direction and hyphenation frequency 0 stay fixed, so only the paint and the
     * break strategy vary between the params compared below.
     */
    private static TextLayoutParams params(TextPaint paint, int breakStrategy) {
        return new TextLayoutParams(paint, TextDirectionHeuristics.LTR, breakStrategy, 0);
    }

    @Test
    public void textLayoutParamsCompareThePaintsAttributes() {
        TextLayoutParams params = params(paint(20), Layout.BREAK_STRATEGY_SIMPLE);
        TextLayoutParams equal = params(paint(20), Layout.BREAK_STRATEGY_SIMPLE);
        // The two paints are separate objects with equal settings, so equality and hashCode must
        // follow the paint's attributes rather than its identity.
        assertEquals(params, equal);
        assertEquals(params.hashCode(), equal.hashCode());

        // Break strategy, text size, text locales and typeface are each part of equality, and
        // changing any one of them makes the params unequal.
        assertNotEquals(params, params(paint(20), Layout.BREAK_STRATEGY_HIGH_QUALITY));
        assertNotEquals(params, params(paint(21), Layout.BREAK_STRATEGY_SIMPLE));
        TextPaint other = paint(20);
        other.setTextLocales(new LocaleList(Locale.JAPAN));
        assertNotEquals(params, params(other, Layout.BREAK_STRATEGY_SIMPLE));
        other = paint(20);
        other.setTypeface(Typeface.MONOSPACE);
        assertNotEquals(params, params(other, Layout.BREAK_STRATEGY_SIMPLE));

        TextPaint paint = paint(20);
        PrecomputedText.Params platform = new PrecomputedText.Params.Builder(paint)
                .setBreakStrategy(Layout.BREAK_STRATEGY_BALANCED).setHyphenationFrequency(Layout.HYPHENATION_FREQUENCY_FULL)
                .setTextDirection(TextDirectionHeuristics.RTL).build();
        // Built from the platform's PrecomputedText.Params, the copy takes over the paint, the
        // direction, the break strategy and the hyphenation frequency.
        TextLayoutParams fromPlatform = new TextLayoutParams(platform);
        assertEquals(20f, fromPlatform.paint.getTextSize(), 0f);
        assertSame(TextDirectionHeuristics.RTL, fromPlatform.textDirection);
        assertEquals(Layout.BREAK_STRATEGY_BALANCED, fromPlatform.breakStrategy);
        assertEquals(Layout.HYPHENATION_FREQUENCY_FULL, fromPlatform.hyphenationFrequency);
        String text = fromPlatform.toString();
        // BREAK_STRATEGY_BALANCED and HYPHENATION_FREQUENCY_FULL are both 2 in the platform, which
        // is why both values end the string as 2.
        assertTrue(text, text.startsWith("{textSize=20.0, "));
        assertTrue(text, text.endsWith(", breakStrategy=2, hyphenationFrequency=2}"));
    }

    @Test
    public void codecMessagesQueueBuffersAndKeepTheFirstError() throws Exception {
        List<Integer> decoded = new ArrayList<>();
        // Defines a fake decoder with 64-byte input and output buffers that records each input's
        // remaining byte count and copies the input to the output, so a queued buffer's size shows
        // up in decoded.
        ShadowMediaCodec.addDecoder("audio/x-test", new ShadowMediaCodec.CodecConfig(64, 64,
                (ByteBuffer in, ByteBuffer out) -> {
                    decoded.add(in.remaining());
                    out.put(in);
                }));
        MediaCodec codec = MediaCodec.createDecoderByType("audio/x-test");
        codec.configure(MediaFormat.createAudioFormat("audio/x-test", 8000, 1), null, null, 0);
        codec.start();
        CodecBufferEnqueuer queue = new CodecBufferEnqueuer(codec);
        MessageDispatchHandler handler = new MessageDispatchHandler(queue, Looper.getMainLooper());
        // The pool is static, so it is emptied first; the later assertions then see exactly the
        // params this test hands back.
        CodecBufferEnqueuer.MESSAGE_PARAMS_INSTANCE_POOL.clear();

        MessageParams plain = new MessageParams();
        plain.index = codec.dequeueInputBuffer(0);
        codec.getInputBuffer(plain.index).put(new byte[10]);
        plain.size = 10;
        // Message 1 queues the dequeued input buffer with size 10, and the fake decoder consumes
        // it at once, recording 10.
        handler.handleMessage(Message.obtain(handler, 1, plain));
        assertEquals(List.of(10), decoded);
        MessageParams secure = new MessageParams();
        secure.index = codec.dequeueInputBuffer(0);
        handler.handleMessage(Message.obtain(handler, 2, secure));
        // Message 2 queues the buffer through the secure path. Both params objects are then back
        // in the pool in handling order, so each buffer message returns its params whichever path
        // it took.
        assertEquals(List.of(plain, secure), new ArrayList<>(CodecBufferEnqueuer.MESSAGE_PARAMS_INSTANCE_POOL));
        assertNull(queue.pendingRuntimeException.get());

        handler.handleMessage(Message.obtain(handler, 3));
        // Message 3 opens the enqueuer's condition variable, and block(1) returns true only if it
        // is already open.
        assertTrue(queue.conditionVariable.block(1));
        Bundle parameters = new Bundle();
        parameters.putInt(MediaCodec.PARAMETER_KEY_VIDEO_BITRATE, 1000);
        // Message 4 passes a Bundle of parameters to the codec; a valid bitrate key records no
        // error.
        handler.handleMessage(Message.obtain(handler, 4, parameters));
        assertNull(queue.pendingRuntimeException.get());

        // An unknown what value, here 9, is stored as an IllegalStateException whose message is
        // that number.
        handler.handleMessage(Message.obtain(handler, 9));
        Object first = queue.pendingRuntimeException.get();
        assertEquals("9", ((IllegalStateException) first).getMessage());
        MessageParams unknownBuffer = new MessageParams();
        unknownBuffer.index = 63;
        // A buffer message after the error, with an index the codec never handed out, leaves the
        // first stored error in place and still returns its params to the pool.
        handler.handleMessage(Message.obtain(handler, 1, unknownBuffer));
        assertSame(first, queue.pendingRuntimeException.get());
        assertTrue(CodecBufferEnqueuer.MESSAGE_PARAMS_INSTANCE_POOL.contains(unknownBuffer));
    }

    @Test
    public void dialogMessagesReachTheButtonListenerOrDismiss() {
        List<String> events = new ArrayList<>();
        DialogInterface dialog = new DialogInterface() {
            @Override
            public void cancel() {
                events.add("cancel");
            }

            @Override
            public void dismiss() {
                events.add("dismiss");
            }
        };
        MessageDispatchHandler handler = new MessageDispatchHandler();
        // The no-argument handler works for a dialog, and owner weakly holds the dialog that
        // button clicks are reported against.
        handler.owner = new WeakReference<>(dialog);
        DialogInterface.OnClickListener listener = (d, which) -> events.add((d == dialog) + " " + which);
        for (int which : new int[]{-1, -2, -3}) {
            // -1, -2 and -3 are DialogInterface's positive, negative and neutral button values.
            // For each, the message's object is called as the click listener, with the owner
            // dialog and that value.
            handler.handleMessage(Message.obtain(handler, which, listener));
        }
        handler.handleMessage(Message.obtain(handler, 1, dialog));
        // What 1 dismisses the dialog carried as the message's object; what 2 produces no cancel
        // or dismiss, as the single "dismiss" event shows.
        handler.handleMessage(Message.obtain(handler, 2, dialog));
        assertEquals(List.of("true -1", "true -2", "true -3", "dismiss"), events);
    }

    @Test
    public void startForegroundTaskStartsTheServiceOrHandsOnToTheCallback() {
        SystemForegroundService service = Robolectric.buildService(SystemForegroundService.class).get();
        Notification notification = new Notification.Builder(service, "work").setContentTitle("Working").build();
        // In the service form, run starts the service in the foreground with id 7, this
        // notification and the data-sync type.
        new StartForegroundTask(service, 7, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC).run();
        assertEquals(7, shadowOf(service).getLastForegroundNotificationId());
        assertSame(notification, shadowOf(service).getLastForegroundNotification());
        assertEquals(ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC, service.getForegroundServiceType());

        List<Object> received = new ArrayList<>();
        Bundle extras = new Bundle();
        // In the other form, run passes the two ints and the Bundle to the holder's callback, in
        // that order.
        new StartForegroundTask(new CustomTabsCallbackHolder((a, b, bundle) -> received.addAll(List.of(a, b, bundle))), 640, 480, extras).run();
        assertEquals(List.of(640, 480, extras), received);
    }

    /** Records each event it gets, with its own name. */
    private static class Recorder extends ViewPager2.OnPageChangeCallback {
        final String name;
        final List<String> events;

        Recorder(String name, List<String> events) {
            this.name = name;
            this.events = events;
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            events.add(name + " state " + state);
        }

        @Override
        public void onPageScrolled(int position, float offset, int pixels) {
            events.add(name + " scrolled " + position + " " + offset + " " + pixels);
        }

        @Override
        public void onPageSelected(int position) {
            events.add(name + " selected " + position);
        }
    }

    @Test
    public void callbackDispatcherForwardsInOrderAndRefusesChangesDuringDispatch() {
        CallbackDispatcher dispatcher = new CallbackDispatcher();
        List<String> events = new ArrayList<>();
        // The raw cast reaches the dispatcher's own list, so callbacks added here are exactly the
        // ones it forwards to.
        ArrayList callbacks = (ArrayList) dispatcher.callbacks;
        callbacks.add(new Recorder("first", events));
        callbacks.add(new Recorder("second", events));
        // Each event reaches every callback in list order before the next event starts.
        dispatcher.onPageScrollStateChanged(1);
        dispatcher.onPageScrolled(2, 0.5f, 30);
        dispatcher.onPageSelected(4);
        assertEquals(List.of("first state 1", "second state 1", "first scrolled 2 0.5 30", "second scrolled 2 0.5 30",
                "first selected 4", "second selected 4"), events);

        // A callback at the head that adds to the list during dispatch makes the dispatcher throw
        // IllegalStateException, and the callback added mid-dispatch gets no event.
        callbacks.add(0, new Recorder("adder", events) {
            @Override
            public void onPageSelected(int position) {
                callbacks.add(new Recorder("late", events));
            }
        });
        assertThrows(IllegalStateException.class, () -> dispatcher.onPageSelected(5));
        assertFalse(events.contains("late selected 5"));
    }
}
