/*
 * PIN callback whose mode is set by which constructor is used. The BrowseActivity form checks the
 * PIN against stored "ppin" (default "0000"), then adds or removes a category key in the persisted
 * "locked" string set. It mirrors the change in the activity's unlockedCategories, rebuilds the
 * categories and restores the category adapter's selection. The MainActivity form does no check
 * itself: it launches a VerifyPinAndOpen coroutine in the activity's lifecycle scope, passing the
 * playlist, the flag and the PIN.
 */
package app.ui;

import android.content.SharedPreferences;

import androidx.lifecycle.LifecycleOwnerKt;
import com.quanerix.tv.ui.BrowseActivity;
import com.quanerix.tv.ui.MainActivity;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import app.iptv.Playlist;
import app.i18n.LocalizedStrings;
import data.AppSettings;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class PinLockCallback implements Z3.l_2 {

    /**
     * Set to 0 by the BrowseActivity constructor and to 1 by the MainActivity one; b() branches on
     * it.
     */
    public final int kind;
    public final BaseActivity activity;
    public final boolean isUnlock;

    /**
     * Holds a category key String in mode 0 and a Playlist in mode 1, and b() casts it to match.
     */
    public final Object playlistKey;

    public PinLockCallback(BrowseActivity browseActivity, boolean isUnlock, String playlistKey) {
        this.kind = 0;
        this.activity = browseActivity;
        this.isUnlock = isUnlock;
        this.playlistKey = playlistKey;
    }

    public PinLockCallback(MainActivity mainActivity, Playlist playlistKey, boolean isUnlock) {
        this.kind = 1;
        this.activity = mainActivity;
        this.playlistKey = playlistKey;
        this.isUnlock = isUnlock;
    }

    @Override
    public final Object b(Object obj) {
        Unit unit = Unit.INSTANCE;
        String pin;

        switch (this.kind) {
            case 0:
                BrowseActivity browseActivity = (BrowseActivity) this.activity;
                pin = (String) obj;
                Intrinsics.checkNotNullParameter(pin, "pin");

                SharedPreferences prefs = (SharedPreferences) BaseActivity.getStore().prefs;
                String string = prefs.getString("ppin", "0000");
                if (!pin.equals(string != null ? string : "0000")) {
                    browseActivity.showToast(LocalizedStrings.translate("Pogre\u0161an PIN"));
                    return unit;
                }

                AppSettings store = BaseActivity.getStore();
                String key = (String) playlistKey;
                boolean isUnlock = this.isUnlock;
                Set<String> lockedSet = BaseActivity.getStore().getLockedCategories();
                LinkedHashSet<String> newSet;
                if (isUnlock) {
                    // Drop the first matching entry from the locked set.
                    newSet = new LinkedHashSet(MapsKt.mapCapacity(lockedSet.size()));
                    // Because of the removed flag, at most one equal entry is skipped. A set holds
                    // at most one match anyway, so this drops the key if present and keeps the
                    // others in their iteration order.
                    boolean removed = false;
                    for (String id : lockedSet) {
                        if (!removed && Intrinsics.areEqual(id, key)) {
                            removed = true;
                        } else {
                            newSet.add(id);
                        }
                    }
                } else {
                    // Locking copies the old set and appends the key. LinkedHashSet ignores
                    // duplicates, so locking an already locked key leaves the set unchanged.
                    newSet = new LinkedHashSet(MapsKt.mapCapacity(lockedSet.size() + 1));
                    newSet.addAll(lockedSet);
                    newSet.add(key);
                }
                ((SharedPreferences) store.prefs).edit().putStringSet("locked", newSet).apply();

                // The in-memory set mirrors the change: unlocking also grants access right away,
                // and locking revokes any earlier unlock so the category is locked at once.
                if (isUnlock) {
                    browseActivity.unlockedCategories.add(key);
                } else {
                    browseActivity.unlockedCategories.remove(key);
                }
                browseActivity.rebuildCategories();
                ChannelAdapter adapter = browseActivity.categoryAdapter;
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("catAdapter");
                    throw null;
                }

                // indexOf returns -1 when the selected category is missing from the rebuilt list,
                // and that -1 is passed to setSelectedIndex unchanged.
                adapter.setSelectedIndex(((List) browseActivity.categories).indexOf(browseActivity.selectedCategory));
                return unit;
            default:
                MainActivity mainActivity = (MainActivity) this.activity;
                String pin2 = (String) obj;
                Intrinsics.checkNotNullParameter(pin2, "pin");
                // Checking and opening happen asynchronously, and the coroutine is cancelled
                // together with the activity's lifecycle scope.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(mainActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new VerifyPinAndOpen((Playlist) this.playlistKey, mainActivity, this.isUnlock, pin2, null));
                return unit;
        }
    }
}
