/*
 * Posted task that moves focus to one row of a PlayerActivity list once that row exists. Kinds 0
 * and 1 both target categoryList, and every other kind targets listView. position is an adapter
 * position in that list, and the constructor takes it before kind.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import com.quanerix.tv.ui.PlayerActivity;

import databinding.PlayerBinding;
import kotlin.jvm.internal.Intrinsics;

public final class FocusItemRunnable implements Runnable {
    public final PlayerActivity activity;
    public final int kind;
    public final int position;

    public FocusItemRunnable(PlayerActivity playerActivity, int position, int kind) {
        this.kind = kind;
        this.activity = playerActivity;
        this.position = position;
    }

    @Override // java.lang.Runnable
    public final void run() {
        PlayerBinding binding;
        switch (this.kind) {
            case 0:
                PlayerBinding playerBinding = this.activity.binding;
                if (playerBinding != null) {
                    // findViewHolderForAdapterPosition gives null while the row is not laid out,
                    // for example off screen, so the request is dropped without a retry.
                    RecyclerView.ViewHolder holder = playerBinding.categoryList.findViewHolderForAdapterPosition(this.position);
                    if (holder != null) {
                        View itemView = holder.itemView;
                        if (itemView != null) {
                            itemView.requestFocus();
                            break;
                        }
                    }
                } else {
                    // A binding that was never set throws UninitializedPropertyAccessException
                    // naming "b" rather than returning quietly.
                    Intrinsics.throwUninitializedPropertyAccessException("b");
                    throw null;
                }
                break;
            case 1:
                PlayerBinding playerBinding2 = this.activity.binding;
                if (playerBinding2 != null) {
                    RecyclerView.ViewHolder holder2 = playerBinding2.categoryList.findViewHolderForAdapterPosition(this.position);
                    if (holder2 != null) {
                        View itemView2 = holder2.itemView;
                        if (itemView2 != null) {
                            itemView2.requestFocus();
                            break;
                        }
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("b");
                    throw null;
                }
                break;
            default:
                binding = this.activity.binding;
                if (binding != null) {
                    // Same steps as the other kinds, but against listView, so position must index
                    // that list's adapter.
                    RecyclerView.ViewHolder holder3 = binding.listView.findViewHolderForAdapterPosition(this.position);
                    if (holder3 != null) {
                        View itemView3 = holder3.itemView;
                        if (itemView3 != null) {
                            itemView3.requestFocus();
                            break;
                        }
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("b");
                    throw null;
                }
                break;
        }
    }
}
