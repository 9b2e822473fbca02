/*
 * Lists saved playlists in a three-column grid and shows the device's license, plan, account and
 * device-id details. onCreate binds the layout, wires the grid adapter and add button, and fills
 * the license panel and the playlist list. It opens the add-playlist dialog when the launching
 * intent carries the "add" extra, then starts PlaylistsLoader in the lifecycle scope. Inside the
 * add dialog, the input mode lives in one Ref.BooleanRef shared by setEditing and the click
 * listeners, so every mode switch works on the same state.
 */
package com.quanerix.tv.ui;

import kotlin.collections.CollectionsKt;
import kotlin.collections.ArraysKt;
import kotlin.collections.EmptyList;
import kotlin.coroutines.EmptyCoroutineContext;

import lang.LanguageManager;

import kotlin.jvm.internal.Ref;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quanerix.tv.R;

import databinding.PlaylistsBinding;

import app.ui.QrCodeClickListener;
import app.ui.BaseActivity;
import screen.LicenseInfo;
import app.ui.PlaylistAdapter;
import app.ui.PlaylistVisibilityClickListener;
import app.ui.PlaylistsLoader;
import app.ui.AddPlaylistClickListener;

import tasks.PostedAction;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import java.text.DateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import m.i1_2;

import w2.ViewBindings;

import app.i18n.LocalizedStrings;

public final class PlaylistsActivity extends BaseActivity {
    public PlaylistsBinding binding;
    /**
     * Server playlists followed by user playlists, as built by reloadPlaylists; the list stays
     * empty until onCreate calls it.
     */
    public List playlists = EmptyList.INSTANCE;
    public final PlaylistAdapter adapter;
    /**
     * Compared with the device id length to detect an empty id.
     */
    public static final int EMPTY_COUNT = 0;

    public PlaylistsActivity() {
        this.adapter = new PlaylistAdapter(this);
    }

    /**
     * Switches the add-dialog form between two modes. When editing is true, the view in form.r is
     * hidden, the views in form.n, form.s and form.p are shown, form.m is dimmed to half opacity
     * and form.q is fully opaque; false reverses all of this. The flag is written to editState
     * first, so anything sharing that box sees the current mode.
     */
    public static final void setEditing(Ref.BooleanRef editState, i1_2 form, boolean editing) {
        editState.element = editing;
        ((EditText) form.r).setVisibility(editing ? 8 : 0);
        EditText s = (EditText) form.s;
        EditText p = (EditText) form.p;
        Iterator iterator = ArraysKt.asList(new EditText[]{(EditText) form.n, s, p}).iterator();
        while (iterator.hasNext()) {
            ((EditText) iterator.next()).setVisibility(editing ? 0 : 8);
        }
        float alpha = editing ? 0.5F : 1.0F;
        ((TextView) form.m).setAlpha(alpha);
        float otherAlpha = !editing ? 0.5F : 1.0F;
        ((TextView) form.q).setAlpha(otherAlpha);
    }

