// Stub: stands for androidx.recyclerview.widget.RecyclerView.ViewHolder under its shrunk name;
// a is the item view.
package k0;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class X_2 extends RecyclerView.ViewHolder {
    public final View a;

    public X_2(View view) {
        super(view);
        this.a = view;
    }
}
