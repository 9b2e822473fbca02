// Stand-in for androidx.recyclerview.widget.RecyclerView.ViewHolder (scrambled name).
package D1;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class i0 extends RecyclerView.ViewHolder {
    /** itemView */
    public final View a;

    public i0(View itemView) {
        super(itemView);
        this.a = itemView;
    }

    /** getBindingAdapterPosition() */
    public final int b() {
        return getBindingAdapterPosition();
    }
}
