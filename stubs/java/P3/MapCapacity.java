// Stand-in for kotlin.collections.MapsKt.mapCapacity (made-up name).
package P3;

import kotlin.collections.MapsKt;

public final class MapCapacity {
    private MapCapacity() {}

    public static int mapCapacity(int expectedSize) {
        return MapsKt.mapCapacity(expectedSize);
    }
}
