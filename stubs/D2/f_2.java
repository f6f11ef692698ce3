// Stub: the callback by which the snackbar manager (com.google.android.gms.internal.ads.rd) shows
// (a) and dismisses (b) one snackbar, under a shrunk name.
package D2;

public abstract class f_2 {
    public abstract void a();

    public abstract void b(int event);
}
