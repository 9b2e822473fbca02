/*
 * Holds a settings-style list row for a RecyclerView. The three TextViews are looked up once by id
 * and cached in the holder. The null checks make a layout that lacks any of the ids fail at
 * construction rather than at bind time.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;

import com.quanerix.tv.R;
import kotlin.jvm.internal.Intrinsics;

public final class TextRowViewHolder extends RecyclerView.ViewHolder {
    public final TextView primaryText;
    public final TextView secondaryText;
    public final TextView tertiaryText;

    public TextRowViewHolder(View view) {
        super(view);
        // A null lookup throws NullPointerException here instead of leaving a null field.
        View viewById = view.findViewById(R.id.rowTextPrimary);
        Intrinsics.checkNotNullExpressionValue(viewById, "findViewById(...)");
        this.primaryText = (TextView) viewById;
        View viewById2 = view.findViewById(R.id.rowTextSubtitle);
        Intrinsics.checkNotNullExpressionValue(viewById2, "findViewById(...)");
        this.secondaryText = (TextView) viewById2;
        View viewById3 = view.findViewById(R.id.rowTextValue);
        Intrinsics.checkNotNullExpressionValue(viewById3, "findViewById(...)");
        this.tertiaryText = (TextView) viewById3;
    }
}
