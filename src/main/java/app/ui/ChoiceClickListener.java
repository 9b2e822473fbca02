/*
 * Dialog click handler for the app-language picker, with two variants chosen by the constructor.
 * Variant 0 writes the clicked index into the shared IntRef, dismisses the dialog and applies it.
 * Variant 1 applies whatever index the IntRef already holds. Both pass the same four captured
 * values to BaseActivity.applyLanguageChoice.
 */
package app.ui;

import android.content.DialogInterface;

import java.util.ArrayList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;


public final class ChoiceClickListener implements DialogInterface.OnClickListener {
    public final int $r8$classId;
    public final Ref.IntRef $selected;
    public final BaseActivity $this_setAppLanguage$inlined;
    public final ArrayList $languages$inlined;
    public final Function0 $saveAndApply;

    public ChoiceClickListener(Ref.IntRef intRef, BaseActivity baseActivity, ArrayList arrayList, Function0 callback) {
        this.$r8$classId = 0;
        this.$selected = intRef;
        this.$this_setAppLanguage$inlined = baseActivity;
        this.$languages$inlined = arrayList;
        this.$saveAndApply = callback;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.$r8$classId) {
            case 0:
                // The IntRef is shared with whoever built this listener, so the new index is
                // visible to them after the click.
                this.$selected.element = i;
                dialogInterface.dismiss();
                BaseActivity.applyLanguageChoice(this.$selected, this.$this_setAppLanguage$inlined, this.$languages$inlined, this.$saveAndApply);
                return;
            default:
                // The which argument i is ignored here; the IntRef is left unchanged.
                BaseActivity.applyLanguageChoice(this.$selected, this.$this_setAppLanguage$inlined, this.$languages$inlined, this.$saveAndApply);
                return;
        }
    }

    public ChoiceClickListener(BaseActivity baseActivity, ArrayList arrayList, Ref.IntRef intRef, Function0 callback) {
        this.$r8$classId = 1;
        this.$this_setAppLanguage$inlined = baseActivity;
        this.$languages$inlined = arrayList;
        this.$selected = intRef;
        this.$saveAndApply = callback;
    }
}
