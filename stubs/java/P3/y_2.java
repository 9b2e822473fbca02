// Stand-in for kotlin.collections.MapsKt.mapCapacity (scrambled name).
package P3;

import kotlin.collections.MapsKt;

public final class y_2 {
    private y_2() {}

    /** MapsKt.mapCapacity */
    public static int T(int expectedSize) {
        return MapsKt.mapCapacity(expectedSize);
    }
}
