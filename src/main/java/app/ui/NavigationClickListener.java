/*
 * Click listener whose kind decides how source and target are cast. Kind 0 switches BrowseActivity
 * to another ChannelType by relaunching it, and kind 1 forwards a row's adapter position to
 * ChannelAdapter.onItemClick. Kind 2 makes a playlist active and closes PlaylistsActivity, and any
 * other kind runs the clicked SettingsItem's action. The constructor takes source first, kind
 * second and target third.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import androidx.media3.exoplayer.ExoPlayer;

import com.quanerix.tv.ui.BrowseActivity;
import com.quanerix.tv.ui.PlaylistsActivity;

import java.util.List;

import app.iptv.ChannelType;
import app.iptv.Playlist;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class NavigationClickListener implements View.OnClickListener {

    public final int kind;
    public final Object source;
    public final Object target;

    public NavigationClickListener(Object obj, int kind, Object obj2) {
        this.kind = kind;
        this.source = obj;
        this.target = obj2;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // Switches the browse screen to another content type.
                BrowseActivity activity = (BrowseActivity) this.target;
                ChannelType current = activity.contentType;
                if (current == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("type");
                    throw null;
                }
                ChannelType target = (ChannelType) this.source;
                // Clicking the current type does nothing. Otherwise playback stops before the new
                // activity starts, so the old player does not keep playing.
                if (target != current) {
                    ExoPlayer activeExoPlayer = activity.player;
                    if (activeExoPlayer != null) {
                        activeExoPlayer.stop();
                    }
                    // The type travels as the enum constant's name string under the "type" extra.
                    Intent intent = new Intent(activity, BrowseActivity.class).putExtra("type", target.name());
                    activity.startActivity(intent);
                    // Passing zero animations makes the relaunch look like an in-place switch, and
                    // finish removes the old instance from the back stack.
                    activity.overridePendingTransition(0, 0);
                    activity.finish();
                }
                break;
            case 1:
                ItemViewHolder viewHolder = (ItemViewHolder) this.source;
                ChannelAdapter adapter = (ChannelAdapter) this.target;
                Integer position = viewHolder.getBindingAdapterPosition();
                // getBindingAdapterPosition returns NO_POSITION (-1) while the holder has no bound
                // position. Such clicks become null and are dropped.
                if (position < 0) {
                    position = null;
                }
                if (position != null) {
                    Integer position2 = position;
                    adapter.onItemClick.b(position2);
                    break;
                }
                break;
            case 2:
                PlaylistsActivity pactivity = (PlaylistsActivity) this.source;
                Playlist playlist = (Playlist) this.target;

                // Only the stored active playlist id changes here; the activity then finishes.
                BaseActivity.getStore().setActivePlaylistId(playlist.id);
                pactivity.finish();
                break;
            default:
                SettingsAdapter adapter2 = (SettingsAdapter) this.source;
                TextRowViewHolder viewHolder2 = (TextRowViewHolder) this.target;
                // getOrNull guards against a stale position: an index outside items, including -1,
                // yields null and the click is ignored. An item whose action is null is ignored as
                // well.
                SettingsItem item = (SettingsItem) CollectionsKt.getOrNull((List) adapter2.items, viewHolder2.getBindingAdapterPosition());
                if (item != null) {
                    Z3.a_2 callback = item.action;
                    if (callback != null) {
                        callback.a();
                    }
                }
                break;
        }
    }
}
