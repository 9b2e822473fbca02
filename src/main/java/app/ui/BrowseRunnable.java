/*
 * Delayed UI steps for BrowseActivity, chosen by kind. Kind 0 opens a category group's content, 1
 * switches playback to a channel, and every other kind focuses a row of the channel list. position
 * is a category index for kind 0, a channel index for kind 1, and an adapter position otherwise.
 * The constructor takes the position before the kind.
 */
package app.ui;

import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.RecyclerView;
import app.iptv.ChannelGroup;

import com.quanerix.tv.ui.BrowseActivity;

import databinding.BrowseBinding;

import java.util.Iterator;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class BrowseRunnable implements Runnable {
    public final int kind;
    public final BrowseActivity activity;
    public final int position;

    public BrowseRunnable(BrowseActivity browseActivity, int i, int i2) {
        this.kind = i2;
        this.activity = browseActivity;
        this.position = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.position;
        BrowseActivity browseActivity = this.activity;
        switch (this.kind) {
            case 0:
                // The category key at the position is matched by name against the visible groups,
                // and the first match wins.
                String str = (String) CollectionsKt.getOrNull((List) browseActivity.categoryKeys, i);
                if (str != null) {
                    Iterator it = browseActivity.getVisibleGroups().iterator();
                    Object next;
                    do {
                        if (!it.hasNext()) {
                            next = null;
                            break;
                        }
                        next = it.next();
                    } while (!Intrinsics.areEqual(((ChannelGroup) next).name, str));
                    ChannelGroup group = (ChannelGroup) next;
                    // Content loads only for an existing group that is collapsed and not locked,
                    // while the activity is not finishing. A delayed run on an open group or after
                    // leaving the screen does nothing.
                    if (group == null || group.expanded || browseActivity.isLocked(str) || browseActivity.isFinishing()) {
                        return;
                    }
                    // BrowseContentJob runs in the activity's lifecycle scope, so it is cancelled
                    // with it.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(browseActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BrowseContentJob(browseActivity, group, null));
                    return;
                }
                break;
            case 1:
                Object obj = BrowseActivity.tokenFirst;
                // Checked at run time because finish may have been called during the delay.
                if (!browseActivity.isFinishing()) {
                    browseActivity.switchToChannel(i);
                    break;
                }
                break;
            case 2:
                BrowseBinding browseBinding = browseActivity.binding;
                if (browseBinding != null) {
                    // findViewHolderForAdapterPosition gives null when that row is not laid out,
                    // and then focus stays where it is. A binding that was never set throws
                    // UninitializedPropertyAccessException instead.
                    RecyclerView.ViewHolder holder = browseBinding.channelList.findViewHolderForAdapterPosition(i);
                    if (holder != null) {
                        View itemView = holder.itemView;
                        if (itemView != null) {
                            itemView.requestFocus();
                            break;
                        }
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("b");
                    throw null;
                }
                break;
            default:
                BrowseBinding browseBinding2 = browseActivity.binding;
                if (browseBinding2 != null) {
                    RecyclerView.ViewHolder holder2 = browseBinding2.channelList.findViewHolderForAdapterPosition(i);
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
        }
    }
}
