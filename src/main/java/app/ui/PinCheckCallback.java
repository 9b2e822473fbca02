/*
 * Receives an entered PIN for a locked category in BrowseActivity and compares it with the stored
 * "ppin" value, which defaults to "0000". On a match it adds the category to the activity's
 * in-memory unlockedCategories set without touching the persisted locked set. It then rebuilds the
 * category list and selects the position captured at construction.
 */
package app.ui;

import android.content.SharedPreferences;

import com.quanerix.tv.ui.BrowseActivity;

import app.i18n.LocalizedStrings;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class PinCheckCallback implements Z3.l_2 {
    public final BrowseActivity activity;
    public final String category;
    public final int position;

    public PinCheckCallback(BrowseActivity activity, String category, int position) {
        this.activity = activity;
        this.category = category;
        this.position = position;
    }

    @Override
    public final Object b(Object obj) {
        String input = (String) obj;
        Intrinsics.checkNotNullParameter(input, "pin");
        BrowseActivity browseActivity = this.activity;
        SharedPreferences prefs = (SharedPreferences) BaseActivity.getStore().prefs;
        String string = prefs.getString("ppin", "0000");
        // A null stored value also falls back to "0000". A wrong PIN only shows a toast, and the
        // category stays locked.
        if (!input.equals(string != null ? string : "0000")) {
            browseActivity.showToast(LocalizedStrings.translate("Pogre\u0161an PIN"));
        } else {
            browseActivity.unlockedCategories.add(this.category);
            browseActivity.rebuildCategories();
            int position = this.position;
            // The captured position is used after rebuildCategories, so it must still point at the
            // same category in the rebuilt list.
            browseActivity.selectCategory(position, true);
        }
        return Unit.INSTANCE;
    }
}
