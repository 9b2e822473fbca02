// Stand-in for kotlin.collections.ArraysKt (made-up name).
package collection;

import kotlin.collections.ArraysKt;

public final class ArrayUtils {
    private ArrayUtils() {}

    /** ArraysKt.contains(char[], char) */
    public static boolean contains(char[] array, char element) {
        return ArraysKt.contains(array, element);
    }
}
