/*
 * Inflates layout activity_browse once and looks up its views by id, keeping them in final fields
 * so the activity reads views from this object instead of searching the tree again. The only way
 * in is inflate, which hands the inflated root to the private constructor. Each field is whatever
 * findViewById returns, so an id the layout lacks leaves that field null.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;

import com.quanerix.tv.R;

/** The views of layout activity_browse. */
public final class BrowseBinding {
    public final View root;
    public final View loadingView;
    public final RecyclerView list;
    public final RecyclerView channelList;
    public final TextView favoriteText;
    public final EditText searchField;
    public final TextView catchupButton;
    public final TextView backButton;
    public final TextView fullscreenButton;
    public final TextView searchButton;
    public final TextView liveTab;
    public final TextView movieTab;
    public final TextView seriesTab;
    public final View previewPanel;
    public final PlayerView playerView;
    public final TextView infoTitle;
    public final TextView epgNow;
    public final TextView epgNext;
    public final ProgressBar epgProgress;
    public final TextView emptyText;

    private BrowseBinding(View root) {
        this.root = root;
        loadingView = root.findViewById(R.id.loadingView);
        // The field named list holds the view with id categoryList, so code that wants the
        // categories reads it under this name.
        list = root.findViewById(R.id.categoryList);
        channelList = root.findViewById(R.id.channelList);
        favoriteText = root.findViewById(R.id.favoriteText);
        searchField = root.findViewById(R.id.searchField);
        catchupButton = root.findViewById(R.id.catchupButton);
        backButton = root.findViewById(R.id.backButton);
        fullscreenButton = root.findViewById(R.id.fullscreenButton);
        searchButton = root.findViewById(R.id.searchButton);
        liveTab = root.findViewById(R.id.liveTab);
        movieTab = root.findViewById(R.id.movieTab);
        seriesTab = root.findViewById(R.id.seriesTab);
        previewPanel = root.findViewById(R.id.previewPanel);
        playerView = root.findViewById(R.id.playerView);
        infoTitle = root.findViewById(R.id.infoTitle);
        epgNow = root.findViewById(R.id.epgNow);
        epgNext = root.findViewById(R.id.epgNext);
        epgProgress = root.findViewById(R.id.epgProgress);
        emptyText = root.findViewById(R.id.emptyText);
    }

    public static BrowseBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false the root comes back detached, and the layout
        // params of its XML root are not applied; the caller must add root to a window or parent
        // itself.
        return new BrowseBinding(inflater.inflate(R.layout.activity_browse, null, false));
    }
}
