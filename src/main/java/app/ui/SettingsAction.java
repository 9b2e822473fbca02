/*
 * Runs one settings-screen action per matchIndex when a settings row is activated. Some cases flip
 * a boolean preference, and those that do call populateSettings so the list reflects it. Others
 * open choice, input or PIN dialogs that preselect the current stored value and hand the result to
 * a SettingsValueHandler with a matching index. The rest clear hidden categories, delete cached
 * playlist files, launch coroutines, open PlaylistsActivity, or toggle auto-start with an
 * overlay-permission prompt. All state goes through BaseActivity.getStore() preferences and the
 * static PlaylistDownloader fields.
 */
package app.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.LifecycleOwnerKt;
import com.quanerix.tv.ui.PlaylistsActivity;
import com.quanerix.tv.ui.SettingsActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.helpers.AppUtils;
import app.iptv.ChannelType;
import app.iptv.Playlist;
import app.iptv.PlaylistDownloader;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import lang.LanguageManager;
import data.AppSettings;
import app.i18n.LocalizedStrings;
import kotlin.Pair;
import kotlin.collections.MapsKt;

// Settings screen action callbacks.
// Each case is the body of a separate lambda from SettingsActivity.

public final class SettingsAction implements Z3.a_2 {
    /**
     * Selects which settings action a() performs; the index values 0 to 23 each have their own
     * case, and any other value toggles auto-start.
     */
    public final int matchIndex;
    public final SettingsActivity activity;

    public SettingsAction(SettingsActivity activity, int matchIndex) {
        this.matchIndex = matchIndex;
        this.activity = activity;
    }

