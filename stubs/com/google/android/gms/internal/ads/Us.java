// Stub: a shrunk helper; h() keeps the first error in the reference and drops later ones.
package com.google.android.gms.internal.ads;

import java.util.concurrent.atomic.AtomicReference;

public final class Us {
    public static void h(AtomicReference reference, Object error) {
        reference.compareAndSet(null, error);
    }
}
