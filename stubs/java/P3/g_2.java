// Stand-in for kotlin.collections.ArraysKt (scrambled name; B0(int[]) = toList).
package P3;

import java.util.List;
import kotlin.collections.ArraysKt;

public final class g_2 {
    private g_2() {}

    /** ArraysKt.toList(int[]) */
    public static List<Integer> B0(int[] array) {
        return ArraysKt.toList(array);
    }
}
