/*
 * Click listener that calls PlaylistsActivity.setEditing with its BooleanRef and dialog binding,
 * passing false for kind 0 and true for any other kind.
 */
package app.ui;

import android.view.View;

import com.quanerix.tv.ui.PlaylistsActivity;

import kotlin.jvm.internal.Ref;
import m.i1_2;

public final class PlaylistVisibilityClickListener implements View.OnClickListener {

    /**
     * 0 passes false to setEditing, and any other value passes true.
     */
    public final int kind;
    /**
     * A Ref.BooleanRef, so setEditing receives a mutable flag rather than a copied boolean.
     */
    public final Ref.BooleanRef modeRef;
    public final i1_2 inputs;

    public PlaylistVisibilityClickListener(Ref.BooleanRef modeRef, i1_2 viewBinding, int kind) {
        this.kind = kind;
        this.modeRef = modeRef;
        this.inputs = viewBinding;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                PlaylistsActivity.setEditing(this.modeRef, this.inputs, false);
                break;
            default:
                PlaylistsActivity.setEditing(this.modeRef, this.inputs, true);
                break;
        }
    }
}
