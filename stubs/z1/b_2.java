// Stand-in for Google Mobile Ads' InterstitialAdLoadCallback under its shrunk name: a() the load
// failed, b() an ad loaded.
package z1;

import n1.j_2;

public abstract class b_2 {
    public abstract void a(j_2 error);

    public abstract void b(Object ad);
}
