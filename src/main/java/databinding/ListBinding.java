/*
 * Holds the views of one screen, handed in already found by the caller rather than looked up here.
 * Several fields are second names for the same view.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The views of the "what's new" screen (activity_new, looked up by NewActivity). Its loaders read
 * the movie and series labels and the movie list under other names: movieEmpty, seriesEmpty,
 * movieList.
 */
public final class ListBinding {
    public final LinearLayout root;
    public final TextView btnSwitchPlaylist;
    public final View clock;
    public final TextView channelsLabel;
    public final TextView moviesLabel;
    public final TextView movieEmpty;
    public final TextView seriesLabel;
    public final TextView seriesEmpty;
    public final View channelsList;
    public final View moviesList;
    public final RecyclerView movieList;
    public final RecyclerView seriesList;
    public final TextView statusText;

    public ListBinding(LinearLayout root, TextView btnSwitchPlaylist, TextClock clock, TextView channelsLabel,
            TextView moviesLabel, TextView seriesLabel, RecyclerView channelsList, RecyclerView moviesList,
            RecyclerView seriesList, TextView statusText) {
        this.root = root;
        this.btnSwitchPlaylist = btnSwitchPlaylist;
        this.clock = clock;
        this.channelsLabel = channelsLabel;
        // movieEmpty and moviesLabel are one view, so text set through either shows in the same
        // label; the next line does the same for seriesEmpty and seriesLabel.
        this.moviesLabel = this.movieEmpty = moviesLabel;
        this.seriesLabel = this.seriesEmpty = seriesLabel;
        this.channelsList = channelsList;
        // The constructor takes channelsList and moviesList as RecyclerView but keeps them in View
        // fields, as it does the TextClock in clock; movieList keeps the movie list's RecyclerView
        // type for code that needs its adapter.
        this.moviesList = this.movieList = moviesList;
        this.seriesList = seriesList;
        this.statusText = statusText;
    }
}
