package index;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import app.data.CategoryUtils;
import app.iptv.ChannelGroup;
import app.iptv.ChannelType;
import data.AppSettings;

/** Category lists as the user sees them. */
public final class IndexUtils {
    private IndexUtils() {
    }

    /** The groups of a type without the hidden ones, in the order the user chose (CategoryUtils.categoriesFor). */
    public static Iterable<ChannelGroup> getGroups(AppSettings store, ChannelType type, List<ChannelGroup> groups) {
        // Hidden groups are matched by name, so groups of one type that share a name are hidden or
        // shown together.
        Set<String> hidden = store.getHiddenCategories(type);
        List<ChannelGroup> result = new ArrayList<>();
        for (ChannelGroup group : groups) {
            if (!hidden.contains(group.name)) {
                result.add(group);
            }
        }
        // Only the visible groups are passed on, and the ordering is left to categoriesFor.
        return CategoryUtils.categoriesFor(store, type, result);
    }
}
