/*
 * Dialog click listener whose kind picks the action. Kind 0 downloads the clicked subtitle result
 * for PlayerActivity, 1 saves a set of channel types, and 2 passes the clicked option's value to a
 * callback. Kinds 1 and 2 then rebuild the settings screen. owner is the activity or callback,
 * target the channel, type or settings screen, and items the list or set behind the dialog.
 */
package app.ui;

import android.content.DialogInterface;

import androidx.lifecycle.LifecycleOwnerKt;
import app.iptv.ChannelType;
import app.iptv.Channel;
import app.iptv.SubResult;

import com.quanerix.tv.ui.PlayerActivity;
import com.quanerix.tv.ui.SettingsActivity;

import app.i18n.LocalizedStrings;

import java.io.File;
import java.util.Collection;
import java.util.List;
import java.util.Set;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.Pair;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Collection items;
    public final Object target;

    /**
     * Always kind 2; items holds Pair entries whose first element is the option value.
     */
    public DialogClickListener(Z3.l_2 listener, List list, SettingsActivity settingsActivity) {
        this.kind = 2;
        this.owner = listener;
        this.items = list;
        this.target = settingsActivity;
    }

    /**
     * The argument order differs from the fields: the extra object becomes target and the kind
     * comes last.
     */
    public DialogClickListener(BaseActivity baseActivity, Object dialogParam, Collection items, int i) {
        this.kind = i;
        this.owner = baseActivity;
        this.target = dialogParam;
        this.items = items;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        Object target = this.target;
        Object owner = this.owner;
        Collection items = this.items;
        switch (this.kind) {
            case 0:
                SubResult subResult = (SubResult) ((List) items).get(i);
                int i3 = PlayerActivity.INITIAL_INDEX;
                PlayerActivity playerActivity = (PlayerActivity) owner;
                // Cached as subs/<fileId>.srt under the cache directory, so the same result id
                // maps to the same file.
                File file = new File(playerActivity.getCacheDir(), "subs/" + subResult.fileId + ".srt");
                playerActivity.showToast(LocalizedStrings.text("Preuzimanje prevoda…"));
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(playerActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SubtitleDownloadJob(file, playerActivity, (Channel) target, subResult, null));
                break;
            case 1:
                int i4 = SettingsActivity.ZERO;
                SettingsActivity settingsActivity = (SettingsActivity) owner;
                // The clicked index is not used; the whole set in items is saved.
                BaseActivity.getStore().setChannelTypes((ChannelType) target, (Set) items);
                settingsActivity.populateSettings();
                break;
            default:
                int i5 = SettingsActivity.ZERO;
                Object value = ((Pair) ((List) items).get(i)).getFirst();
                ((Z3.l_2) owner).b(value);
                dialogInterface.dismiss();
                ((SettingsActivity) target).populateSettings();
                break;
        }
    }
}
