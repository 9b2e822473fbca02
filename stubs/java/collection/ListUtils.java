// Stand-in for kotlin.collections.CollectionsKt (made-up name).
package collection;

import java.util.Comparator;
import java.util.List;
import kotlin.collections.CollectionsKt;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class ListUtils {
    private ListUtils() {}

    /** CollectionsKt.first(list) */
    public static Object first(List list) {
        return CollectionsKt.first(list);
    }

    /** CollectionsKt.sortedWith(iterable, comparator) */
    public static List sortedWith(Iterable iterable, Comparator comparator) {
        return CollectionsKt.sortedWith(iterable, comparator);
    }
}
