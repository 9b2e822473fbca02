// Stand-in for kotlin.collections.MapsKt.toList(map) (scrambled name). Its pairs are handed out as O3.d_2, the code's Pair stand-in.
package P3;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class x_2 {
    private x_2() {}

    /** MapsKt.toList(map) */
    public static List<O3.d_2> X(Map<?, ?> map) {
        List<? extends Pair<?, ?>> pairs = MapsKt.toList(map);
        List<O3.d_2> result = new ArrayList<>(pairs.size());
        for (Pair<?, ?> pair : pairs) {
            result.add(new O3.d_2(pair.getFirst(), pair.getSecond()));
        }
        return result;
    }
}
