/*
 * Receives the string chosen in a settings dialog and acts on it according to matchIndex. Most
 * cases write one preference and sometimes refresh or reload. Several cases start a further dialog
 * whose result comes back to a new SettingsValueHandler or a UiCallback. Case 7 leads to case 9
 * for picking a category to reorder, and case 8 leads to the default case for setting a new PIN.
 * Case 1 hands the chosen category sort to a UiCallback.
 */
package app.ui;

import android.content.Intent;
import android.content.SharedPreferences;

import com.quanerix.tv.ui.MainActivity;
import com.quanerix.tv.ui.ReorderActivity;
import com.quanerix.tv.ui.SettingsActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.regex.Pattern;

import index.IndexUtils;
import app.iptv.ChannelGroup;
import app.iptv.ChannelType;
import app.iptv.Playlist;
import app.iptv.PlaylistDownloader;
import app.iptv.PlaylistRepository;
import app.iptv.UiCallback;
import app.i18n.LocalizedStrings;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.Pair;

// Settings screen value handlers.
// Each case is the body of a separate lambda from SettingsActivity.

public final class SettingsValueHandler implements Z3.l_2 {
    public final int matchIndex;
    public final SettingsActivity activity;

    public SettingsValueHandler(SettingsActivity activity, int matchIndex) {
        this.matchIndex = matchIndex;
        this.activity = activity;
    }

