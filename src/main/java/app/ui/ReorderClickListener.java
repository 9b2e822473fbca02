/*
 * Handles clicks for ReorderActivity, chosen by variant. 0 simply finishes the activity, while any
 * other value drops the saved custom order, confirms with a localized toast and finishes.
 */
package app.ui;

import android.view.View;

import com.quanerix.tv.ui.ReorderActivity;

import data.AppSettings;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import app.i18n.LocalizedStrings;

/**
 * Both variants finish the activity; only the non-zero variant writes to the store.
 */
public final class ReorderClickListener implements View.OnClickListener {
    public final int variant;
    public final ReorderActivity activity;

    public ReorderClickListener(ReorderActivity reorderActivity, int i) {
        this.variant = i;
        this.activity = reorderActivity;
    }

    @Override
    public final void onClick(View view) {
        ReorderActivity reorderActivity = this.activity;
        switch (this.variant) {
            case 0:
                int i = ReorderActivity.DEFAULT_POSITION;
                reorderActivity.finish();
                return;
            default:
                // Reset to the default order by saving an empty list
                reorderActivity.orderChanged = false;
                AppSettings store = BaseActivity.getStore();
                String str = reorderActivity.orderKey;
                // orderKey must be set before this click. If it is not,
                // UninitializedPropertyAccessException is thrown after orderChanged was already
                // cleared, and nothing is saved or closed.
                if (str != null) {
                    store.saveList(str, CollectionsKt.emptyList());
                    reorderActivity.showToast(LocalizedStrings.localize("Vraćen zadani redoslijed"));
                    reorderActivity.finish();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("orderKey");
                throw null;
        }
    }
}
