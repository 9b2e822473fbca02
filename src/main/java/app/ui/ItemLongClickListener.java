/*
 * Handles a long press, chosen by kind. Kind 0 forwards a row's adapter position to a
 * ChannelAdapter's long-click callback, and any other kind offers to delete a playlist on the
 * playlists screen. A local playlist gets a confirmation dialog whose positive button runs a
 * MenuAction through a ClickHandler; any other playlist gets only a toast. Every branch returns
 * true, so the long press is consumed.
 */
package app.ui;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import com.quanerix.tv.ui.PlaylistsActivity;

import app.i18n.LocalizedStrings;
import app.iptv.Playlist;

/**
 * A long-click listener adapter.
 */
public final class ItemLongClickListener implements View.OnLongClickListener {
    public final int kind;
    public final Object target;
    public final Object payload;

    public ItemLongClickListener(Object target, int kind, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final boolean onLongClick(View view) {
        switch (kind) {
            case 0: {
                ItemViewHolder holder = (ItemViewHolder) target;
                ChannelAdapter adapter = (ChannelAdapter) payload;
                // A holder that is not bound has a negative position and triggers nothing. The
                // callback is not null-checked because the adapter registers this listener only
                // when it has a long-click callback.
                Integer pos = holder.getBindingAdapterPosition();
                if (pos < 0) pos = null;
                if (pos != null) adapter.onItemLongClick.b(pos);
                return true;
            }
            default:
                Playlist playlist = (Playlist) target;
                PlaylistsActivity act = (PlaylistsActivity) payload;
                if (playlist.local) {
                    String title = LocalizedStrings.get("Obri\u0161i");
                    String message = LocalizedStrings.format("Obrisati listu \u201e%s\u201c?", playlist.name);
                    String confirm = LocalizedStrings.get("Obri\u0161i");
                    MenuAction deleteAction = new MenuAction(act, 1, playlist);
                    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(act).setTitle(title);
                    dialogBuilder.setMessage(message);
                    // Deletion happens only on confirm; the negative button has no listener and
                    // only dismisses the dialog.
                    dialogBuilder.setPositiveButton(confirm, new ClickHandler(deleteAction, 0));
                    dialogBuilder.setNegativeButton(LocalizedStrings.get("Odustani"), null);
                    dialogBuilder.show();
                } else {
                    // Nothing is removed for this playlist; only a toast is shown.
                    act.showToast(LocalizedStrings.get("Liste s web stranice se bri\u0161u na web stranici."));
                }
                return true;
        }
    }
}
