// Stub: the parameters of one queued codec input buffer.
package codec;

import android.media.MediaCodec;

public final class MessageParams {
    public int index;
    public int size;
    public MediaCodec.CryptoInfo cryptoInfo = new MediaCodec.CryptoInfo();
    public long presentationTimeUs;
    public int flags;
}
