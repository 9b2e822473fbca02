/*
 * Styles one list row for focus using the given style and card type. It sets a state-list
 * background on the row and makes its text views take the row's drawable state, so their color
 * state lists switch together with the background. It is applied to each ItemViewHolder passed in
 * and returns Unit.
 */
package app.ui;

import android.graphics.drawable.StateListDrawable;
import android.view.View;
import android.view.ViewParent;
import android.widget.TextView;

import com.quanerix.tv.ui.PlayerActivity;
import kotlin.Unit;

public final class TileFocusBinder implements Z3.l_2 {
    public final BaseActivity activity;
    public final ProviderException style;
    public final CardType theme;

    public TileFocusBinder(BaseActivity playerActivity, ProviderException providerException, CardType cardType) {
        this.activity = playerActivity;
        this.style = providerException;
        this.theme = cardType;
    }

    @Override
    public final Object b(Object obj) {
        int i = PlayerActivity.INITIAL_INDEX;
        ItemViewHolder itemViewHolder = (ItemViewHolder) obj;
        ThemeManager themeManager = ThemeManager.instance;
        ProviderException providerException = this.style;
        CardType cardType = this.theme;
        StateListDrawable stateDrawable = ThemeManager.instance.createStateDrawable(this.activity, providerException, cardType, false);
        View view = itemViewHolder.itemView;
        view.setBackground(stateDrawable);

        TextView textView = itemViewHolder.titleView;
        ViewParent parent = textView.getParent();
        View view2 = parent instanceof View ? (View) parent : null;
        // The title's direct container also duplicates the row's state unless it is the row
        // itself. Otherwise the state would stop at that container and the title would not react.
        if (view2 != null) {
            View view3 = view2 != view ? view2 : null;
            if (view3 != null) {
                view3.setDuplicateParentStateEnabled(true);
            }
        }
        textView.setDuplicateParentStateEnabled(true);

        textView.setTextColor(ThemeManager.textColorStateList(providerException, cardType, false, false, 12));

        // Number and count views may be absent and are then skipped. When present, they get a
        // color list built with the third argument true.
        TextView textView2 = itemViewHolder.numberView;
        if (textView2 != null) {
            textView2.setDuplicateParentStateEnabled(true);
            textView2.setTextColor(ThemeManager.textColorStateList(providerException, cardType, true, false, 8));
        }
        TextView textView3 = itemViewHolder.countView;
        if (textView3 != null) {
            textView3.setDuplicateParentStateEnabled(true);
            textView3.setTextColor(ThemeManager.textColorStateList(providerException, cardType, true, false, 8));
        }
        return Unit.INSTANCE;
    }
}
