// Stub: stands for the parameters of androidx.appcompat's AlertDialog.Builder under its shrunk name.
package f;

import android.content.DialogInterface;

public final class b_2 {
    public CharSequence d;
    public CharSequence f;
    public CharSequence g;
    public DialogInterface.OnClickListener h;
    public CharSequence i;
    public DialogInterface.OnClickListener j;
}
