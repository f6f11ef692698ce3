// Stub: stands for androidx.recyclerview.widget.RecyclerView.Adapter under its shrunk name:
// a() is the item count, c() binds a holder, d() creates one.
package k0;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public abstract class A_2 extends RecyclerView.Adapter<X_2> {
    public abstract int a();

    public abstract void c(X_2 holder, int position);

    public abstract X_2 d(ViewGroup viewGroup);

    @Override
    public final int getItemCount() {
        return a();
    }

    @Override
    public final void onBindViewHolder(X_2 holder, int position) {
        c(holder, position);
    }

    @Override
    public final X_2 onCreateViewHolder(ViewGroup parent, int viewType) {
        return d(parent);
    }
}