    @Override
    public final Object a() {
        // These three types are shared by the hidden-category cases 3, 5, 6 and 14–16.
        ChannelType type1 = ChannelType.LIVE;
        ChannelType type2 = ChannelType.MOVIE;
        ChannelType type3 = ChannelType.SERIES;
        SettingsActivity activity = this.activity;
        Unit unit = Unit.INSTANCE;

        switch (matchIndex) {
            case 0: {
                int unused = SettingsActivity.ZERO;
                activity.getClass();
                AppSettings appSettings = BaseActivity.getStore();
                // The flag is read before writing. apply() updates the in-memory preferences at
                // once, so populateSettings sees the new value even before the disk write
                // finishes.
                boolean newValue = !BaseActivity.getStore().isArrowsSwitch();
                ((SharedPreferences) appSettings.prefs).edit().putBoolean("arrowsSwitch", newValue).apply();
                activity.populateSettings();
                return unit;
            }
            case 1: {
                int unused2 = SettingsActivity.ZERO;
                activity.getClass();
                AppSettings appSettings2 = BaseActivity.getStore();
                boolean newValue2 = !BaseActivity.getStore().isFastHandoff();
                ((SharedPreferences) appSettings2.prefs).edit().putBoolean("fastHandoff", newValue2).apply();
                activity.populateSettings();
                return unit;
            }
            case 2: {
                int unused3 = SettingsActivity.ZERO;
                activity.getClass();
                AppSettings appSettings3 = BaseActivity.getStore();
                // autoPrev has no getter on the store, so it is read directly with a default of
                // false.
                boolean newValue3 = !((SharedPreferences) BaseActivity.getStore().prefs).getBoolean("autoPrev", false);
                ((SharedPreferences) appSettings3.prefs).edit().putBoolean("autoPrev", newValue3).apply();
                activity.populateSettings();
                return unit;
            }
            case 3: {
                int unused4 = SettingsActivity.ZERO;
                activity.getClass();
                // Only LIVE hidden categories are cleared; cases 5 and 6 do the same for MOVIE and
                // SERIES.
                BaseActivity.getStore().clearHidden(type1);
                activity.showToast(LocalizedStrings.get("Obrisano"));
                return unit;
            }
            case 4: {
                int unused5 = SettingsActivity.ZERO;
                ThemeManager themeManager = ThemeManager.instance;
                activity.getClass();
                // A missing admin_theme becomes "", and its label fills the text of the first,
                // default entry.
                String string = ((SharedPreferences) BaseActivity.getStore().prefs).getString("admin_theme", "");
                String themeId = string;
                if (string == null) {
                    themeId = "";
                }
                String themeLabel = ThemeManager.findTheme(themeId).label;
                String titleText = LocalizedStrings.get("Tema");
                String autoLabel = LocalizedStrings.get("Zadano") + " (" + themeLabel + ")";
                // The default entry has key "", which is the same value an unset "theme" reads as
                // below, so it is preselected when nothing is saved.
                List autoTheme = CollectionsKt.listOf(new Pair("", autoLabel));
                Iterable allThemes = ThemeManager.themes;
                // The list is presized to the theme count, with 10 used when the size is unknown.
                ArrayList themeOptions = new ArrayList(CollectionsKt.collectionSizeOrDefault(allThemes, 10));
                for (ProviderException td : (Iterable<ProviderException>) allThemes) {
                    String value = td.id;
                    themeOptions.add(new Pair(value, td.label));
                }
                // The final order is the default entry first, then every theme in
                // ThemeManager.themes order.
                List combinedOptions = CollectionsKt.plus(autoTheme, themeOptions);
                String savedTheme = ((SharedPreferences) BaseActivity.getStore().prefs).getString("theme", "");
                String initialValue = savedTheme;
                if (savedTheme == null) {
                    initialValue = "";
                }
                // Handler 4 saves the chosen key under "theme".
                activity.showChoiceDialog(titleText, combinedOptions, initialValue, new SettingsValueHandler(activity, 4));
                return unit;
            }
            case 5: {
                int unused6 = SettingsActivity.ZERO;
                activity.getClass();
                BaseActivity.getStore().clearHidden(type2);
                activity.showToast(LocalizedStrings.get("Obrisano"));
                return unit;
            }
            case 6: {
                int unused7 = SettingsActivity.ZERO;
                activity.getClass();
                BaseActivity.getStore().clearHidden(type3);
                activity.showToast(LocalizedStrings.get("Obrisano"));
                return unit;
            }
            case 7: {
                int unused8 = SettingsActivity.ZERO;
                SettingsActivity activity2 = this.activity;
                activity2.getClass();
                // Shows the current user agent with a default suggestion; handler 6 trims and
                // stores the entered text under "ua".
                LocalizedStrings.showInputDialog(activity2, "User-Agent", BaseActivity.getStore().getUserAgent(), "VLC/3.0.20 LibVLC/3.0.20", 1, new SettingsValueHandler(activity2, 6));
                return unit;
            }
            case 8: {
                int unused9 = SettingsActivity.ZERO;
                Playlist playlist = PlaylistDownloader.account;
                Intrinsics.checkNotNullParameter(activity, "ctx");
                // listFiles returns null when the directory cannot be listed, and in that case the
                // deletion is skipped.
                File[] listFiles = activity.getFilesDir().listFiles();
                if (listFiles != null) {
                    ArrayList filesToDelete = new ArrayList();
                    for (File file : listFiles) {
                        String fileName = file.getName();
                        Intrinsics.checkNotNullExpressionValue(fileName, "getName(...)");
                        // Prefix matching is case-sensitive, so only names starting with pl_ or
                        // xt_ are removed.
                        if (StringsKt.startsWith(fileName, "pl_", false) || StringsKt.startsWith(file.getName(), "xt_", false)) {
                            filesToDelete.add(file);
                        }
                    }
                    ArrayList deleteLoop = filesToDelete;
                    int i = 0;
                    while (i < deleteLoop.size()) {
                        ((File) deleteLoop.get(i)).delete();
                        i++;
                    }
                }
                // Nulling settings makes CatchupHandler and the custom-sort branch of
                // SettingsValueHandler treat the playlist as not loaded.
                PlaylistDownloader.account = null;
                PlaylistDownloader.settings = null;
                activity.showToast(LocalizedStrings.get("Lista će se ponovo preuzeti"));
                return unit;
            }
            case 9: {
                int unused10 = SettingsActivity.ZERO;
                // Launched in the activity's lifecycle scope, so the work is cancelled if the
                // activity is destroyed.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AboutDialogLoader(activity, null));
                return unit;
            }
            case 10: {
                int unused11 = SettingsActivity.ZERO;
                activity.startActivity(new Intent(activity, PlaylistsActivity.class));
                return unit;
            }
            case 11: {
                int unused12 = SettingsActivity.ZERO;
                // The "add" extra set to true is the only difference from case 10.
                activity.startActivity(new Intent(activity, PlaylistsActivity.class).putExtra("add", true));
                return unit;
            }
            case 12: {
                int unused13 = SettingsActivity.ZERO;
                activity.getClass();
                // First step of the PIN change: handler 8 checks the current PIN and then asks for
                // a new one.
                LocalizedStrings.showPinDialog(activity, LocalizedStrings.get("Trenutni PIN (zadano 0000)"), new SettingsValueHandler(activity, 8));
                return unit;
            }
            case 13: {
                int unused14 = SettingsActivity.ZERO;
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SettingsSyncTask(activity, null));
                return unit;
            }
            case 14: {
                int unused15 = SettingsActivity.ZERO;
                activity.showHiddenCategoriesDialog(type1, LocalizedStrings.get("Live TV"));
                return unit;
            }
            case 15: {
                int unused16 = SettingsActivity.ZERO;
                activity.showHiddenCategoriesDialog(type2, LocalizedStrings.get("Filmove"));
                return unit;
            }
            case 16: {
                int unused17 = SettingsActivity.ZERO;
                activity.showHiddenCategoriesDialog(type3, LocalizedStrings.get("Serije"));
                return unit;
            }
            case 17: {
                int unused18 = SettingsActivity.ZERO;
                String titleText2 = LocalizedStrings.get("Format live streama");
                // Keys are the values stored under "liveFmt"; an unset value preselects "ts".
                List formatOptions = ArraysKt.asList(new Pair[]{new Pair("ts", "MPEG-TS (ts)"), new Pair("m3u8", "HLS (m3u8)")});
                activity.getClass();
                String formatValue = ((SharedPreferences) BaseActivity.getStore().prefs).getString("liveFmt", "ts");
                String currentFormat = formatValue;
                if (formatValue == null) {
                    currentFormat = "ts";
                }
                activity.showChoiceDialog(titleText2, formatOptions, currentFormat, new SettingsValueHandler(activity, 0));
                return unit;
            }
            case 18: {
                int unused19 = SettingsActivity.ZERO;
                String code = LanguageManager.currentCode;
                // The current language code is captured before the dialog opens.
                activity.showLanguageDialog(true, new MenuAction(code, 2, activity));
                return unit;
            }
            case 19: {
                int unused20 = SettingsActivity.ZERO;
                // Options follow the iteration order of playerOptions; handler 5 saves the chosen
                // key under "player".
                activity.showChoiceDialog(LocalizedStrings.get("Video player"), MapsKt.toList(activity.playerOptions), BaseActivity.getStore().getPlayer(), new SettingsValueHandler(activity, 5));
                return unit;
            }
            case 20: {
                int unused21 = SettingsActivity.ZERO;
                activity.getClass();
                String titleText3 = LocalizedStrings.get("Sortiranje kategorija – za");
                // Keys are enum names so that handler 1 can turn the choice back into a
                // ChannelType with valueOf. The initial value "" matches no type, so nothing is
                // preselected.
                List typeOptions = SettingsActivity.typeOptions();
                ArrayList options = new ArrayList(CollectionsKt.collectionSizeOrDefault(typeOptions, 10));
                for (Pair item : (Iterable<Pair>) typeOptions) {
                    String tname = ((ChannelType) item.getFirst()).name();
                    options.add(new Pair(tname, item.getSecond()));
                }
                activity.showChoiceDialog(titleText3, options, "", new SettingsValueHandler(activity, 1));
                return unit;
            }
            case 21: {
                int unused22 = SettingsActivity.ZERO;
                activity.getClass();
                String titleText4 = LocalizedStrings.get("Sortiranje kanala");
                List sortOptions = SettingsActivity.sortOptions();
                // An unset sort mode reads as "default". Handler 7 stores the choice and, for
                // "custom", goes on to pick a category.
                String sortValue = ((SharedPreferences) BaseActivity.getStore().prefs).getString("sort", "default");
                String currentValue = sortValue;
                if (sortValue == null) {
                    currentValue = "default";
                }
                activity.showChoiceDialog(titleText4, sortOptions, currentValue, new SettingsValueHandler(activity, 7));
                return unit;
            }
            case 22: {
                int unused23 = SettingsActivity.ZERO;
                String titleText5 = LocalizedStrings.get("Format vremena");
                List timeOptions = ArraysKt.asList(new Pair[]{new Pair("24", "24 h"), new Pair("12", "12 h")});
                activity.getClass();
                // Maps the stored boolean to the key it came from: true gives "24" and false gives
                // "12". Handler 2 reverses this.
                activity.showChoiceDialog(titleText5, timeOptions, !BaseActivity.getStore().is24HourFormat() ? "12" : "24", new SettingsValueHandler(activity, 2));
                return unit;
            }
            case 23: {
                int unused24 = SettingsActivity.ZERO;
                String titleText6 = LocalizedStrings.get("Veličina prikaza");
                // Handler 3 saves the chosen scale and restarts the activity stack so it takes
                // effect.
                List scaleOptions = MapsKt.toList(AppUtils.buildFontSizeOptions());
                activity.getClass();
                String scaleValue = ((SharedPreferences) BaseActivity.getStore().prefs).getString("uiScale", "auto");
                String currentScale = scaleValue;
                if (scaleValue == null) {
                    currentScale = "auto";
                }
                activity.showChoiceDialog(titleText6, scaleOptions, currentScale, new SettingsValueHandler(activity, 3));
                return unit;
            }
            default: {
                int unused25 = SettingsActivity.ZERO;
                activity.getClass();
                // Turning auto-start off needs nothing more. Turning it on may also need the
                // overlay permission, which is checked below.
                if (((SharedPreferences) BaseActivity.getStore().prefs).getBoolean("autoStart", false)) {
                    ((SharedPreferences) BaseActivity.getStore().prefs).edit().putBoolean("autoStart", false).apply();
                    activity.populateSettings();
                } else {
                    ((SharedPreferences) BaseActivity.getStore().prefs).edit().putBoolean("autoStart", true).apply();
                    activity.populateSettings();
                    // The permission check runs only on API 29 and above; on older versions
                    // enabling needs no prompt.
                    if (Build.VERSION.SDK_INT >= 29 && !Settings.canDrawOverlays(activity)) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle(LocalizedStrings.get("Potrebna dozvola"));
                        builder.setMessage(LocalizedStrings.get("Da bi se IPTV Player App sam pokrenuo pri paljenju, dozvolite \"Prikaz preko drugih aplikacija\" (Display over other apps) za IPTV Player App na sljedećem ekranu."));
                        // OK runs ClickHandler case 2, which opens the overlay-permission screen;
                        // Cancel leaves auto-start enabled without the permission.
                        builder.setPositiveButton(LocalizedStrings.get("U redu"), new ClickHandler(activity, 2));
                        builder.setNegativeButton(LocalizedStrings.get("Odustani"), null);
                        builder.show();
                    }
                }
                return unit;
            }
        }
    }
}
