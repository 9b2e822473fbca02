// Stand-in for kotlin.collections.ArraysKt (scrambled name; U(array) = asList).
package P3;

import java.util.List;
import kotlin.collections.ArraysKt;

public final class i_2 {
    private i_2() {}

    /** ArraysKt.asList */
    public static <T> List<T> U(T[] array) {
        return ArraysKt.asList(array);
    }
}
