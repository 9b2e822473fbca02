/*
 * Holds the views of the playlists screen as a plain bundle of already-found views. The
 * constructor only copies its nine arguments into final fields and looks nothing up, so the caller
 * decides which view fills each role and must pass them in the declared order.
 */
package databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** The view binding of layout activity_playlists. */
public final class PlaylistsBinding {
    public final LinearLayout root;
    /**
     * This is the grid whose first tile PostedAction of kind 12 focuses, reaching it through
     * PlaylistsActivity.binding.
     */
    public final RecyclerView playlistsList;
    public final TextView statusTitle;
    public final TextView statusText;
    public final TextView addButton;
    public final TextView planText;
    public final TextView accountText;
    public final TextView deviceIdText;
    public final TextView versionText;

    public PlaylistsBinding(LinearLayout root, RecyclerView playlistsList, TextView statusTitle, TextView statusText,
                            TextView addButton, TextView planText, TextView accountText, TextView deviceIdText,
                            TextView versionText) {
        this.root = root;
        this.playlistsList = playlistsList;
        this.statusTitle = statusTitle;
        this.statusText = statusText;
        this.addButton = addButton;
        this.planText = planText;
        this.accountText = accountText;
        this.deviceIdText = deviceIdText;
        this.versionText = versionText;
    }
}
