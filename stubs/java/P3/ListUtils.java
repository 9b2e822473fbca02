// Stand-in for kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10) (made-up name).
package P3;

import kotlin.collections.CollectionsKt;

public final class ListUtils {
    private ListUtils() {}

    /** CollectionsKt.collectionSizeOrDefault(iterable, 10) */
    public static int collectionSizeOrDefault(Iterable<?> iterable) {
        return CollectionsKt.collectionSizeOrDefault(iterable, 10);
    }
}
