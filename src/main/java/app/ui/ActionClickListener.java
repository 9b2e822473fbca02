/*
 * Dispatches a dialog button click by the int kind set at construction, casting target and payload
 * to the types that kind expects. Kind 0 passes an EditText's text to the target's b method, kind
 * 1 opens a playlist in MainActivity, and kind 2 clears a channel type's hidden categories and
 * rebuilds the settings. Kind 3 launches PrepareSettings in the activity's lifecycle scope, and
 * any other kind applies a TrackSelectionView's choices to a player. The second constructor pairs
 * a SettingsActivity with a SettingsAction built from the same index, and a() forwards to that
 * action.
 */
package app.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.EditText;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.media3.common.Player;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.ui.TrackSelectionView;

import data.AppSettings;
import app.iptv.ChannelType;
import app.iptv.Playlist;

import com.quanerix.tv.ui.MainActivity;
import com.quanerix.tv.ui.SettingsActivity;

import java.util.Map;

import kotlin.collections.EmptySet;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * A dialog click listener.
 */
public final class ActionClickListener implements DialogInterface.OnClickListener, Z3.a_2 {
    /**
     * Selects the onClick branch; for listeners built with the settings-tile constructor it holds
     * the action index.
     */
    public final int kind;
    public final Object target;
    public final Object payload;

    /**
     * Arguments come as target, kind, payload. The pairing of kind with types is checked only by
     * the casts in onClick, so a mismatch throws ClassCastException at click time.
     */
    public ActionClickListener(Object target, int kind, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    /** A settings tile's action: runs SettingsAction index on the screen (payload). */
    public ActionClickListener(SettingsActivity activity, int index) {
        this(activity, index, new SettingsAction(activity, index));
    }

    @Override
    public final Object a() {
        // Works only for listeners built with the SettingsActivity constructor; for any other
        // listener payload is not a SettingsAction and the cast fails.
        return ((SettingsAction) payload).a();
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0: {
                // The text is read at click time, not when the listener was built, so the latest
                // typed value is passed on.
                String searchTerm = ((EditText) payload).getText().toString();
                ((Z3.l_2) target).b(searchTerm);
                return;
            }

            case 1: {
                ((MainActivity) target).openPlaylist((Playlist) payload, true);
                return;
            }

            case 2: {
                SettingsActivity activity = (SettingsActivity) target;
                AppSettings repository = BaseActivity.getStore();
                // Replacing the set with an empty one unhides every category of that channel type.
                // populateSettings then rebuilds the list so the change is shown.
                repository.setHiddenCategories((ChannelType) payload, EmptySet.INSTANCE);
                activity.populateSettings();
                return;
            }

            case 3: {
                Activity activity = (Activity) target;
                LifecycleOwner lifecycleOwner = null;
                // An activity that is not a LifecycleOwner gets no coroutine, so the click does
                // nothing there.
                if (activity instanceof LifecycleOwner) {
                    lifecycleOwner = (LifecycleOwner) activity;
                }
                if (lifecycleOwner != null) {
                    // Launching in the lifecycle scope cancels PrepareSettings if the activity is
                    // destroyed before it finishes.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(lifecycleOwner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PrepareSettings(activity, (UpdateInfo) payload, null));
                }
                return;
            }

            default: {
                I.c_2 dialogBuilder = (I.c_2) target;
                TrackSelectionView view = (TrackSelectionView) payload;
                // Both the disabled flag and the override map are read from the view at click
                // time.
                boolean isDisabled = view.getIsDisabled();
                Map<androidx.media3.common.TrackGroup, androidx.media3.common.TrackSelectionOverride> overrides = view.getOverrides();
                r3.b_2 selection = (r3.b_2) dialogBuilder.q;
                Player player = selection.o;
                // Only applies when the player accepts new track selection parameters.
                if (player.isCommandAvailable(Player.COMMAND_SET_TRACK_SELECTION_PARAMETERS)) {
                    TrackSelectionParameters parameters = player.getTrackSelectionParameters();
                    TrackSelectionParameters.Builder parametersBuilder = parameters.buildUpon();
                    int trackType = selection.n;
                    parametersBuilder.setTrackTypeDisabled(trackType, isDisabled);
                    // This track type's earlier overrides are cleared before the view's overrides
                    // are added, so the selection is replaced rather than merged. Other track
                    // types keep their overrides.
                    parametersBuilder.clearOverridesOfType(trackType);
                    for (androidx.media3.common.TrackSelectionOverride override : overrides.values()) {
                        parametersBuilder.addOverride(override);
                    }
                    // The builder produces a new parameters object, and nothing changes on the
                    // player until this call.
                    player.setTrackSelectionParameters(parametersBuilder.build());
                }
                return;
            }
        }
    }
}