    @Override
    public final Object b(Object value) {
        Unit unit = Unit.INSTANCE;
        SettingsActivity activity = this.activity;
        int i = this.matchIndex;
        // The value must be a String; any other type throws ClassCastException before the switch.
        String text = (String) value;
        switch (i) {
            case 0: {
                int unused = SettingsActivity.ZERO;
                Intrinsics.checkNotNullParameter(text, "it");
                activity.getClass();
                ((SharedPreferences) BaseActivity.getStore().prefs).edit().putString("liveFmt", text).apply();
                // Changing the live format drops the in-memory account and settings, so the
                // playlist has to be loaded again.
                Playlist playlist = PlaylistDownloader.account;
                PlaylistDownloader.account = null;
                PlaylistDownloader.settings = null;
                activity.showToast(LocalizedStrings.get("Lista će se ponovo učitati"));
                return unit;
            }
            case 1: {
                int unused2 = SettingsActivity.ZERO;
                Intrinsics.checkNotNullParameter(text, "t");
                // The text comes from an enum name built in SettingsAction case 20. An unknown
                // name throws IllegalArgumentException.
                ChannelType type = ChannelType.valueOf(text);
                activity.getClass();
                for (Pair entry : (List<Pair>) SettingsActivity.typeOptions()) {
                    if (entry.getFirst() == type) {
                        // Preselects the stored category sort for that type; UiCallback receives
                        // the type so it can save the choice for it.
                        activity.showChoiceDialog(LocalizedStrings.getFormatted("Sortiranje kategorija – %s", entry.getSecond()), SettingsActivity.sortOptions(), BaseActivity.getStore().getCategorySort(type), new UiCallback(activity, 2, type));
                        return unit;
                    }
                }
                // Reached only if typeOptions has no entry for the type, which repeats the
                // exception message Kotlin's first() uses.
                throw new NoSuchElementException("Collection contains no element matching the predicate.");
            }
            case 2: {
                int unused3 = SettingsActivity.ZERO;
                Intrinsics.checkNotNullParameter(text, "it");
                activity.getClass();
                ((SharedPreferences) BaseActivity.getStore().prefs).edit().putBoolean("24h", text.equals("24")).apply();
                return unit;
            }
            case 3: {
                int unused4 = SettingsActivity.ZERO;
                Intrinsics.checkNotNullParameter(text, "it");
                activity.getClass();
                ((SharedPreferences) BaseActivity.getStore().prefs).edit().putString("uiScale", text).apply();
                // Finishing the whole task and then starting MainActivity and SettingsActivity in
                // that order rebuilds the screens with the new scale, leaving Settings on top.
                activity.finishAffinity();
                activity.startActivity(new Intent(activity, MainActivity.class));
                activity.startActivity(new Intent(activity, SettingsActivity.class));
                return unit;
            }
            case 4: {
                int unused5 = SettingsActivity.ZERO;
                Intrinsics.checkNotNullParameter(text, "it");
                activity.getClass();
                ((SharedPreferences) BaseActivity.getStore().prefs).edit().putString("theme", text).apply();
                activity.populateSettings();
                return unit;
            }
            case 5: {
                int unused6 = SettingsActivity.ZERO;
                Intrinsics.checkNotNullParameter(text, "it");
                activity.getClass();
                ((SharedPreferences) BaseActivity.getStore().prefs).edit().putString("player", text).apply();
                return unit;
            }
            case 6: {
                int unused7 = SettingsActivity.ZERO;
                Intrinsics.checkNotNullParameter(text, "it");
                activity.getClass();
                ((SharedPreferences) BaseActivity.getStore().prefs).edit().putString("ua", StringsKt.trim(text).toString()).apply();
                activity.populateSettings();
                return unit;
            }
            case 7: {
                SettingsActivity activity2 = activity;
                int i2 = SettingsActivity.ZERO;
                Intrinsics.checkNotNullParameter(text, "mode");
                activity2.getClass();
                ((SharedPreferences) BaseActivity.getStore().prefs).edit().putString("sort", text).apply();
                // The mode is saved first. Only "custom" goes on to ask which LIVE category to
                // reorder.
                if (text.equals("custom")) {
                    PlaylistRepository lists = PlaylistDownloader.settings;
                    if (lists == null) {
                        // The "custom" mode stays saved even though no category can be chosen yet.
                        activity2.showToast(LocalizedStrings.get("Prvo učitajte listu."));
                    } else {
                        // Each category group name serves as both key and label, so handler 9
                        // receives the name itself.
                        Iterable groups = IndexUtils.getGroups(BaseActivity.getStore(), ChannelType.LIVE, lists.liveCategories);
                        ArrayList cats = new ArrayList(CollectionsKt.collectionSizeOrDefault(groups, 10));
                        for (ChannelGroup group : (Iterable<ChannelGroup>) groups) {
                            cats.add(group.name);
                        }
                        String titleText = LocalizedStrings.get("Uredi redoslijed kanala u kategoriji");
                        ArrayList options = new ArrayList(CollectionsKt.collectionSizeOrDefault(cats, 10));
                        for (String cat : (ArrayList<String>) cats) {
                            options.add(new Pair(cat, cat));
                        }
                        activity2.showChoiceDialog(titleText, options, "", new SettingsValueHandler(activity2, 9));
                    }
                }
                return unit;
            }
            case 8: {
                int unused8 = SettingsActivity.ZERO;
                Intrinsics.checkNotNullParameter(text, "old");
                activity.getClass();
                // An unset PIN compares as "0000", and the check is an exact string comparison.
                String saved = ((SharedPreferences) BaseActivity.getStore().prefs).getString("ppin", "0000");
                if (saved == null) {
                    saved = "0000";
                }
                if (!text.equals(saved)) {
                    activity.showToast(LocalizedStrings.get("Pogrešan PIN"));
                } else {
                    // The new PIN is validated and saved by the default case.
                    LocalizedStrings.showPinDialog(activity, LocalizedStrings.get("Novi PIN (4 cifre)"), new SettingsValueHandler(activity, 10));
                }
                return unit;
            }
            case 9: {
                int unused9 = SettingsActivity.ZERO;
                Intrinsics.checkNotNullParameter(text, "cat");
                // The reorder screen always gets type "LIVE", matching the LIVE-only category list
                // built in case 7.
                activity.startActivity(new Intent(activity, ReorderActivity.class).putExtra("type", "LIVE").putExtra("cat", text));
                return unit;
            }
            default: {
                int unused10 = SettingsActivity.ZERO;
                Intrinsics.checkNotNullParameter(text, "new");
                // matches() needs the whole string to be four ASCII digits; for example "0420"
                // passes, while "12345" and "12a4" are rejected.
                Pattern compile = Pattern.compile("\\d{4}");
                Intrinsics.checkNotNullExpressionValue(compile, "compile(...)");
                if (!compile.matcher(text).matches()) {
                    activity.showToast(LocalizedStrings.get("PIN mora imati 4 cifre"));
                } else {
                    activity.getClass();
                    ((SharedPreferences) BaseActivity.getStore().prefs).edit().putString("ppin", text).apply();
                    activity.showToast(LocalizedStrings.get("PIN promijenjen"));
                }
                return unit;
            }
        }
    }
}
