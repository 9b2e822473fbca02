/*
 * Dispatches dialog button clicks according to matchIndex and the type of target. Index 0 calls
 * a() on a MenuAction. Index 1 invokes the Function0 stored at the clicked position of an
 * ArrayList. Index 2 opens the app's overlay-permission settings screen, retries with the generic
 * screen, and falls back to an explanatory dialog. Any other index tries several settings intents
 * in turn and stops at the first one that starts.
 */
package app.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;
import com.quanerix.tv.ui.PlayerActivity;
import com.quanerix.tv.ui.SettingsActivity;

import java.util.ArrayList;
import java.util.List;

import app.i18n.LocalizedStrings;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;

// Generic click handler for dialogs and buttons.
// Each case is the body of a separate lambda from the activities.

public final class ClickHandler implements DialogInterface.OnClickListener {
    public final int matchIndex;
    /**
     * Its runtime type must match what matchIndex expects, or the casts below throw
     * ClassCastException.
     */
    public final Object target;

    public ClickHandler(Object target, int matchIndex) {
        this.matchIndex = matchIndex;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Unit unit = Unit.INSTANCE;
        switch (matchIndex) {
            case 0: {
                ((MenuAction) this.target).a();
                return;
            }
            case 1: {
                int unused = PlayerActivity.INITIAL_INDEX;
                ((Function0) ((ArrayList) this.target).get(which)).invoke();
                return;
            }
            case 2: {
                int unused2 = SettingsActivity.ZERO;
                SettingsActivity activity = (SettingsActivity) this.target;
                // The "package:" URI points the screen at this app's own entry.
                Intent intent = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", Uri.parse("package:" + activity.getPackageName()));
                Object obj;
                try {
                    activity.startActivity(intent);
                    obj = unit;
                } catch (Throwable th) {
                    // The exception, such as no activity handling the intent, is wrapped as a
                    // failure result instead of propagating.
                    obj = ResultKt.createFailure(th);
                }
                // The unscoped retry runs only when O3.f_2.a returns non-null for the first
                // attempt's result.
                if (O3.f_2.a(obj) != null) {
                    try {
                        activity.startActivity(new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION"));
                        obj = unit;
                    } catch (Throwable th2) {
                        obj = ResultKt.createFailure(th2);
                    }
                    if (O3.f_2.a(obj) != null) {
                        // Last resort: a dialog with only a dismiss button that tells the user
                        // where to grant the permission by hand.
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle(LocalizedStrings.get("Dozvola"));
                        builder.setMessage(LocalizedStrings.get("Ovaj TV nema ekran za tu dozvolu. Otvorite Postavke TV-a → Aplikacije → Posebni pristup → Prikaz preko drugih aplikacija → IPTV Player App."));
                        builder.setPositiveButton(LocalizedStrings.get("U redu"), null);
                        builder.show();
                        return;
                    }
                    return;
                }
                return;
            }
            default: {
                Activity ctx = (Activity) this.target;
                // Tried in order: the per-app unknown-sources screen, then security settings, then
                // the top-level settings screen.
                for (Intent intent : (List<Intent>) ArraysKt.asList(new Intent[]{new Intent("android.settings.MANAGE_UNKNOWN_APP_SOURCES", Uri.parse("package:" + ctx.getPackageName())), new Intent("android.settings.SECURITY_SETTINGS"), new Intent("android.settings.SETTINGS")})) {
                    Object result;
                    try {
                        ctx.startActivity(intent);
                        result = unit;
                    } catch (Throwable th3) {
                        result = ResultKt.createFailure(th3);
                    }
                    // The first intent that starts without throwing ends the loop. If all three
                    // fail, the method returns without telling the user.
                    if (!(result instanceof kotlin.Result.Failure)) {
                        return;
                    }
                }
                return;
            }
        }
    }
}
