// Stub: the parameters of one queued codec input buffer, under a shrunk name: a index, b size,
// c crypto info, d presentation time, e flags.
package com.google.android.gms.internal.ads;

import android.media.MediaCodec;

public final class bG {
    public int a;
    public int b;
    public MediaCodec.CryptoInfo c = new MediaCodec.CryptoInfo();
    public long d;
    public int e;
}
