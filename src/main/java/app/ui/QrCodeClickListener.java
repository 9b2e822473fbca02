/*
 * Click listener for PlaylistsActivity with two kinds. Kind 0 opens a link with a VIEW intent: the
 * "qr_playlist" preference if it is non-empty, otherwise a "/manage" URL built from the server
 * URL, MAC and device key. If starting the intent throws, the same link is shown as a QR image in
 * a dialog. Any other kind calls showAddPlaylistDialog, which PlaylistAdapter attaches to its
 * extra row.
 */
package app.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import com.quanerix.tv.ui.PlaylistsActivity;

import java.net.URLEncoder;

import app.i18n.LocalizedStrings;
import data.AppSettings;
import kotlin.text.StringsKt;

public final class QrCodeClickListener implements View.OnClickListener {

    public final int kind;
    public final PlaylistsActivity activity;

    public QrCodeClickListener(PlaylistsActivity playlistsActivity, int kind) {
        this.kind = kind;
        this.activity = playlistsActivity;
    }

    @Override
    public final void onClick(View view) {
        try {
            switch (this.kind) {
                case 0:
                    PlaylistsActivity playlistsActivity = this.activity;
                    AppSettings appSettingsStore = BaseActivity.getStore();
                    SharedPreferences prefs = (SharedPreferences) appSettingsStore.prefs;
                    String string = prefs.getString("qr_playlist", "");
                    // A null result is normalised to empty, which selects the built URL below.
                    if (string == null) {
                        string = "";
                    }
                    String url = string;

                    if (url.length() == 0) {
                        // Trailing slashes are removed before "/manage" is appended. MAC and key
                        // are URL-encoded, so a ':' in the MAC becomes %3A.
                        String host = StringsKt.trimEnd(appSettingsStore.getServerUrl(), '/');
                        String mac = URLEncoder.encode(appSettingsStore.getMac(), "UTF-8");
                        String key = URLEncoder.encode(appSettingsStore.getDeviceKey(), "UTF-8");
                        url = host + "/manage?mac=" + mac + "&key=" + key;
                    }
                    try {
                        // Any Exception from startActivity, such as ActivityNotFoundException when
                        // no app handles the link, switches to the QR fallback.
                        playlistsActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                    } catch (Exception e) {
                        // No browser available: show the link as a QR code instead.
                        ImageView iv = new ImageView(playlistsActivity);
                        iv.setImageBitmap(QrCodeRenderer.render(url));
                        // -1 is opaque white as an ARGB int; together with the padding it puts a
                        // white border around the code.
                        iv.setBackgroundColor(-1);
                        // The padding is 12 dp converted to pixels and truncated, so a density of
                        // 2.0 gives 24 px.
                        int padPx = (int) (12 * iv.getResources().getDisplayMetrics().density);
                        iv.setPadding(padPx, padPx, padPx, padPx);

                        String qrTitle = LocalizedStrings.translate("Skenirajte QR za dodavanje liste");
                        AlertDialog.Builder builder = new AlertDialog.Builder(playlistsActivity).setTitle(qrTitle).setView(iv);
                        String okText = LocalizedStrings.translate("U redu");
                        // A null listener means the button only closes the dialog.
                        builder.setPositiveButton(okText, null);
                        builder.show();
                    }
                    break;
                default:
                    this.activity.showAddPlaylistDialog();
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
