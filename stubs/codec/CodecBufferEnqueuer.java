// Stub: a codec's input queue, which a player library keeps to itself: the codec, the first error
// that queuing met, the condition that a flush waits on, the shared pool of input-buffer
// parameters and the lock for secure queuing.
package codec;

import android.media.MediaCodec;
import android.os.ConditionVariable;

import java.util.ArrayDeque;
import java.util.concurrent.atomic.AtomicReference;

public final class CodecBufferEnqueuer {
    public static final ArrayDeque<MessageParams> MESSAGE_PARAMS_INSTANCE_POOL = new ArrayDeque<>();
    public static final Object QUEUE_SECURE_LOCK = new Object();

    public final MediaCodec codec;
    public final AtomicReference<RuntimeException> pendingRuntimeException = new AtomicReference<>();
    public final ConditionVariable conditionVariable = new ConditionVariable();

    public CodecBufferEnqueuer(MediaCodec codec) {
        this.codec = codec;
    }
}
