// Stand-in for kotlin.collections.MapsKt.mapCapacity (made-up name).
package collection;

import kotlin.collections.MapsKt;

public final class MapUtils {
    private MapUtils() {}

    /** MapsKt.mapCapacity */
    public static int capacityFor(int expectedSize) {
        return MapsKt.mapCapacity(expectedSize);
    }
}
