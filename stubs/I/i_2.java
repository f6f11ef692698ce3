// Stub: stands for androidx.appcompat.app.AlertDialog.Builder under its shrunk name; i() makes the
// real androidx AlertDialog from the parameters in m.
package I;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import f.b_2;

public final class i_2 {
    public final Context context;
    public final b_2 m = new b_2();

    public i_2(Context context) {
        this.context = context;
    }

    public final AlertDialog i() {
        return new AlertDialog.Builder(context)
                .setTitle(m.d)
                .setMessage(m.f)
                .setPositiveButton(m.g, m.h)
                .setNegativeButton(m.i, m.j)
                .create();
    }
}
