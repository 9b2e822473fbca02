/*
 * Holds the series screen's seven views in final fields that are set once by the constructor. The
 * class looks nothing up itself, so whoever builds it must pass each view already found in the
 * inflated layout.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** The views of the series screen (layout 0x7f0d001e, looked up by EpisodesActivity). */
public final class EpisodesBinding {
    public final LinearLayout root;
    public final TextView backButton;
    /**
     * episodeList and seasonList share the RecyclerView type, so passing them in swapped order
     * compiles but binds each list to the other's view.
     */
    public final RecyclerView episodeList;
    public final TextView favoriteButton;
    public final ImageView poster;
    public final RecyclerView seasonList;
    public final TextView title;

    public EpisodesBinding(LinearLayout root, TextView backButton, RecyclerView episodeList, TextView favoriteButton,
            ImageView poster, RecyclerView seasonList, TextView title) {
        this.root = root;
        this.backButton = backButton;
        this.episodeList = episodeList;
        this.favoriteButton = favoriteButton;
        this.poster = poster;
        this.seasonList = seasonList;
        this.title = title;
    }
}
