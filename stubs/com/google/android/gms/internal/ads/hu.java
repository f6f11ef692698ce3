// Stub: a shrunk helper; A() tells whether two locale lists are equal.
package com.google.android.gms.internal.ads;

import java.util.Objects;

public final class hu {
    public static boolean A(Object first, Object second) {
        return Objects.equals(first, second);
    }
}
