// Stand-in for kotlin.collections.CollectionsKt (scrambled name; R8 renamed the functions and swapped some arguments).
package P3;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class h {
    private h() {}

    /** CollectionsKt.getOrNull(list, index) */
    public static Object b0(int index, List list) {
        return CollectionsKt.getOrNull(list, index);
    }

    /** CollectionsKt.plus(collection, element) */
    public static List f0(Collection collection, Object element) {
        return CollectionsKt.plus(collection, element);
    }

    /** CollectionsKt.plus(collection, elements): an ArrayList. */
    public static ArrayList g0(Collection collection, Iterable elements) {
        return (ArrayList) CollectionsKt.plus(collection, elements);
    }

    /** CollectionsKt.sortedWith(iterable, comparator) */
    public static List h0(Iterable iterable, Comparator comparator) {
        return CollectionsKt.sortedWith(iterable, comparator);
    }

    /** CollectionsKt.take(iterable, n) */
    public static List i0(int n, Iterable iterable) {
        return CollectionsKt.take(iterable, n);
    }

    /** CollectionsKt.toMutableList(collection): an ArrayList. */
    public static ArrayList l0(Collection collection) {
        return (ArrayList) CollectionsKt.toMutableList(collection);
    }
}
