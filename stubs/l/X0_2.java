// Stand-in for Google Mobile Ads' AdRequest.Builder under its shrunk name.
package l;

public final class X0_2 {
}
