package app.data;

import java.util.ArrayList;
import java.util.List;

import app.iptv.ChannelGroup;
import app.iptv.ChannelType;
import app.util.IndexUtils;
import data.AppSettings;

/** The categories of a type in the order the user chose for that type (setting catSort_TYPE). */
public final class CategoryUtils {
    private CategoryUtils() {}

    /** "az"/"za" by name, "custom" by the saved order catOrder_TYPE (others last), otherwise as listed. */
    public static List<ChannelGroup> categoriesFor(AppSettings store, ChannelType type, List<ChannelGroup> groups) {
        // Copied first, so sorting never reorders the caller's list.
        ArrayList<ChannelGroup> result = new ArrayList<>(groups);
        String sort = store.getCategorySort(type);
        if (sort.equals("az")) {
            // Case-insensitive. Equal names keep their listed order because List.sort is stable.
            result.sort((a, b) -> a.name.compareToIgnoreCase(b.name));
        } else if (sort.equals("za")) {
            result.sort((a, b) -> b.name.compareToIgnoreCase(a.name));
        } else if (sort.equals("custom")) {
            // Groups are matched to the saved order by their name.
            return IndexUtils.applyOrder(result, store.getOrder("catOrder_" + type.name()), (ChannelGroup group) -> group.name);
        }
        return result;
    }
}
