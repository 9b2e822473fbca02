/*
 * A one-method callback whose behavior is chosen by the integer i given at construction; item and
 * index hold that case's two inputs. Case 0 turns an IndexedValue into a sort rank, and case 1
 * styles a category card's view holder from a theme. Any other value saves a per-type category
 * sort mode and, for custom, opens the reorder screen.
 */
package app.iptv;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.StateListDrawable;
import android.view.View;
import android.widget.TextView;

import data.AppSettings;
import app.ui.BaseActivity;
import app.ui.CardType;
import app.ui.ItemViewHolder;
import app.ui.ProviderException;
import app.ui.ThemeManager;

import com.quanerix.tv.ui.BrowseActivity;
import com.quanerix.tv.ui.ReorderActivity;
import com.quanerix.tv.ui.SettingsActivity;

import java.util.LinkedHashMap;
import kotlin.Unit;
import kotlin.collections.IndexedValue;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class UiCallback implements Z3.l_2 {
    public final int i;
    public final Object item;
    public final Object index;

    public UiCallback(Object obj, int i, Object obj2) {
        this.i = i;
        this.item = obj;
        this.index = obj2;
    }

    @Override
    public final Object b(Object obj) {
        Unit unit = Unit.INSTANCE;
        Object obj2 = this.index;
        Object obj3 = this.item;
        // i picks the case, and item and index are cast to that case's types, so a mismatched pair
        // fails with ClassCastException.
        switch (this.i) {
            case 0:
                IndexedValue indexed = (IndexedValue) obj;
                Intrinsics.checkNotNullParameter(indexed, "it");
                // index is the key extractor, and the rank is looked up for that key in the map
                // held as item.
                Object key = ((Function1) obj2).invoke(indexed.getValue());
                Integer num = (Integer) ((LinkedHashMap) obj3).get(key);
                // Keys missing from the map rank Integer.MAX_VALUE, so with the map {a=0, b=1} an
                // element whose key is c sorts after both.
                return num == null ? Integer.MAX_VALUE : num;
            case 1:
                ItemViewHolder vh = (ItemViewHolder) obj;
                Object aBrowseActivity = BrowseActivity.handler;
                Intrinsics.checkNotNullParameter(vh, "vh");
                ThemeManager themeManager = ThemeManager.instance;
                CardType cardType = CardType.CATEGORY;
                ThemeManager themeManager2 = ThemeManager.instance;
                BrowseActivity browseActivity = (BrowseActivity) obj3;
                ProviderException theme = (ProviderException) obj2;
                // The background is a state-list drawable for category cards, built from the theme
                // passed as index.
                StateListDrawable bgD = themeManager2.createStateDrawable(browseActivity, theme, cardType, false);
                View itemView = vh.itemView;
                itemView.setBackground(bgD);
                TextView titleView = vh.titleView;
                // Duplicating the parent's state lets the title's color list follow the card's
                // drawable state.
                titleView.setDuplicateParentStateEnabled(true);
                int iR = 12;
                titleView.setTextColor(ThemeManager.textColorStateList(theme, cardType, false, false, iR));
                TextView tvCount = vh.countView;
                // Some holders have no count view, so it is styled only when present.
                if (tvCount != null) {
                    tvCount.setDuplicateParentStateEnabled(true);
                    tvCount.setTextColor(ThemeManager.textColorStateList(theme, cardType, true, false, 8));
                }
                return unit;
            default:
                String mode = (String) obj;
                SettingsActivity aSettingsActivity = (SettingsActivity) obj3;
                ChannelType type = (ChannelType) obj2;
                int i = SettingsActivity.ZERO;
                Intrinsics.checkNotNullParameter(mode, "mode");
                AppSettings settings = BaseActivity.getStore();
                ((SharedPreferences) settings.prefs).edit().putString("catSort_" + type.name(), mode).apply();
                // Choosing custom also opens ReorderActivity, passing the type name so it edits
                // that type's order.
                if (mode.equals("custom")) {
                    aSettingsActivity.startActivity(new Intent(aSettingsActivity, (Class<?>) ReorderActivity.class).putExtra("type", type.name()));
                }
                return unit;
        }
    }
}
