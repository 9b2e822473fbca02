/*
 * Handles clicks on the player screen's controls. The action code fixed at construction picks the
 * behavior: overlay and channel-list toggles, a subtitle menu, resize-mode cycling, favorites,
 * previous and next channel, the catch-up screen, and audio and text track dialogs. Any other code
 * restarts playback. Every branch works directly on the one PlayerActivity held here, reading and
 * writing its binding, player, channel index and resize state. The subtitle branch builds two
 * index-aligned lists, display labels and actions, and passes the actions to a ClickHandler behind
 * a dialog.
 */
package app.ui;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.media3.common.C;
import androidx.media3.common.Format;
import androidx.media3.common.Tracks;
import androidx.media3.exoplayer.ExoPlayer;

import actions.PlayerCommand;
import com.quanerix.tv.R;
import com.quanerix.tv.ui.CatchupActivity;
import com.quanerix.tv.ui.PlayerActivity;

import app.i18n.LocalizedStrings;
import databinding.PlayerBinding;
import app.iptv.Channel;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.Pair;

public final class PlayerClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Codes 0 to 9 have their own cases, and any other value
     * restarts playback.
     */
    public final int action;
    public final PlayerActivity activity;

    public PlayerClickListener(PlayerActivity playerActivity, int action) {
        this.action = action;
        this.activity = playerActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PlayerActivity playerActivity = this.activity;
        switch (this.action) {
            case 0: {
                PlayerBinding playerBinding = playerActivity.binding;
                // A null binding raises Kotlin's UninitializedPropertyAccessException for property
                // "b" instead of a NullPointerException. The throw null after it is never reached.
                if (playerBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("b");
                    throw null;
                }
                // The controls bar's visibility decides the toggle: when it is shown the overlay
                // is hidden, otherwise the overlay is shown with (false, true).
                if (playerBinding.controlsBar.isShown()) {
                    playerActivity.hideOverlay();
                } else {
                    playerActivity.showOverlay(false, true);
                }
                break;
            }
            case 1: {
                int state = PlayerActivity.staticFlag;
                playerActivity.toggleChannelList();
                break;
            }
            case 2: {
                ExoPlayer player = playerActivity.player;
                if (player != null) {
                    Channel channel = playerActivity.currentChannel();
                    if (channel != null) {
                        // Text counts as off when the track selection parameters disable the text
                        // track type. In that case no track is marked selected, even if the player
                        // still reports one as selected.
                        boolean textDisabled = player.getTrackSelectionParameters().disabledTrackTypes.contains(C.TRACK_TYPE_TEXT);
                        ArrayList labels = new ArrayList();
                        ArrayList actions = new ArrayList();
                        Iterable groups = player.getCurrentTracks().getGroups();
                        Intrinsics.checkNotNullExpressionValue(groups, "getGroups(...)");
                        // Only groups of Media3's text track type feed the menu.
                        ArrayList<Tracks.Group> textGroups = new ArrayList<>();
                        for (Object obj : groups) {
                            if (((Tracks.Group) obj).getType() == C.TRACK_TYPE_TEXT) {
                                textGroups.add((Tracks.Group) obj);
                            }
                        }
                        // count numbers supported tracks across all text groups. A fallback name
                        // therefore uses the track's place in the menu, not its index inside its
                        // group.
                        int count = 0;
                        boolean anySelected = false;
                        for (Tracks.Group group : textGroups) {
                            int length = group.length;
                            for (int trackIndex = 0; trackIndex < length; trackIndex++) {
                                // Unsupported tracks get neither a label nor an action, which
                                // keeps the two lists the same length.
                                if (group.isTrackSupported(trackIndex)) {
                                    count++;
                                    Format format = group.getTrackFormat(trackIndex);
                                    Intrinsics.checkNotNullExpressionValue(format, "getTrackFormat(...)");
                                    boolean selected = group.isTrackSelected(trackIndex) && !textDisabled;
                                    if (selected) {
                                        anySelected = true;
                                    }
                                    String label = format.label;
                                    String language = format.language;
                                    String name = label;
                                    // The name falls back from the format label to languageName of
                                    // the language code, then to the localized "Titl %s" pattern
                                    // with the running count. For example, the third supported
                                    // track with no label and no known language is formatted with
                                    // 3.
                                    if (label == null) {
                                        name = PlayerActivity.languageName(language);
                                        if (name == null) {
                                            name = LocalizedStrings.format("Titl %s", count);
                                        }
                                    }
                                    String mark = selected ? "✓  " : "     ";
                                    String languageLabel = PlayerActivity.languageName(language);
                                    // The language name is appended in parentheses only for tracks
                                    // that have their own label not starting with "OpenSubtitles"
                                    // (case-sensitive). Unlabelled tracks already show the
                                    // language as their name.
                                    if (languageLabel != null && (label == null || StringsKt.startsWith(label, "OpenSubtitles", false))) {
                                        languageLabel = null;
                                    }
                                    String suffix = languageLabel != null ? "  (" + languageLabel + ")" : null;
                                    if (suffix == null) {
                                        suffix = "";
                                    }
                                    // The label at each position pairs with the PlayerSetupAction
                                    // at the same position in actions, and the ClickHandler relies
                                    // on that order.
                                    labels.add(mark + name + suffix);
                                    actions.add(new PlayerSetupAction(player, group, trackIndex));
                                }
                            }
                        }
                        // Entry 0 is inserted into both lists at once so the alignment holds. Its
                        // check mark shows only when no text track is selected, which includes the
                        // case where text is disabled.
                        labels.add(0, (!anySelected ? "✓  " : "     ").concat(LocalizedStrings.translate("Isključeno")));
                        actions.add(0, new PlayerCommand(player, 3));
                        // With the "subs_enabled" preference on, a search entry carrying the
                        // channel is appended and the dialog opens even with zero tracks. With it
                        // off and no supported tracks, a message replaces the dialog and the break
                        // leaves the switch.
                        if (BaseActivity.getStore().prefs.getBoolean("subs_enabled", false)) {
                            labels.add("🔎  ".concat(LocalizedStrings.translate("Pronađi prevod (OpenSubtitles)")));
                            actions.add(new MenuAction(playerActivity, 0, channel));
                        } else if (count == 0) {
                            playerActivity.showMessage(LocalizedStrings.translate("Ovaj film nema titlova."));
                            break;
                        }
                        g.j_2 builder = new g.j_2(playerActivity).setTitle(LocalizedStrings.translate("Titlovi"));
                        // The items are the labels in list order, and the click handler works on
                        // the actions list in that same order.
                        CharSequence[] items = (CharSequence[]) labels.toArray(new String[0]);
                        ClickHandler clickHandler = new ClickHandler(actions, 1);
                        g.f_2 params = builder.a;
                        params.p = items;
                        params.r = clickHandler;
                        // The negative button has no listener, so pressing it only dismisses the
                        // dialog.
                        builder.setNegativeButton(LocalizedStrings.translate("Odustani"), null);
                        AlertDialog dialog = builder.show();
                        // Styling is applied after show(), once the dialog has built its list. It
                        // is the same styling DialogShowListener applies.
                        ListView listView = dialog.getListView();
                        if (listView != null) {
                            Drawable selector = ContextCompat.getDrawable(dialog.getContext(), R.drawable.rounded_selector);
                            Intrinsics.checkNotNull(selector);
                            listView.setSelector(selector);
                            listView.setDrawSelectorOnTop(true);
                            listView.setItemsCanFocus(false);
                        }
                    }
                }
                break;
            }
            case 3: {
                // The index wraps with modulo: with three modes, index 2 becomes (2 + 1) % 3 = 0.
                // resizeModes must be non-empty, because a size of 0 makes the modulo throw
                // ArithmeticException.
                playerActivity.resizeModeIndex = (playerActivity.resizeModeIndex + 1) % playerActivity.resizeModes.size();
                PlayerBinding playerBinding2 = playerActivity.binding;
                if (playerBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("b");
                    throw null;
                }
                List list = playerActivity.resizeModes;
                int modeIndex = playerActivity.resizeModeIndex;
                // Each resize mode is a pair: the first value goes to the player view's
                // setResizeMode, and the second is the text shown as a message.
                playerBinding2.playerView.setResizeMode(((Number) ((Pair) list.get(modeIndex)).getFirst()).intValue());
                playerActivity.showMessage((String) ((Pair) playerActivity.resizeModes.get(playerActivity.resizeModeIndex)).getSecond());
                break;
            }
            case 4: {
                int state = PlayerActivity.staticFlag;
                Channel channel = playerActivity.currentChannel();
                if (channel != null) {
                    // toggleFavorite returns true when the channel was added, which picks the
                    // message. The overlay is then shown with (true, false).
                    boolean added = BaseActivity.getStore().toggleFavorite(channel);
                    playerActivity.showMessage(LocalizedStrings.translate(added ? "Dodano u favorite" : "Uklonjeno iz favorita"));
                    playerActivity.showOverlay(true, false);
                }
                break;
            }
            case 5:
                // Previous and next just shift currentIndex by one and pass the raw result to
                // playAt. Any range handling is left to playAt.
                playerActivity.playAt(playerActivity.currentIndex - 1);
                break;
            case 6: {
                int state = PlayerActivity.staticFlag;
                Channel channel = playerActivity.currentChannel();
                if (channel != null) {
                    // Channels with archiveDays of zero or less get a message instead of catch-up.
                    // Others are stored in the static CatchupActivity.pendingChannel before the
                    // activity is started.
                    if (channel.archiveDays <= 0) {
                        playerActivity.showMessage(LocalizedStrings.translate("Ovaj kanal nema arhivu."));
                    } else {
                        CatchupActivity.pendingChannel = channel;
                        playerActivity.startActivity(new Intent(playerActivity, CatchupActivity.class));
                    }
                }
                break;
            }
            case 7:
                playerActivity.playAt(playerActivity.currentIndex + 1);
                break;
            case 8: {
                int state = PlayerActivity.staticFlag;
                // The integers 1 and 3 passed here equal Media3's audio and text track type
                // constants.
                playerActivity.showTrackDialog(LocalizedStrings.translate("Audio"), 1);
                break;
            }
            case 9: {
                int state = PlayerActivity.staticFlag;
                playerActivity.showTrackDialog(LocalizedStrings.translate("Titlovi"), 3);
                break;
            }
            default: {
                int state = PlayerActivity.staticFlag;
                // Any action code without its own case restarts playback, passing false to
                // startPlayback.
                playerActivity.startPlayback(false);
                break;
            }
        }
    }
}
