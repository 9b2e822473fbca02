// Stand-in for kotlin.collections.CollectionsKt (scrambled, R8-merged name): listOf(element).
package J1;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class a_2 {
    private a_2() {
    }

    /** listOf(element) */
    public static <T> List<T> C(T element) {
        return CollectionsKt.listOf(element);
    }
}
