package app.data;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.iptv.ChannelGroup;
import app.iptv.ChannelType;
import data.AppSettings;

/** The categories of a type in the order the user chose for that type (setting catSort_TYPE). */
public final class CategoryUtils {
    private CategoryUtils() {}

    /** "az"/"za" by name, "custom" by the saved order catOrder_TYPE (others last), otherwise as listed. */
    public static List<ChannelGroup> categoriesFor(AppSettings store, ChannelType type, List<ChannelGroup> groups) {
        ArrayList<ChannelGroup> result = new ArrayList<>(groups);
        String sort = store.getCategorySort(type);
        if (sort.equals("az")) {
            result.sort((a, b) -> a.name.compareToIgnoreCase(b.name));
        } else if (sort.equals("za")) {
            result.sort((a, b) -> b.name.compareToIgnoreCase(a.name));
        } else if (sort.equals("custom")) {
            List<String> order = store.getOrder("catOrder_" + type.name());
            HashMap<String, Integer> rank = new HashMap<>();
            for (int i = 0; i < order.size(); i++) {
                rank.put(order.get(i), i);
            }
            result.sort((a, b) -> Integer.compare(rank.getOrDefault(a.name, Integer.MAX_VALUE),
                    rank.getOrDefault(b.name, Integer.MAX_VALUE)));
        }
        return result;
    }
}
