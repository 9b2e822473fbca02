/*
 * Click handler for MainActivity's menu controls; the action number given to the constructor
 * decides what one click does. Actions cover the main entry button, adding a playlist, settings, a
 * device-info dialog, the exit dialog, server reconnects and opening content sections by type.
 * Action 3 builds its dialog in place: it gathers five label–value pairs about the device, the
 * account and the playlist. It adds one two-column TableRow per pair to the inflated infoTable,
 * then shows the dialog at half the screen width or at least 420 dp.
 */
package app.ui;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import app.iptv.AccountInfo;
import app.iptv.ChannelType;
import app.iptv.Playlist;
import app.iptv.PlaylistDownloader;
import app.iptv.PlaylistRepository;
import app.iptv.XtreamClient;
import com.quanerix.tv.R;
import com.quanerix.tv.ui.MainActivity;
import com.quanerix.tv.ui.NewActivity;
import com.quanerix.tv.ui.PlaylistsActivity;
import com.quanerix.tv.ui.SettingsActivity;
import com.quanerix.tv.ui.SubscriptionActivity;
import app.i18n.LocalizedStrings;
import kotlin.jvm.internal.Intrinsics;
import lang.LanguageManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;
import kotlin.Pair;
import kotlin.collections.ArraysKt;
import w2.ViewBindings;

public final class MainMenuClickListener implements View.OnClickListener {
    public final int action;
    public final MainActivity activity;

