// Stand-in for Google Mobile Ads' InitializationStatus: with no ad server there are no adapters to
// report on.
package com.google.android.gms.ads.initialization;

public final class InitializationStatus {
}
