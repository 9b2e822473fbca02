// Stand-in for kotlin.collections.MapsKt.putAll(map, pairs) (made-up name). The code's pairs are tuples.ValuePair stand-ins; they are handed on as kotlin.Pair.
package collection;

import java.util.Map;
import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class MapFill {
    private MapFill() {}

    /** MapsKt.putAll(map, pairs) */
    public static void putAll(Map map, tuples.ValuePair[] pairs) {
        Pair[] kotlinPairs = new Pair[pairs.length];
        for (int i = 0; i < pairs.length; i++) {
            kotlinPairs[i] = pairs[i].pair;
        }
        MapsKt.putAll(map, kotlinPairs);
    }
}
