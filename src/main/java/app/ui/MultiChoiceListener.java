/*
 * Keeps a caller-owned Set in step with a multi-choice dialog: checking an item adds
 * items.get(which) and unchecking removes it.
 */
package app.ui;

import android.content.DialogInterface;

import com.quanerix.tv.ui.SettingsActivity;

import java.util.ArrayList;
import java.util.Set;

// Multi-choice dialog listener that toggles items in a backing set.

public final class MultiChoiceListener implements DialogInterface.OnMultiChoiceClickListener {
    public final Set selected;
    public final ArrayList items;

    public MultiChoiceListener(Set selected, ArrayList items) {
        this.selected = selected;
        this.items = items;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which, boolean isChecked) {
        int unused = SettingsActivity.ZERO;
        if (isChecked) {
            // Set semantics make a repeated add or a remove of an absent item harmless.
            selected.add(items.get(which));
        } else {
            selected.remove(items.get(which));
        }
    }
}
