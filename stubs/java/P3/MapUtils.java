// Stand-in for kotlin.collections.MapsKt.putAll(map, pairs) / mapOf(vararg pairs) (made-up name). The code's pairs are O3 stand-ins; they are handed on as kotlin.Pair.
package P3;

import java.util.Map;
import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class MapUtils {
    private MapUtils() {}

    /** MapsKt.putAll(map, pairs) */
    public static void putAll(Map map, O3.d_2[] pairs) {
        MapsKt.putAll(map, toKotlin(pairs));
    }

    /** MapsKt.mapOf(vararg pairs) */
    public static <K, V> Map<K, V> mapOf(O3.d_2... pairs) {
        return (Map<K, V>) MapsKt.mapOf(toKotlin(pairs));
    }

    private static Pair[] toKotlin(O3.d_2[] pairs) {
        Pair[] result = new Pair[pairs.length];
        for (int i = 0; i < pairs.length; i++) {
            result[i] = new Pair<>(pairs[i].m, pairs[i].n);
        }
        return result;
    }
}
