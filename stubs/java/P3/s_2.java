// Stand-in for kotlin.collections.EmptyMap (scrambled name; m = EmptyMap.INSTANCE, reached through MapsKt.emptyMap() as the class is private).
package P3;

import java.util.Map;
import kotlin.collections.MapsKt;

public final class s_2 {
    private s_2() {}

    /** EmptyMap.INSTANCE */
    public static final Map m = MapsKt.emptyMap();
}
