// Stand-in for Google Mobile Ads' AdRequest under its shrunk name.
package n1;

import l.X0_2;

public final class f_2 {
    public f_2(X0_2 builder) {
    }
}
