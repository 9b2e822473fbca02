// Stand-in for kotlin.collections.CollectionsKt.listOf(vararg) (made-up name).
package P3;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class ListFactory {
    private ListFactory() {}

    /** CollectionsKt.listOf(vararg elements) */
    @SafeVarargs
    public static <T> List<T> listOf(T... elements) {
        return CollectionsKt.listOf(elements);
    }
}
