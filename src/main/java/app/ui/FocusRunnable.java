package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.quanerix.tv.ui.BrowseActivity;

public final class FocusRunnable implements Runnable {
    public final int action;
    public final RecyclerView view;
    public final int position;

    public FocusRunnable(RecyclerView recyclerView, int i, int i2) {
        this.action = i2;
        this.view = recyclerView;
        this.position = i;
    }

    @Override
    public final void run() {
        int i = this.position;
        RecyclerView recyclerView = this.view;
        switch (this.action) {
            case 0:
                D1.i0 holder = (D1.i0) recyclerView.findViewHolderForAdapterPosition(i);
                if (holder != null) {
                    View view = holder.a;
                    if (view != null) {
                        view.requestFocus();
                        return;
                    }
                    return;
                }
                return;
            default:
                Object obj2 = BrowseActivity.tokenFirst;
                D1.i0 holder2 = (D1.i0) recyclerView.findViewHolderForAdapterPosition(i);
                if (holder2 != null) {
                    View view2 = holder2.a;
                    if (view2 != null) {
                        view2.requestFocus();
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
