/*
 * Styles one ItemViewHolder for a BrowseActivity list when b() is called, using ThemeManager with
 * the stored ProviderException and CardType. It gives the item view a state drawable background
 * and gives the title, number and subtitle texts color state lists. Child views copy the item
 * view's drawable state through setDuplicateParentStateEnabled, so their colours change together
 * with the background when the row is focused or pressed. The optional number, subtitle and
 * progress views are skipped when absent, and the call returns Unit.
 */
package app.ui;

import android.graphics.drawable.StateListDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.quanerix.tv.ui.BrowseActivity;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class ItemStyleBinder implements Z3.l_2 {

    public final BrowseActivity activity;

    public final ProviderException playlist;
    public final CardType cardType;
    public final boolean positionedTop;
    public final float densityScale;

    public ItemStyleBinder(BrowseActivity browseActivity, ProviderException provider, CardType type, boolean positionedTop, float densityScale) {
        this.activity = browseActivity;
        this.playlist = provider;
        this.cardType = type;
        this.positionedTop = positionedTop;
        this.densityScale = densityScale;
    }

    @Override
    public final Object b(Object obj) {
        Unit unit = Unit.INSTANCE;
        ItemViewHolder vh = (ItemViewHolder) obj;

        Intrinsics.checkNotNullParameter(vh, "vh");
        ThemeManager themeManager = ThemeManager.instance;
        ProviderException playlist = this.playlist;
        CardType cardType = this.cardType;
        StateListDrawable drawable = themeManager.createStateDrawable(this.activity, playlist, cardType, false);
        View itemView = vh.itemView;
        itemView.setBackground(drawable);

        TextView titleText = vh.titleView;
        ViewParent parent = titleText.getParent();
        View parentView = parent instanceof View ? (View) parent : null;
        if (parentView != null) {
            // The title's direct parent also duplicates state, except when that parent is the item
            // view itself. The item view would otherwise copy the list's state instead of keeping
            // its own.
            parentView = parentView != itemView ? parentView : null;
            if (parentView != null) {
                parentView.setDuplicateParentStateEnabled(true);
            }
        }
        titleText.setDuplicateParentStateEnabled(true);
        // The number and subtitle views below use the same call with true as the third argument
        // and 8 as the last, instead of false and 12.
        titleText.setTextColor(ThemeManager.textColorStateList(playlist, cardType, false, false, 12));

        TextView numberText = vh.numberView;
        if (numberText != null) {
            numberText.setDuplicateParentStateEnabled(true);
            numberText.setTextColor(ThemeManager.textColorStateList(playlist, cardType, true, false, 8));
        }

        TextView timeText = vh.subtitleView;
        if (timeText != null) {
            timeText.setDuplicateParentStateEnabled(true);
            timeText.setTextColor(ThemeManager.textColorStateList(playlist, cardType, true, false, 8));
        }

        ProgressBar progressBar = vh.progressBar;
        if (progressBar != null) {
            progressBar.setDuplicateParentStateEnabled(true);
            themeManager.styleProgressBar(this.activity, progressBar, playlist);
        }

        // Only when positionedTop is set and playlist.z is true does the item get a 5 dp bottom
        // margin. The int cast truncates, so a densityScale of 1.5 gives 7 px.
        if (this.positionedTop && playlist.z) {
            ViewGroup.LayoutParams lp = itemView.getLayoutParams();
            // The margin is set only when the layout params support margins; otherwise this step
            // is skipped.
            ViewGroup.MarginLayoutParams mlp = lp instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) lp : null;
            if (mlp != null) {
                mlp.bottomMargin = (int) (5 * this.densityScale);
            }
        }
        return unit;
    }
}
