// Stand-in for androidx.recyclerview.widget.RecyclerView.AdapterDataObservable (package-private; scrambled name): hands on to the adapter's public notify methods.
package D1;

import androidx.recyclerview.widget.RecyclerView;

public final class I_2 {
    private final RecyclerView.Adapter<?> adapter;

    public I_2(RecyclerView.Adapter<?> adapter) {
        this.adapter = adapter;
    }

    /** notifyChanged() */
    public void b() {
        adapter.notifyDataSetChanged();
    }

    /** notifyItemRangeChanged(position, 1) */
    public void c(int position) {
        adapter.notifyItemChanged(position);
    }
}
