/*
 * Handles clicks for two unrelated jobs, chosen by kind. Kind 0 reads the add-playlist dialog,
 * builds a playlist URL, appends a new Playlist to the stored local list, makes it active, and
 * closes both the dialog and PlaylistsActivity. Any other kind applies a track-selection override
 * to a Player and closes the track picker. The four Object fields are cast differently per kind,
 * so a caller must pass matching types in constructor order. For kind 0 that is the i1_2 binding,
 * a Ref.BooleanRef, the PlaylistsActivity and the AlertDialog; otherwise it is an x1.f_2, the
 * Player, the TrackGroup and an x1.o_2.
 */
package app.ui;

import android.view.View;
import android.widget.EditText;

import com.google.common.collect.ImmutableList;
import com.quanerix.tv.ui.PlaylistsActivity;

import java.net.URLEncoder;
import java.util.UUID;

import app.iptv.Playlist;
import app.iptv.PlaylistDownloader;
import app.i18n.LocalizedStrings;
import m.i1_2;
import data.AppSettings;

import androidx.appcompat.app.AlertDialog;
import androidx.media3.common.Player;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.TrackSelectionOverride;
import androidx.media3.common.TrackSelectionParameters;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

public final class AddPlaylistClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick: 0 runs the add-playlist path, and any other value runs the
     * track-override path.
     */
    public final int kind;

    public final Object owner;
    public final Object inputs;
    public final Object config;
    public final Object dialog;

    /**
     * The second to fourth arguments become inputs, config and dialog. Nothing is type-checked
     * here, so a wrong argument fails only later, as a ClassCastException in onClick.
     */
    public AddPlaylistClickListener(Object owner, Object owner2, Object owner3, Object owner4, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.inputs = owner2;
        this.config = owner3;
        this.dialog = owner4;
    }

    @Override
    public final void onClick(View view) {
        try {
            String nameText;
            String urlStr;
            String entered;

            switch (this.kind) {
                case 0:
                    // Saves a new local playlist from the dialog's inputs.
                    i1_2 viewBinding = (i1_2) this.owner;
                    PlaylistsActivity playlistsActivity = (PlaylistsActivity) this.config;
                    entered = ((EditText) viewBinding.o).getText().toString();
                    nameText = StringsKt.trim(entered).toString();

                    // A name that is empty after trimming falls back to a numbered default built
                    // from the current local playlist count plus one; for example, with 2 saved
                    // lists the format argument is 3.
                    if (nameText.length() == 0) {
                        nameText = LocalizedStrings.format("Lista %s", BaseActivity.getStore().getLocalPlaylists().size() + 1);
                    }

                    // The BooleanRef picks between two input modes: one builds the URL from n, s
                    // and p as base, username and password, the other takes r as a full URL.
                    if (((Ref.BooleanRef) this.inputs).element) {
                        String entered2 = ((EditText) viewBinding.n).getText().toString();
                        // Trailing slashes are stripped so that the appended "/get.php" path never
                        // produces a doubled slash.
                        urlStr = StringsKt.trimEnd(StringsKt.trim(entered2).toString(), '/');

                        String entered3 = ((EditText) viewBinding.s).getText().toString();
                        String user = StringsKt.trim(entered3).toString();

                        String entered4 = ((EditText) viewBinding.p).getText().toString();
                        String pass = StringsKt.trim(entered4).toString();

                        // The prefix check is case-sensitive and also accepts https. On failure it
                        // shows a toast and returns without dismissing, so the dialog stays open
                        // for correction.
                        if (!StringsKt.startsWith(urlStr, "http", false) || user.length() == 0 || pass.length() == 0) {
                            playlistsActivity.showToast(LocalizedStrings.translate("Unesite host (http://\u2026), korisni\u010dko ime i lozinku"));
                            return;
                        }

                        // Username and password are URL-encoded as UTF-8, so characters such as &
                        // or spaces cannot break the query string.
                        urlStr = urlStr + "/get.php?username=" + URLEncoder.encode(user, "UTF-8") + "&password=" + URLEncoder.encode(pass, "UTF-8") +    "&type=m3u_plus&output=ts";

                    } else {
                        String entered5 = ((EditText) viewBinding.r).getText().toString();
                        // In URL mode the text goes through PlaylistDownloader.normalizeUrl before
                        // the same http prefix check.
                        urlStr = PlaylistDownloader.normalizeUrl(entered5);

                        if (!StringsKt.startsWith(urlStr, "http", false)) {
                            playlistsActivity.showToast(LocalizedStrings.translate("URL mora po\u010dinjati s http:// ili https://"));
                            return;
                        }
                    }
                    String uuid = UUID.randomUUID().toString();
                    Intrinsics.checkNotNullExpressionValue(uuid, "toString(...)");
                    // The id is "local-" plus the first 8 characters of a random UUID, which are
                    // hex digits. It is not checked against existing ids.
                    String id = "local-".concat(StringsKt.take(uuid, 8));
                    Playlist playlistDataClass = new Playlist(id, nameText, urlStr, "", false, true);

                    AppSettings store = BaseActivity.getStore();
                    // CollectionsKt.plus builds a new list with the new playlist appended last,
                    // and putList stores that list under "localPl".
                    store.putList("localPl", CollectionsKt.plus(BaseActivity.getStore().getLocalPlaylists(), playlistDataClass));
                    // The new playlist becomes the active one before the dialog and the activity
                    // close.
                    BaseActivity.getStore().setActivePlaylistId(id);

                    ((AlertDialog) this.dialog).dismiss();
                    playlistsActivity.finish();
                    break;
                default:
                    // Applies the chosen track as a track selection override.
                    x1.f_2 trackAdapter = (x1.f_2) this.owner;
                    Player player = (Player) this.inputs;
                    // If the player does not allow track-selection commands, nothing happens and
                    // the picker stays open.
                    if (player.isCommandAvailable(Player.COMMAND_SET_TRACK_SELECTION_PARAMETERS)) {

                        TrackSelectionParameters parameters = player.getTrackSelectionParameters();
                        TrackSelectionParameters.Builder paramBuilder = parameters.buildUpon();
                        x1.o_2 track = (x1.o_2) this.dialog;

                        // The override selects only the single index track.b within the TrackGroup
                        // held in config.
                        ImmutableList<Integer> immutableList = ImmutableList.of(track.b);

                        TrackGroup tGroup = (TrackGroup) this.config;

                        // setOverrideForType replaces any existing override of the same track
                        // type. The type is then re-enabled, so a previously disabled type starts
                        // playing the chosen track.
                        paramBuilder.setOverrideForType(new TrackSelectionOverride(tGroup, immutableList));
                        paramBuilder.setTrackTypeDisabled(track.a.b.c, false);

                        player.setTrackSelectionParameters(paramBuilder.build());

                        String trackName = track.c;
                        int adapterKind = trackAdapter.f;
                        // Only an adapter whose f is 0 records the chosen track's c text in slot 1
                        // of g.r.e; other adapters skip that step but still dismiss.
                        switch (adapterKind) {
                            case 0:
                                trackAdapter.g.r.e[1] = trackName;
                                break;
                            default:
                                break;
                        }
                        trackAdapter.e.w.dismiss();
                    }
                    break;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
