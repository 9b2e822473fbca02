// The app's own applyOrder.
package app.util;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class IndexUtils {
    private IndexUtils() {}

    /**
     * The app's own custom order (ReorderChannelsLoader; the saved orders of ReorderActivity): the
     * items sorted by their key's place in order, keys not in it last (Integer.MAX_VALUE, the rule of
     * UiCallback 0); a stable sort, so ties keep the list's order (KeySelector 3).
     */
    @SuppressWarnings("unchecked")
    public static <T> List<T> applyOrder(List<?> items, List<String> order, Function1<? super T, String> key) {
        HashMap<String, Integer> rank = new HashMap<>();
        // Walking backwards lets the first occurrence of a repeated key win. For example, order
        // [a, b, a] ranks a as 0.
        for (int i = order.size() - 1; i >= 0; i--) rank.put(order.get(i), i);
        // The sort works on a copy, so the caller's list keeps its order.
        ArrayList<T> result = new ArrayList<>((List<T>) items);
        result.sort(Comparator.comparingInt(item -> rank.getOrDefault(key.invoke(item), Integer.MAX_VALUE)));
        return result;
    }
}
