// Stand-in for androidx.recyclerview.widget.RecyclerView.Adapter (scrambled name).
package D1;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public abstract class H_2 extends RecyclerView.Adapter<i0> {
    /** mObservable */
    public final I_2 a = new I_2(this);

    /** getItemCount() */
    public abstract int a();

    /** onBindViewHolder(holder, position) */
    public abstract void d(i0 holder, int position);

    /** onCreateViewHolder(parent, viewType) */
    public abstract i0 e(ViewGroup parent, int viewType);

    @Override
    public int getItemCount() {
        return a();
    }

    @Override
    public void onBindViewHolder(i0 holder, int position) {
        d(holder, position);
    }

    @Override
    public i0 onCreateViewHolder(ViewGroup parent, int viewType) {
        return e(parent, viewType);
    }
}
