// Stand-in for kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10) (scrambled name).
package P3;

import kotlin.collections.CollectionsKt;

public final class j_2 {
    private j_2() {}

    /** CollectionsKt.collectionSizeOrDefault(iterable, 10) */
    public static int W(Iterable iterable) {
        return CollectionsKt.collectionSizeOrDefault(iterable, 10);
    }
}
