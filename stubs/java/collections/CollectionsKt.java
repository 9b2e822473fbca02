// Stand-in for kotlin.collections.CollectionsKt (made-up package; collectionSizeOrDefault with the default 10).
package collections;

public final class CollectionsKt {
    private CollectionsKt() {}

    /** CollectionsKt.collectionSizeOrDefault(iterable, 10) */
    public static int collectionSizeOrDefault(Iterable<?> iterable) {
        return kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10);
    }
}
