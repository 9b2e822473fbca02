/*
 * Holds the movie screen's views as final fields set once from constructor arguments; the caller
 * finds the views, so nothing here inflates or searches.
 */
package bindings;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of the movie screen (layout 0x7f0d0021, looked up by MovieActivity). The meta line is
 * also read as group, and the trailer button as extraButton.
 */
public final class MovieBinding {
    public final FrameLayout root;
    public final TextView backButton;
    public final ImageView backdrop;
    public final TextView favoriteButton;
    public final TextView meta;
    public final TextView group;
    public final TextView playButton;
    public final TextView plot;
    public final ImageView poster;
    public final TextView rating;
    public final TextView resumeButton;
    public final TextView title;
    public final TextView trailerButton;
    public final TextView extraButton;

    /**
     * Twelve views fill fourteen fields, because two views are stored under a second name.
     */
    public MovieBinding(FrameLayout root, TextView back, ImageView backdrop, TextView favorite, TextView meta,
            TextView play, TextView plot, ImageView poster, TextView rating, TextView resume, TextView title,
            TextView trailer) {
        this.root = root;
        this.backButton = back;
        this.backdrop = backdrop;
        this.favoriteButton = favorite;
        // The chained assignment makes meta and group the same TextView, so text set through
        // either name shows on that one view.
        this.meta = this.group = meta;
        this.playButton = play;
        this.plot = plot;
        this.poster = poster;
        this.rating = rating;
        this.resumeButton = resume;
        this.title = title;
        // trailerButton and extraButton are one view, so a click listener set through one name
        // replaces one set through the other.
        this.trailerButton = this.extraButton = trailer;
    }
}
