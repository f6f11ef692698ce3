// Stub: a codec input queue under a shrunk name: a is the codec, d the first pending error, e the
// condition that a flush waits on, g the shared pool of input-buffer parameters, h the lock for
// secure queuing.
package com.google.android.gms.internal.ads;

import android.media.MediaCodec;
import android.os.ConditionVariable;

import java.util.ArrayDeque;
import java.util.concurrent.atomic.AtomicReference;

public final class cG {
    public static final ArrayDeque g = new ArrayDeque();
    public static final Object h = new Object();

    public final MediaCodec a;
    public final AtomicReference d = new AtomicReference();
    public final Signal e = new Signal();

    public cG(MediaCodec codec) {
        this.a = codec;
    }

    /** A condition variable; d() opens it. */
    public static final class Signal extends ConditionVariable {
        public final void d() {
            open();
        }
    }
}