    public final void showAddPlaylistDialog() {
        // Required views are looked up one by one, with i recording each ID before its lookup so
        // the exception at the end names the missing one.
        View sv = LayoutInflater.from(this).inflate(R.layout.modal_add_plist, null, false);
        int i = R.id.aliasInput;
        EditText aliasInput = ViewBindings.findChildViewById(sv, R.id.aliasInput);
        if (aliasInput != null) {
            i = R.id.backEpgInput;
            EditText backInput = ViewBindings.findChildViewById(sv, R.id.backEpgInput);
            if (backInput != null) {
                i = R.id.btnAdd;
                EditText editAdd = ViewBindings.findChildViewById(sv, R.id.btnAdd);
                if (editAdd != null) {
                    i = R.id.btnFiles;
                    TextView btnFiles = ViewBindings.findChildViewById(sv, R.id.btnFiles);
                    if (btnFiles != null) {
                        i = R.id.btnUrl;
                        TextView btnUrl = ViewBindings.findChildViewById(sv, R.id.btnUrl);
                        if (btnUrl != null) {
                            i = R.id.urlInput;
                            EditText urlInput = ViewBindings.findChildViewById(sv, R.id.urlInput);
                            if (urlInput != null) {
                                i = R.id.urlInput2;
                                EditText urlInput2 = ViewBindings.findChildViewById(sv, R.id.urlInput2);
                                if (urlInput2 != null) {
                                    ScrollView svContainer = (ScrollView) sv;
                                    // Gathers the dialog's views into one object that is handed to
                                    // setEditing and to both kinds of click listener.
                                    i1_2 form = new i1_2();
                                    form.n = aliasInput;
                                    form.o = backInput;
                                    form.p = editAdd;
                                    form.m = btnFiles;
                                    form.q = btnUrl;
                                    form.r = urlInput;
                                    form.s = urlInput2;
                                    LanguageManager.apply(svContainer);
                                    // A single mutable flag shared by both mode buttons and the
                                    // save handler, so they all agree on the current mode.
                                    Ref.BooleanRef editState = new Ref.BooleanRef();
                                    btnFiles.setOnClickListener(new PlaylistVisibilityClickListener(editState, form, 0));
                                    btnUrl.setOnClickListener(new PlaylistVisibilityClickListener(editState, form, 1));
                                    // The dialog opens in non-editing mode: form.r is visible, and
                                    // form.n, form.s and form.p are hidden.
                                    setEditing(editState, form, false);
                                    g.j_2 addPlaylistDialog = new g.j_2(this).setTitle(LocalizedStrings.text("Dodaj listu")).setView(svContainer);
                                    // Both buttons start with no listener; the positive button
                                    // gets its handler once the dialog has been created.
                                    addPlaylistDialog.b(LocalizedStrings.text("Sačuvaj"), null);
                                    addPlaylistDialog.a(LocalizedStrings.text("Odustani"), null);
                                    g.k_2 dialog = addPlaylistDialog.c();
                                    // Replace the positive button's handler so the dialog only closes after validation
                                    dialog.i(-1).setOnClickListener(new AddPlaylistClickListener(form, editState, this, dialog, 0));
                                    // backInput keeps focus in either mode, because setEditing
                                    // never changes its visibility.
                                    backInput.requestFocus();
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup above returned null; i names the missing ID.
        throw new NullPointerException("Missing required view with ID: ".concat(sv.getResources().getResourceName(i)));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View inflate = getLayoutInflater().inflate(R.layout.activity_playlists, null, false);
        // Same pattern as the dialog: i2 is set before each lookup so a missing view is reported
        // by its ID.
        int i2 = R.id.viewState;
        ImageView imageView = ViewBindings.findChildViewById(inflate, R.id.viewState);
        if (imageView != null) {
            i2 = R.id.plistsRv;
            RecyclerView recyclerView = ViewBindings.findChildViewById(inflate, R.id.plistsRv);
            if (recyclerView != null) {
                i2 = R.id.txtState;
                TextView textView = ViewBindings.findChildViewById(inflate, R.id.txtState);
                if (textView != null) {
                    i2 = R.id.txtState2;
                    TextView textView2 = ViewBindings.findChildViewById(inflate, R.id.txtState2);
                    if (textView2 != null) {
                        i2 = R.id.viewState2;
                        TextView textView3 = ViewBindings.findChildViewById(inflate, R.id.viewState2);
                        if (textView3 != null) {
                            i2 = R.id.viewState3;
                            TextView textView4 = ViewBindings.findChildViewById(inflate, R.id.viewState3);
                            if (textView4 != null) {
                                i2 = R.id.viewState4;
                                TextView textView5 = ViewBindings.findChildViewById(inflate, R.id.viewState4);
                                if (textView5 != null) {
                                    i2 = R.id.viewState5;
                                    TextView textView6 = ViewBindings.findChildViewById(inflate, R.id.viewState5);
                                    if (textView6 != null) {
                                        i2 = R.id.viewState6;
                                        TextView textView7 = ViewBindings.findChildViewById(inflate, R.id.viewState6);
                                        if (textView7 != null) {
                                            LinearLayout layout = (LinearLayout) inflate;
                                            this.binding = new PlaylistsBinding(layout, recyclerView, textView, textView2, textView3,
                                                    textView4, textView5, textView6, textView7);
                                            setContentView(layout);
                                            // Three columns per grid row.
                                            GridLayoutManager manager = new GridLayoutManager(this, 3);
                                            this.binding.playlistsList.setLayoutManager(manager);
                                            this.binding.playlistsList.setAdapter(this.adapter);
                                            this.binding.addButton.setOnClickListener(new QrCodeClickListener(this, 0));
                                            // The license panel and playlist list are filled
                                            // first, so a requested add dialog opens over a
                                            // populated screen.
                                            this.updateLicenseInfo();
                                            this.reloadPlaylists();
                                            // A missing extra counts as false, so the dialog opens
                                            // only when the caller sets "add" to true.
                                            if (getIntent().getBooleanExtra("add", false)) {
                                                this.showAddPlaylistDialog();
                                            }
                                            // Runs in the lifecycle scope, so the loader is
                                            // cancelled together with the activity.
                                            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PlaylistsLoader(this, null));
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
    }

    public final void reloadPlaylists() {
        // Server playlists (key "srvPl") come first, with user playlists appended into a new list;
        // the adapter is then told that the whole data set changed.
        List srv = BaseActivity.preferences().playlists("srvPl", false);
        List usr = BaseActivity.preferences().userPlaylists();
        playlists = CollectionsKt.plus(srv, usr);
        adapter.notifyDataSetChanged();
        // Posted to the grid so the action runs on a later UI-thread pass, after the data change
        // has been applied.
        Runnable runnable = new PostedAction(this, 12);
        binding.playlistsList.post(runnable);
    }

    public final void updateLicenseInfo() {
        PlaylistsBinding b = binding;
        // Read once up front, although only the trial branch uses it.
        int b_daysLeft = LicenseInfo.daysLeft(BaseActivity.preferences());
        String b_status = BaseActivity.preferences().licenseStatus();
        // A String switch throws NullPointerException if licenseStatus returns null; any status
        // other than the three listed falls to the default messages.
        switch (b_status) {
            case "active":
                b.statusTitle.setText(LocalizedStrings.text("Vaš uređaj je aktiviran"));
                // An expiry above 0 is shown as a date in the device's default date style; 0 or
                // less selects the fixed text without a date.
                String planExp = BaseActivity.preferences().licenseExpiry() > 0L
                        ? LocalizedStrings.format("Licenca važi do %s.",
                        DateFormat.getDateInstance().format(new Date(BaseActivity.preferences().licenseExpiry())))
                        : LocalizedStrings.text("Doživotna licenca.");
                b.statusText.setText(planExp);
                break;
            case "expired":
                b.statusTitle.setText(LocalizedStrings.text("Probni period je istekao"));
                // The price is optional: a null or empty value picks the text without a price,
                // while any non-empty price is inserted into the longer sentence.
                String price = ((SharedPreferences) BaseActivity.preferences().sharedPreferences).getString("price", "");
                if (price == null) {
                    price = "";
                }
                String b_price = price.length() > 0
                        ? LocalizedStrings.format("Aktivirajte uređaj – doživotna licenca %s.", price)
                        : LocalizedStrings.text("Aktivirajte uređaj.");
                b.statusText.setText(b_price);
                break;
            case "trial":
                b.statusTitle.setText(LocalizedStrings.text("Vaš uređaj je u probnom periodu"));
                int b_days = b_daysLeft;
                // Exactly 1 day gets its own sentence; every other count, including 0 or a
                // negative number, goes into the %s template.
                String daysLeft = b_days == 1
                        ? LocalizedStrings.text("Aplikaciju možete besplatno koristiti još 1 dan.")
                        : LocalizedStrings.format("Aplikaciju možete besplatno koristiti još %s dana.", Integer.valueOf(b_daysLeft));
                b.statusText.setText(daysLeft);
                break;
            default:
                b.statusTitle.setText(LocalizedStrings.text("Server nedostupan"));
                b.statusText.setText(LocalizedStrings.text("Provjerite internet vezu."));
                break;
        }
        String planLabel = LicenseInfo.planLabel(BaseActivity.preferences());
        b.planText.setText(planLabel);
        String account = BaseActivity.preferences().accountName();
        b.accountText.setText(account);
        String deviceId = BaseActivity.preferences().deviceId();
        // An empty device id shows a dash instead of a blank field.
        String deviceText = deviceId.length() == EMPTY_COUNT ? "—" : deviceId;
        b.deviceIdText.setText(deviceText);
        b.versionText.setText("v1.20.0");
    }
}
