/*
 * Builds a grid settings screen. onCreate binds four child views into a BindingHolder, puts a
 * 4-column grid on the RecyclerView and fills it through populateSettings. populateSettings turns
 * values from the shared store into 25 SettingsItem tiles, each with an icon, a title, the current
 * value as text and an ActionClickListener tied to this activity by a number. It also writes
 * device and licence text into two text views. The choice and hidden-category dialogs share one
 * D-pad focus setup for their lists. populateSettings writes to b, so it can only run after
 * onCreate has assigned it.
 */
package com.quanerix.tv.ui;

import androidx.core.content.ContextCompat;

import B0.DeferredAction;

import G0.BindingHolder;

import app.helpers.AppUtils;

import kotlin.Pair;

import P3.ArrayWrapper;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import lang.Lang;
import lang.LanguageManager;

import app.iptv.ChannelGroup;
import app.iptv.ChannelType;
import app.iptv.PlaylistDownloader;
import app.iptv.PlaylistRepository;

import kotlin.jvm.internal.Intrinsics;

import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import android.widget.ListView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.ActionClickListener;
import app.ui.BaseActivity;
import app.ui.DialogClickListener;
import app.ui.MultiChoiceListener;
import app.ui.SettingsAction;
import app.ui.SettingsAdapter;
import app.ui.SettingsItem;
import app.ui.ThemeManager;

import com.quanerix.tv.R;

import g.AlertBuilder;
import g.AlertDialog;
import g.AlertParams;

import w2.ViewBindings;

import app.i18n.LocalizedStrings;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Postavke u rešetki: svaka opcija (ikona, naslov, tekuća vrijednost) otvara svoj dijalog.
 */
public final class SettingsActivity extends BaseActivity {
    public static final int ZERO;

    /**
     * Bound views: first is the back text, second the MAC/device text, third the status text,
     * fourth the grid. Null until onCreate binds them, and never reassigned after that.
     */
    public BindingHolder b;
    /**
     * Maps a player key to its display label, in insertion order: internal, vlc, mx, other.
     * populateSettings uses it to label the player tile, and a stored key not in the map shows an
     * empty value.
     */
    public final LinkedHashMap playerOptions;
    /**
     * Created in the constructor, so it exists before onCreate attaches it to the grid.
     * populateSettings replaces its whole item list.
     */
    public final SettingsAdapter adapter;

    static {
        ZERO = 0;
    }

    public SettingsActivity() {
        Pair[] players = {
            new Pair("internal", LocalizedStrings.translate("Ugrađeni (ExoPlayer)")),
            new Pair("vlc", "VLC"),
            new Pair("mx", "MX Player"),
            new Pair("other", LocalizedStrings.translate("Pitaj svaki put"))
        };
        // mapCapacity(4) sizes the map for the four pairs, so filling it does not trigger a
        // rehash. LinkedHashMap keeps the array order for later iteration.
        LinkedHashMap map = new LinkedHashMap<>(MapsKt.mapCapacity(4));
        MapsKt.putAll(map, players);
        playerOptions = map;
        adapter = new SettingsAdapter(this);
    }

