package index;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import app.iptv.ChannelGroup;
import app.iptv.ChannelType;
import data.AppSettings;

/** Category lists as the user sees them. */
public final class IndexUtils {
    private IndexUtils() {
    }

    /** The groups of a type without the hidden ones, sorted by catSort_TYPE (default, az, za, custom). */
    public static Iterable<ChannelGroup> getGroups(AppSettings store, ChannelType type, List<ChannelGroup> groups) {
        Set<String> hidden = store.getHiddenCategories(type);
        List<ChannelGroup> result = new ArrayList<>();
        for (ChannelGroup group : groups) {
            if (!hidden.contains(group.name)) {
                result.add(group);
            }
        }
        String sort = store.getCategorySort(type);
        if (sort.equals("az")) {
            Collections.sort(result, (a, b) -> a.name.compareToIgnoreCase(b.name));
        } else if (sort.equals("za")) {
            Collections.sort(result, (a, b) -> b.name.compareToIgnoreCase(a.name));
        } else if (sort.equals("custom")) {
            List<String> order = store.getOrder("catOrder_" + type.name());
            HashMap<String, Integer> rank = new HashMap<>();
            for (int i = 0; i < order.size(); i++) {
                rank.put(order.get(i), i);
            }
            Collections.sort(result, (a, b) -> Integer.compare(rank.getOrDefault(a.name, Integer.MAX_VALUE),
                    rank.getOrDefault(b.name, Integer.MAX_VALUE)));
        }
        return result;
    }
}
