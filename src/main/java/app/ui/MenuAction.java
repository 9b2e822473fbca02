/*
 * Menu callback whose two fields mean different things per kind. Kind 0 takes a PlayerActivity and
 * a channel, shows a subtitle search message and starts SubtitleMenuJob with that dialog. Kind 1
 * takes PlaylistsActivity and a Playlist to delete. Other kinds take a language code and a
 * SettingsActivity, and restart into MainActivity when the code changed.
 */
package app.ui;

import android.content.Intent;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.LifecycleOwnerKt;
import com.quanerix.tv.App;
import com.quanerix.tv.ui.MainActivity;
import com.quanerix.tv.ui.PlayerActivity;
import com.quanerix.tv.ui.PlaylistsActivity;
import com.quanerix.tv.ui.SettingsActivity;

import app.iptv.Channel;
import app.iptv.Playlist;

import data.AppSettings;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import lang.LanguageManager;
import app.i18n.LocalizedStrings;

import java.util.ArrayList;

public final class MenuAction implements Z3.a_2 {
    public final int kind;
    public final Object first;
    public final Object second;

    public MenuAction(Object obj, int i, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object a() {
        Unit unit = Unit.INSTANCE;
        Object second = this.second;
        Object first = this.first;
        switch (this.kind) {
            case 0:
                int i = PlayerActivity.INITIAL_INDEX;
                PlayerActivity playerActivity = (PlayerActivity) first;
                AlertDialog.Builder builder = new AlertDialog.Builder(playerActivity);
                String message = LocalizedStrings.text("Tražim prevode…");
                builder.setMessage(message);
                builder.setCancelable(true);
                // show() creates and displays the dialog in one call; the returned dialog is
                // handed to the job and can be cancelled by the user.
                AlertDialog dialog = builder.show();
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(playerActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SubtitleMenuJob(dialog, playerActivity, (Channel) second, null));
                return unit;
            case 1:
                int i2 = PlaylistsActivity.EMPTY_COUNT;
                PlaylistsActivity playlistsActivity = (PlaylistsActivity) first;
                AppSettings settings = BaseActivity.getStore();
                ArrayList playlists = BaseActivity.getStore().getPlaylists();
                ArrayList arrayList = new ArrayList();
                // Keeps every playlist whose id differs, so all entries sharing the id go. An
                // unknown id leaves the list as it was, but it is still saved.
                for (Object item : playlists) {
                    if (!Intrinsics.areEqual(((Playlist) item).id, ((Playlist) second).id)) {
                        arrayList.add(item);
                    }
                }
                // The filtered list replaces the one under "localPl", then the screen reloads.
                settings.saveList("localPl", arrayList);
                playlistsActivity.reloadPlaylists();
                return unit;
            default:
                int i3 = SettingsActivity.ZERO;
                // An unchanged code does nothing. Otherwise restartRequested is set before
                // MainActivity starts, and overridePendingTransition(0, 0) removes the animation.
                if (!Intrinsics.areEqual(LanguageManager.currentCode, (String) first)) {
                    SettingsActivity settingsActivity = (SettingsActivity) second;
                    App.restartRequested = true;
                    settingsActivity.startActivity(new Intent(settingsActivity, (Class<?>) MainActivity.class).addFlags(268468224));
                    settingsActivity.overridePendingTransition(0, 0);
                }
                return unit;
        }
    }
}