    @Override public final void onCreate(Bundle s) {
        super.onCreate(s);
        // Inflated with no parent and without attaching, because setContentView attaches the root
        // later. The root is later cast to LinearLayout.
        View view = getLayoutInflater().inflate(2131558438, null, false);
        // missingId always holds the ID of the lookup being tried, moving forward after each
        // success. If a lookup fails, the exception therefore names the first view that is absent.
        int missingId = 2131361886;
        TextView back = (TextView) ViewBindings.findChildViewById(view, 2131361886);
        if (back != null) {
            missingId = 2131362104;
            TextView macText = (TextView) ViewBindings.findChildViewById(view, 2131362104);
            if (macText != null) {
                missingId = 2131362105;
                TextView statusText = (TextView) ViewBindings.findChildViewById(view, 2131362105);
                if (statusText != null) {
                    missingId = 2131362114;
                    RecyclerView recycler = (RecyclerView) ViewBindings.findChildViewById(view, 2131362114);
                    if (recycler != null) {
                        // Assumes the layout's root is a LinearLayout. Any other root fails the
                        // cast.
                        LinearLayout layout = (LinearLayout) view;
                        BindingHolder holder = new BindingHolder();
                        holder.first = back;
                        holder.second = macText;
                        holder.third = statusText;
                        holder.fourth = recycler;
                        b = holder;
                        // The content view is set before the listeners and adapter are wired.
                        // populateSettings runs only after the adapter is attached, so its notify
                        // reaches a bound grid.
                        setContentView(layout);
                        ((TextView) b.first).setOnClickListener(new androidx.mediarouter.app.ViewClickDispatcher(this, 4)); // zatvara postavke
                        ((RecyclerView) b.fourth).setLayoutManager(new GridLayoutManager(this, 4)); // mreža kockica
                        ((RecyclerView) b.fourth).setAdapter(adapter);
                        // Must follow the assignment of b, because populateSettings sets text on
                        // b.second and b.third.
                        populateSettings();
                        ((RecyclerView) b.fourth).post(new DeferredAction(this, 14));
                        return;
                    }
                }
            }
        }
        // Reached only when one of the four lookups returns null. The message adds the resource
        // name of missingId, for example the recycler's name if only that view is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    // Tip sadržaja → naziv
    public static List typeOptions() {
        // Pairs each ChannelType with its label in the order LIVE, MOVIE, SERIES. The shape suits
        // showChoiceDialog, which shows the second value of each pair and compares the first with
        // the current value.
        return CollectionsKt.listOf(new Pair[]{
            new Pair(ChannelType.LIVE, LocalizedStrings.translate("Live TV")),
            new Pair(ChannelType.MOVIE, LocalizedStrings.translate("Filmovi")),
            new Pair(ChannelType.SERIES, LocalizedStrings.translate("Serije"))
        });
    }

    /**
     * The keys are default, az, za and custom, and the second values are the dialog labels. These
     * are the same keys that populateSettings looks up to label the sort tiles.
     */
    public static List sortOptions() {
        return CollectionsKt.listOf(new Pair[]{
            new Pair("default", LocalizedStrings.translate("Zadano (kao na serveru)")),
            new Pair("az", "A – Z"),
            new Pair("za", "Z – A"),
            new Pair("custom", LocalizedStrings.translate("Ručno – po mom redoslijedu…"))
        });
    }

    // === Sakrivanje kategorija (po tipu) ===
    public static String hiddenCountLabel(ChannelType t) {
        // Counts the hidden categories for the type. With 3 hidden, the result is the "%s
        // skriveno" format filled with 3; with none, it is an empty string, so the tile shows no
        // value.
        int n = BaseActivity.getStore().getHiddenCategories(t).size();
        return n > 0 ? LocalizedStrings.format("%s skriveno", Integer.valueOf(n)) : "";
    }

    public final void showHiddenCategoriesDialog(ChannelType t, String title) {
        // A static repository that is null until a playlist is loaded. In that case the user gets
        // a toast and no dialog opens.
        PlaylistRepository repo = PlaylistDownloader.settings;
        if (repo == null) { showToast(LocalizedStrings.translate("Prvo učitajte listu (početni ekran).")); return; }
        Iterable<ChannelGroup> groups = repo.getCategories(t);
        // collectionSizeOrDefault uses the collection's size as the starting capacity, or 10 if
        // the Iterable is not a Collection.
        ArrayList<String> cats = new ArrayList<String>(CollectionsKt.collectionSizeOrDefault(groups, 10));
        for (ChannelGroup g : groups) cats.add(g.name);
        // A playlist with no categories for this type shows a toast instead of an empty dialog.
        if (cats.isEmpty()) { showToast(LocalizedStrings.translate("Nema kategorija.")); return; }
        // A mutable copy of the stored set. The same instance goes to both the checkbox listener
        // and the OK-button listener, so ticks made in the dialog reach the OK handler.
        Set<String> hidden = CollectionsKt.toMutableSet(BaseActivity.getStore().getHiddenCategories(t));
        boolean[] checked = new boolean[cats.size()];
        // checked[i] follows the order of cats, so each checkbox starts ticked exactly when that
        // category name is in the hidden set.
        int i = 0; for (String c : cats) checked[i++] = hidden.contains(c);

        AlertBuilder builder = new AlertBuilder(this)
            .setTitle(LocalizedStrings.format("Sakrij kategorije – %s", title));
        // The items keep the order of cats, so the list rows, the checked flags and the listener's
        // index into cats all refer to the same category.
        CharSequence[] items = (CharSequence[]) cats.toArray(new String[0]);
        AlertParams params = builder.params;
        params.mItems = items;
        params.mOnCheckboxClickListener = new MultiChoiceListener(hidden, cats);
        params.mCheckedItems = checked;
        params.mIsMultiChoice = true;
        builder.setPositiveButton(LocalizedStrings.translate("U redu"), new DialogClickListener(this, t, hidden, 1));
        params.mNeutralButtonText = LocalizedStrings.translate("Prikaži sve");
        params.mNeutralButtonListener = new ActionClickListener(this, 2, t);
        builder.setNegativeButton(LocalizedStrings.translate("Odustani"), null);
        // The dialog is shown first, and only then is its ListView fetched and styled. A null list
        // view skips the styling.
        AlertDialog dlg = builder.show();
        final ListView lv = dlg.getListView();
        if (lv != null) { // fokusibilna stavka = DPAD može navoditi kroz listu (TV)
            Drawable selector = ContextCompat.getDrawable(dlg.getContext(), R.drawable.tv_focus_highlight);
            // Throws if the highlight drawable cannot be loaded, rather than passing null to
            // setSelector.
            Intrinsics.checkNotNull(selector);
            lv.setSelector(selector);
            lv.setDrawSelectorOnTop(true);
            // Rows are not focusable, so focus stays on the list and the selector drawn on top
            // marks the current D-pad row.
            lv.setItemsCanFocus(false);
        }
    }

    /**
     * Rebuilds every tile from the current store values, replaces the adapter's list and refreshes
     * both text views. It can be called again at any time after onCreate.
     */
    public final void populateSettings() {
        // --- Ikona  Naslov  Tekuća vrijednost ---
        Map<String, String> SORT_LABELS = MapsKt.mapOf(
            new Pair("default", LocalizedStrings.translate("Zadano")),
            new Pair("az", "A–Z"),
            new Pair("za", "Z–A")
        );
        // Jezik
        String langTitle = LocalizedStrings.translate("Jezik");
        Lang currentLang = null;
        // Linear search for the language whose code equals currentCode. If there is no match, or
        // the match has a null name, the tile shows "English".
        for (Lang l : LanguageManager.languages) if (Intrinsics.areEqual(l.code, LanguageManager.currentCode)) { currentLang = l; break; }
        String langName = (currentLang == null || currentLang.name == null) ? "English" : currentLang.name;
        SettingsItem mLang = new SettingsItem("\uD83C\uDF10", langTitle, langName, new ActionClickListener(this, 18));
        // Tema
        String themeTitle = LocalizedStrings.translate("Tema");
        String cur = ((SharedPreferences) BaseActivity.getStore().prefs).getString("theme", "");
        // If no theme is saved (null or empty), the label is "Zadano · " plus the name of the
        // theme that loadSavedTheme returns. If a theme is saved, only that name is shown.
        String themeName = ((cur == null ? "" : cur).length() == 0) ? (LocalizedStrings.translate("Zadano") + " · " + ThemeManager.loadSavedTheme(BaseActivity.getStore()).name) : ThemeManager.loadSavedTheme(BaseActivity.getStore()).name;
        SettingsItem mTheme = new SettingsItem("\uD83C\uDFA8", themeTitle, themeName, new ActionClickListener(this, 4));
        // Upravljanje listama
        SettingsItem mSwitch = new SettingsItem("\u2630", LocalizedStrings.translate("Promijeni listu"), "", new ActionClickListener(this, 10));
        SettingsItem mAdd = new SettingsItem("\uFF0B", LocalizedStrings.translate("Dodaj listu"), "", new ActionClickListener(this, 11));
        SettingsItem mPin = new SettingsItem("\uD83D\uDD12", LocalizedStrings.translate("Roditeljska zaštita"), "PIN", new ActionClickListener(this, 12));
        // Ažuriranje / verzija
        SettingsItem mUpd = new SettingsItem("\u27F3", LocalizedStrings.translate("Ažuriraj aplikaciju"), "v1.20.0", new ActionClickListener(this, 13));
        // Sakrivanje kategorija (po tipu)
        SettingsItem mHide = new SettingsItem("\uD83D\uDE48", LocalizedStrings.translate("Sakrij Live kategorije"), hiddenCountLabel(ChannelType.LIVE), new ActionClickListener(this, 14));
        SettingsItem mHideM = new SettingsItem("\uD83D\uDE48", LocalizedStrings.translate("Sakrij kategorije filmova"), hiddenCountLabel(ChannelType.MOVIE), new ActionClickListener(this, 15));
        SettingsItem mHideS = new SettingsItem("\uD83D\uDE48", LocalizedStrings.translate("Sakrij kategorije serija"), hiddenCountLabel(ChannelType.SERIES), new ActionClickListener(this, 16));
        // Live format
        String fmtTitle = LocalizedStrings.translate("Format live streama");
        String fmt = ((SharedPreferences) BaseActivity.getStore().prefs).getString("liveFmt", "ts");
        // Only the exact value "m3u8" gives the HLS label. Any other stored value, including the
        // default "ts", shows MPEG-TS.
        String fmtName = (fmt == null ? "ts" : fmt).equals("m3u8") ? "HLS (m3u8)" : "MPEG-TS (ts)";
        SettingsItem mFmt = new SettingsItem("\uD83D\uDCFA", fmtTitle, fmtName, new ActionClickListener(this, 17));
        // Player
        String playerTitle = LocalizedStrings.translate("Vanjski player");
        // The stored player key is looked up in playerOptions. A key that is not in the map gives
        // null, which the tile shows as an empty string.
        String pname = (String) playerOptions.get(BaseActivity.getStore().getPlayer());
        SettingsItem mPlayer = new SettingsItem("\u25B6", playerTitle, (pname == null ? "" : pname), new ActionClickListener(this, 19));
        // Sort kategorija
        String sortCatTitle = LocalizedStrings.translate("Sortiranje kategorija");
        Map<String, String> catLabels = MapsKt.mapOf(
            new Pair("default", LocalizedStrings.translate("Zadano")),
            new Pair("az", "A–Z"),
            new Pair("za", "Z–A"),
            new Pair("custom", LocalizedStrings.translate("Ručno"))
        );
        // The category-sort tile shows only the LIVE type's order. A stored value outside the four
        // keys shows an empty value.
        String catName = catLabels.get(BaseActivity.getStore().getSortOrder(ChannelType.LIVE));
        SettingsItem mSortCat = new SettingsItem("\uD83D\uDD24", sortCatTitle, (catName == null ? "" : catName), new ActionClickListener(this, 20));
        // Sort kanala
        String sortChanTitle = LocalizedStrings.translate("Sortiranje kanala");
        String customLabel = LocalizedStrings.translate("Ručno");
        Map<String, String> CHAN_LABELS;
        // The branch normally taken copies default, az and za in order and appends custom. The
        // stored "sort" value, "default" if missing, then picks the label, and any unknown value
        // shows empty.
        if (SORT_LABELS.isEmpty()) {
            CHAN_LABELS = Collections.singletonMap("custom", customLabel);
        } else {
            LinkedHashMap<String, String> merged = new LinkedHashMap<String, String>(SORT_LABELS);
            merged.put("custom", customLabel);
            CHAN_LABELS = merged;
        }
        String sc = ((SharedPreferences) BaseActivity.getStore().prefs).getString("sort", "default");
        String chName = CHAN_LABELS.get(sc == null ? "default" : sc);
        SettingsItem mSortChan = new SettingsItem("\uD83D\uDD22", sortChanTitle, (chName == null ? "" : chName), new ActionClickListener(this, 21));
        // Vrijeme
        String timeTitle = LocalizedStrings.translate("Format vremena");
        SettingsItem mTime = new SettingsItem("\uD83D\uDD58", timeTitle, BaseActivity.getStore().is24Hour() ? "24 h" : "12 h", new ActionClickListener(this, 22));
        // Veličina prikaza
        String scaleTitle = LocalizedStrings.translate("Veličina prikaza");
        LinkedHashMap sizeOpts = AppUtils.buildFontSizeOptions();
        String sc2 = ((SharedPreferences) BaseActivity.getStore().prefs).getString("uiScale", "auto");
        // The stored uiScale, "auto" if missing, is looked up in the font-size options map. A
        // value that is not in the map shows an empty tile value.
        String scaleName = (String) sizeOpts.get(sc2 == null ? "auto" : sc2);
        SettingsItem mScale = new SettingsItem("\uD83D\uDD0D", scaleTitle,
            (scaleName == null ? "" : scaleName),
            new ActionClickListener(this, 23));
        // Autostart pri paljenju TV-a
        String autoTitle = LocalizedStrings.translate("Pokreni pri paljenju TV-a");
        boolean autoStart = ((SharedPreferences) BaseActivity.getStore().prefs).getBoolean("autoStart", false);
        SettingsItem mAuto = new SettingsItem("\u23FB", autoTitle,
            autoStart ? LocalizedStrings.translate("Uključeno") : LocalizedStrings.translate("Isključeno"),
            new ActionClickListener(this, 24));
        // Strelice za promjenu kanala
        String arrowsTitle = LocalizedStrings.translate("Strelice ←/→ mijenjaju kanal");
        boolean arrows = BaseActivity.getStore().isArrowSwitchEnabled();
        SettingsItem mArrows = new SettingsItem("\u2194", arrowsTitle,
            arrows ? LocalizedStrings.translate("Uključeno") : LocalizedStrings.translate("Isključeno"),
            new ActionClickListener(this, 0));
        // Brzo otvaranje preko cijelog ekrana
        String fastOpenTitle = LocalizedStrings.translate("Brzo otvaranje preko cijelog ekrana");
        boolean fastOpen = BaseActivity.getStore().isFastOpenEnabled();
        SettingsItem mFastOpen = new SettingsItem("\u26A1", fastOpenTitle,
            fastOpen ? LocalizedStrings.translate("Uključeno") : LocalizedStrings.translate("Isključeno"),
            new ActionClickListener(this, 1));
        // Pregled kanala pri listanju
        String autoPrevTitle = LocalizedStrings.translate("Pregled kanala pri listanju");
        boolean autoPrev = ((SharedPreferences) BaseActivity.getStore().prefs).getBoolean("autoPrev", false);
        SettingsItem mAutoPrev = new SettingsItem("\uD83D\uDC41", autoPrevTitle,
            autoPrev ? LocalizedStrings.translate("Uključeno") : LocalizedStrings.translate("Isključeno"),
            new ActionClickListener(this, 2));
        // Povijest
        SettingsItem mClrCh = new SettingsItem("\uD83D\uDDD1", LocalizedStrings.translate("Obriši historiju kanala"), "", new ActionClickListener(this, 3));
        SettingsItem mClrM = new SettingsItem("\uD83D\uDDD1", LocalizedStrings.translate("Obriši historiju filmova"), "", new ActionClickListener(this, 5));
        SettingsItem mClrS = new SettingsItem("\uD83D\uDDD1", LocalizedStrings.translate("Obriši historiju serija"), "", new ActionClickListener(this, 6));
        // User-Agent / reset cache
        String ua = BaseActivity.getStore().getUserAgent();
        // length() is called with no null check, so getUserAgent must return non-null here. An
        // empty user agent is shown as "Zadani".
        SettingsItem mUa = new SettingsItem("\uD83C\uDF10", "User-Agent", (ua.length() == 0 ? LocalizedStrings.translate("Zadani") : ua), new ActionClickListener(this, 7));
        SettingsItem mCache = new SettingsItem("\u267B", LocalizedStrings.translate("Osvježi listu (keš)"), "", new ActionClickListener(this, 8));
        // O aplikaciji
        SettingsItem mAbout = new SettingsItem("\u2139", LocalizedStrings.translate("O aplikaciji"), "v1.20.0", new ActionClickListener(this, 9));

        // The array order is the grid order: 25 tiles, four per row, so this gives six full rows
        // and one last tile.
        SettingsItem[] all = {mLang,
            mTheme, mSwitch, mAdd, mPin, mUpd, mHide, mHideM, mHideS, mFmt, mPlayer, mSortCat, mSortChan, mTime, mScale, mAuto,
            mArrows, mFastOpen, mAutoPrev, mClrCh, mClrM, mClrS, mUa, mCache, mAbout};
        // ArrayWrapper adapts the array, and the ArrayList constructor copies it into a separate
        // list that becomes the adapter's items.
        adapter.items = new ArrayList<>(new ArrayWrapper(all, true));
        // Refreshes the whole grid, because every tile may have changed.
        adapter.notifyDataSetChanged();

        // An empty device key is shown as a dash after the MAC address line.
        String deviceKey = BaseActivity.getStore().getDeviceKey();
        ((TextView) b.second).setText(LocalizedStrings.format("MAC adresa: %s", BaseActivity.getStore().getMacAddress()) + "\nDevice Key: " + String.valueOf(deviceKey.length() == 0 ? "—" : deviceKey));

        // tekst o licenci
        String expStr;
        // A positive expiry is formatted with the default locale's date format. Zero or a negative
        // value shows "neograničeno" instead.
        if (BaseActivity.getStore().getExpiryMillis() > 0L) {
            DateFormat dateFormat = DateFormat.getDateInstance();
            long exp = BaseActivity.getStore().getExpiryMillis();
            expStr = dateFormat.format(new Date(exp));
        } else {
            expStr = LocalizedStrings.translate("neograničeno");
        }
        Map<String, String> statusLabels = MapsKt.mapOf(
            new Pair("active", LocalizedStrings.translate("Aktivan")),
            new Pair("trial", LocalizedStrings.translate("Probni period")),
            new Pair("expired", LocalizedStrings.translate("Isteklo"))
        );
        // Maps active, trial and expired to their labels. Any other status, or null, falls back to
        // "offline", and the status line also shows the base URL with "/manage" appended.
        String st = statusLabels.get(BaseActivity.getStore().getStatus());
        if (st == null) st = LocalizedStrings.translate("offline");
        ((TextView) b.third).setText(LocalizedStrings.format("Status uređaja: %1$s  ·  važi do: %2$s  ·  liste dodajete na %3$s", st, expStr, BaseActivity.getStore().getBaseUrl().concat("/manage")));
    }


    // === DIJALOZI ===

    public final void showChoiceDialog(String title, List<? extends Pair> options,
                                       String current, Z3.l_2 cb) {
        // The labels come from each pair's second value. sel is the index of the first pair whose
        // first value equals current, and -1 leaves no row checked. For example, sortOptions with
        // current "za" gives sel 2.
        AlertBuilder builder = new AlertBuilder(this).setTitle(title);
        String[] labels = new String[options.size()];
        int sel = -1;
        for (int i = 0; i < options.size(); i++) {
            labels[i] = (String) options.get(i).getSecond();
            if (sel == -1 && Intrinsics.areEqual(options.get(i).getFirst(), current)) sel = i;
        }
        AlertParams params = builder.params;
        params.mItems = labels;
        // One listener gets the callback, the full options list and the activity, so a clicked row
        // index can be related to its option pair.
        params.mOnClickListener = new DialogClickListener(cb, options, this);
        params.mCheckedItem = sel;
        params.mIsSingleChoice = true;
        builder.setNegativeButton(LocalizedStrings.translate("Odustani"), null);
        AlertDialog dlg = builder.show();
        // Fokusibilna stavka bez klika, da DPAD može navoditi kroz listu (TV).
        ListView lv = dlg.getListView();
        // The same focus setup as the hidden-category dialog. The list view is fetched only after
        // show, and a null list view skips the styling.
        if (lv != null) {
            Drawable selector = ContextCompat.getDrawable(dlg.getContext(), R.drawable.tv_focus_highlight);
            Intrinsics.checkNotNull(selector);
            lv.setSelector(selector);
            lv.setDrawSelectorOnTop(true);
            lv.setItemsCanFocus(false);
        }
    }

}
