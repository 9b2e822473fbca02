package app.ui;

import android.view.View;
import android.widget.TextView;

import com.quanerix.tv.R;

public final class TextRowViewHolder extends D1.i0 {
    public final TextView primaryText;
    public final TextView secondaryText;
    public final TextView tertiaryText;

    /**
     * The layout must contain all three ids, or construction fails.
     */
    public TextRowViewHolder(View view) {
        super(view);
        View viewById = view.findViewById(R.id.rowTextPrimary);
        a4.g_2.d(viewById, "findViewById(...)");
        this.primaryText = (TextView) viewById;
        View viewById2 = view.findViewById(R.id.rowTextSubtitle);
        a4.g_2.d(viewById2, "findViewById(...)");
        this.secondaryText = (TextView) viewById2;
        View viewById3 = view.findViewById(R.id.rowTextValue);
        a4.g_2.d(viewById3, "findViewById(...)");
        this.tertiaryText = (TextView) viewById3;
    }
}
