/*
 * Inflates layout activity_player and finds its views by id once, so the player screen and its
 * helpers share one set of references. Fields paired in a single chained assignment point to the
 * same view object, so showing, hiding or setting text through either name changes the same view.
 * A layout without one of the ids leaves that field null.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;

import com.quanerix.tv.R;

/**
 * The views of layout activity_player. Some views are read under two names (the player's helpers
 * call them otherwise): controlsBar = infoPanel, resolutionView = infoResolution, programNowText =
 * infoProgram, programNextText = infoProgramDetails, remainingText = infoProgramTime, progressBar =
 * infoProgress, errorView = btnRetry, listView = channelList.
 */
public final class PlayerBinding {
    public final View root;
    public final PlayerView playerView;
    /**
     * These four fields are typed ViewGroup, so each of their ids must name a layout container; a
     * plain view under one of them would fail the cast at its assignment in the constructor.
     */
    public final ViewGroup channelPanel;
    public final ViewGroup categoryPanel;
    public final ViewGroup infoPanel;
    public final ViewGroup controlsBar;
    public final ViewGroup infoControls;
    public final TextView groupTitle;
    public final TextView categoryLabel;
    public final TextView channelLabel;
    public final TextView loadingText;
    public final RecyclerView channelList;
    public final RecyclerView listView;
    public final RecyclerView categoryList;
    public final TextView infoNumber;
    public final TextView infoName;
    public final TextView infoGroup;
    public final TextView infoClock;
    public final TextView infoResolution;
    public final TextView resolutionView;
    public final View infoArchiveBadge;
    public final TextView infoProgram;
    public final TextView programNowText;
    public final TextView infoProgramDetails;
    public final TextView programNextText;
    public final TextView infoProgramTime;
    public final TextView remainingText;
    public final ProgressBar infoProgress;
    public final ProgressBar progressBar;
    public final ImageView infoLogo;
    public final TextView btnPlay;
    public final TextView btnAllChannels;
    public final TextView btnFavorite;
    public final TextView btnTrackVideo;
    public final TextView btnArchive;
    public final TextView btnChannelInfo;
    public final TextView btnPlayPause;
    public final TextView btnTrackAudio;
    public final TextView btnRetry;
    public final TextView errorView;
    public final TextView channelNumber;

    private PlayerBinding(View root) {
        this.root = root;
        playerView = root.findViewById(R.id.plPlayerView);
        channelPanel = root.findViewById(R.id.plChannelPanel);
        categoryPanel = root.findViewById(R.id.plCategoryPanel);
        // A chained assignment calls findViewById once and stores the result in both fields, so
        // infoPanel == controlsBar holds after construction; the same is true of each chained pair
        // below.
        infoPanel = controlsBar = root.findViewById(R.id.plInfoPanel);
        infoControls = root.findViewById(R.id.plInfoControls);
        groupTitle = root.findViewById(R.id.plGroupTitle);
        categoryLabel = root.findViewById(R.id.plCategoryLabel);
        channelLabel = root.findViewById(R.id.plChannelLabel);
        loadingText = root.findViewById(R.id.plLoadingText);
        // channelList and listView are the one RecyclerView, so an adapter or scroll position set
        // through either name affects both.
        channelList = listView = root.findViewById(R.id.plChannelList);
        categoryList = root.findViewById(R.id.plCategoryList);
        infoNumber = root.findViewById(R.id.plInfoNumber);
        infoName = root.findViewById(R.id.plInfoName);
        infoGroup = root.findViewById(R.id.plInfoGroup);
        infoClock = root.findViewById(R.id.plInfoClock);
        infoResolution = resolutionView = root.findViewById(R.id.plInfoResolution);
        infoArchiveBadge = root.findViewById(R.id.plInfoArchiveBadge);
        infoProgram = programNowText = root.findViewById(R.id.plInfoProgram);
        infoProgramDetails = programNextText = root.findViewById(R.id.plInfoProgramDetails);
        infoProgramTime = remainingText = root.findViewById(R.id.plInfoProgramTime);
        infoProgress = progressBar = root.findViewById(R.id.plInfoProgress);
        infoLogo = root.findViewById(R.id.plInfoLogo);
        btnPlay = root.findViewById(R.id.plBtnPlay);
        btnAllChannels = root.findViewById(R.id.plBtnAllChannels);
        btnFavorite = root.findViewById(R.id.plBtnFavorite);
        btnTrackVideo = root.findViewById(R.id.plBtnTrackVideo);
        btnArchive = root.findViewById(R.id.plBtnArchive);
        btnChannelInfo = root.findViewById(R.id.plBtnChannelInfo);
        btnPlayPause = root.findViewById(R.id.plBtnPlayPause);
        btnTrackAudio = root.findViewById(R.id.plBtnTrackAudio);
        // btnRetry and errorView are one TextView, so text written as the error message replaces
        // the retry button's label.
        btnRetry = errorView = root.findViewById(R.id.plBtnRetry);
        channelNumber = root.findViewById(R.id.plChannelNumber);
    }

    public static PlayerBinding inflate(LayoutInflater inflater) {
        // The two-argument inflate with a null parent also returns a detached root, just as
        // BrowseBinding's explicit false does.
        return new PlayerBinding(inflater.inflate(R.layout.activity_player, null));
    }
}
