/*
 * Handles a button on the episodes screen. Kind 0 closes the activity. Any other kind toggles the
 * current show in the favorites store, shows a localized toast for the new state and refreshes the
 * favorite button.
 */
package app.ui;

import android.view.View;

import com.quanerix.tv.ui.EpisodesActivity;

import app.i18n.LocalizedStrings;
import data.AppSettings;
import app.iptv.StreamItem;
import kotlin.jvm.internal.Intrinsics;

/**
 * A click listener adapter.
 */
public final class EpisodesClickListener implements View.OnClickListener {
    public final int kind;
    public final EpisodesActivity activity;

    public EpisodesClickListener(EpisodesActivity episodesActivity, int kind) {
        this.kind = kind;
        this.activity = episodesActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                activity.finish();
                return;
            }
            default: {
                AppSettings repository = BaseActivity.getStore();
                StreamItem item = activity.show;
                // The show must be set before this click; otherwise an uninitialized-property
                // exception is thrown.
                if (item == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("s");
                    throw null;
                }
                // The boolean from toggleFavorite picks which of two messages is shown, so the
                // toast matches the stored state.
                activity.showToast(LocalizedStrings.get(repository.toggleFavorite(item) ? "Dodano u favorite" : "Uklonjeno iz favorita"));
                activity.updateFavoriteButton();
                return;
            }
        }
    }
}