    public MainMenuClickListener(MainActivity mainActivity, int i) {
        this.action = i;
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        ChannelType channelType = ChannelType.LIVE;
        MainActivity mainActivity = this.activity;
        switch (this.action) {
            case 0:
                int i = MainActivity.ZERO;
                mainActivity.getClass();
                // An expired account always goes to the subscription screen, whether or not a
                // playlist is loaded.
                if (BaseActivity.getStore().getAccountStatus().equals("expired")) {
                    mainActivity.updateFooter();
                    mainActivity.startActivity(new Intent(mainActivity, (Class<?>) SubscriptionActivity.class));
                    return;
                } else if (PlaylistDownloader.settings == null) {
                    Playlist pickPlaylist = MainActivity.pickPlaylist();
                    if (pickPlaylist != null) {
                        mainActivity.loadPlaylist(pickPlaylist, false);
                        return;
                    } else {
                        mainActivity.showDeviceInfo();
                        return;
                    }
                } else {
                    // With settings already present, the NewActivity screen opens directly.
                    mainActivity.startActivity(new Intent(mainActivity, (Class<?>) NewActivity.class));
                    return;
                }
            case 1:
                int i2 = MainActivity.ZERO;
                mainActivity.startActivity(new Intent(mainActivity, (Class<?>) PlaylistsActivity.class).putExtra("add", true));
                return;
            case 2:
                int i3 = MainActivity.ZERO;
                mainActivity.startActivity(new Intent(mainActivity, (Class<?>) SettingsActivity.class));
                return;
            case 3:
                int i4 = MainActivity.ZERO;
                mainActivity.getClass();
                PlaylistRepository playlistRepository = PlaylistDownloader.settings;
                // Null-safe chain: with no repository or no provider, accountInfo stays null and
                // the playlist-expiry row shows a dash.
                XtreamClient xtreamClient = playlistRepository != null ? playlistRepository.provider : null;
                AccountInfo accountInfo = xtreamClient != null ? xtreamClient.account : null;
                // Dates use the device's default locale, in day/month/year order.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
                Pair macRow = new Pair(LocalizedStrings.translate("MAC adresa"), BaseActivity.getStore().getMacAddress());
                String deviceKey = BaseActivity.getStore().getDeviceKey();
                // An empty device key is shown as a dash rather than a blank cell.
                Pair deviceKeyRow = new Pair("Device Key", !(deviceKey.length() == 0) ? deviceKey : "—");
                String status = BaseActivity.getStore().getAccountStatus();
                String str;
                // Switch on a String: the hash picks a case, then equals confirms the exact value.
                // Any other status, including a hash match with a different string, falls back to
                // "Nepoznato (offline)", which is then passed through translate.
                switch (status.hashCode()) {
                    case -1422950650:
                        str = !status.equals("active") ? "Nepoznato (offline)" : "Aktiviran";
                        break;
                    case -1309235419:
                        str = !status.equals("expired") ? "Nepoznato (offline)" : "Isteklo";
                        break;
                    case 110628630:
                        if (status.equals("trial")) {
                            str = "Probni period";
                            break;
                        }
                        str = "Nepoznato (offline)";
                        break;
                    default:
                        str = "Nepoznato (offline)";
                        break;
                }
                Pair statusRow = new Pair(LocalizedStrings.translate("Stanje računa"), LocalizedStrings.translate(str));
                // Expiry precedence: a positive stored expiry is read as epoch milliseconds and
                // formatted as a date. Otherwise an "active" account gets the translated
                // "Doživotno", and any other status gets a dash.
                Pair expiryRow = new Pair(LocalizedStrings.translate("Datum isteka"), BaseActivity.getStore().getExpiryTime() > 0 ? simpleDateFormat.format(new Date(BaseActivity.getStore().getExpiryTime())) : BaseActivity.getStore().getAccountStatus().equals("active") ? LocalizedStrings.translate("Doživotno") : "—");
                String playlistExpiresLabel = LocalizedStrings.translate("Lista ističe");
                String str2;
                if (accountInfo != null) {
                    long j = accountInfo.expires;
                    // A playlist expiry of zero or less shows the translated "Neograničeno"; with
                    // no account info the cell is a dash.
                    str2 = j > 0 ? simpleDateFormat.format(new Date(j)) : LocalizedStrings.translate("Neograničeno");
                } else {
                    str2 = "—";
                }
                // Table rows appear in this array's order: MAC, device key, status, account
                // expiry, playlist expiry.
                Iterable rows = ArraysKt.asList(new Pair[]{macRow, deviceKeyRow, statusRow, expiryRow, new Pair(playlistExpiresLabel, str2)});
                View inflate = mainActivity.getLayoutInflater().inflate(R.layout.dialog_device_info, (ViewGroup) null, false);
                // A layout without infoTable yields null here, which ends in the
                // NullPointerException after this block.
                TableLayout tableLayout = ViewBindings.findChildViewById(inflate, R.id.infoTable);
                if (tableLayout != null) {
                    // The inflated root is cast to LinearLayout, so the layout's root must be one.
                    LinearLayout linearLayout = (LinearLayout) inflate;
                    ArrayList arrayList = LanguageManager.languages;
                    // The dynamic rows are added after this call; their texts were already
                    // translated when the pairs were built.
                    LanguageManager.applyTranslations(linearLayout);
                    Iterator it = rows.iterator();
                    while (it.hasNext()) {
                        Pair row = (Pair) it.next();
                        String str3 = (String) row.getFirst();
                        String str4 = (String) row.getSecond();
                        TableRow tableRow = new TableRow(mainActivity);
                        TextView textView = new TextView(mainActivity);
                        textView.setText(str3);
                        textView.setTextSize(16.0f);
                        textView.setTextColor(-1644816);
                        // Both cells share one style: text size 16 and padding of 10 above and
                        // below and 16 on the right.
                        textView.setPadding(0, 10, 16, 10);
                        tableRow.addView(textView);
                        TextView textView2 = new TextView(mainActivity);
                        textView2.setText(str4);
                        textView2.setTextSize(16.0f);
                        textView2.setTextColor(-1644816);
                        textView2.setPadding(0, 10, 16, 10);
                        tableRow.addView(textView2);
                        tableLayout.addView(tableRow);
                    }
                    g.j_2 builder = new g.j_2(mainActivity);
                    builder.setView(linearLayout);
                    g.k_2 dialog = builder.create();
                    Intrinsics.checkNotNullExpressionValue(dialog, "create(...)");
                    Window window = dialog.getWindow();
                    if (window != null) {
                        window.setBackgroundDrawable(new ColorDrawable(0));
                    }
                    // Made focusable so it can take focus and be clicked without touch; the click
                    // listener is built with the dialog.
                    linearLayout.setFocusable(true);
                    linearLayout.setOnClickListener(new androidx.mediarouter.app.b_2(dialog, 2));
                    dialog.show();
                    Window window2 = dialog.getWindow();
                    if (window2 != null) {
                        // Width is half the screen width, raised to 420 dp if smaller. For
                        // example, 1920 px at density 2.0 gives 960 against 840, so 960 is used;
                        // 1280 px at 2.0 gives 640 against 840, so 840 is used.
                        int i5 = (int) (mainActivity.getResources().getDisplayMetrics().widthPixels * 0.5d);
                        int i6 = (int) (420 * mainActivity.getResources().getDisplayMetrics().density);
                        if (i5 < i6) {
                            i5 = i6;
                        }
                        window2.setLayout(i5, -2);
                        return;
                    }
                    return;
                }
                // Reached only when infoTable is missing; the message names the resource of the
                // missing ID.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.infoTable)));
            case 4:
                int i7 = MainActivity.ZERO;
                mainActivity.showExitDialog();
                return;
            case 5:
                int i8 = MainActivity.ZERO;
                mainActivity.startActivity(new Intent(mainActivity, (Class<?>) SettingsActivity.class));
                return;
            case 6:
                int i9 = MainActivity.ZERO;
                // Actions 6 and 7 behave the same: both reconnect with the flag set to true.
                mainActivity.connectToServer(true);
                return;
            case 7:
                int i10 = MainActivity.ZERO;
                mainActivity.connectToServer(true);
                return;
            case 8:
                int i11 = MainActivity.ZERO;
                // Actions 8 to 11 open a section by ChannelType; 8 and 11 both open LIVE and
                // differ only in the boolean flag.
                mainActivity.openSection(channelType, false);
                return;
            case 9:
                int i12 = MainActivity.ZERO;
                mainActivity.openSection(ChannelType.MOVIE, false);
                return;
            case 10:
                int i13 = MainActivity.ZERO;
                mainActivity.openSection(ChannelType.SERIES, false);
                return;
            case 11:
                int i14 = MainActivity.ZERO;
                mainActivity.openSection(channelType, true);
                return;
            default:
                int i15 = MainActivity.ZERO;
                // Any action outside 0 to 11 opens PlaylistsActivity without the "add" extra.
                mainActivity.startActivity(new Intent(mainActivity, (Class<?>) PlaylistsActivity.class));
                return;
        }
    }
}
