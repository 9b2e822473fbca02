// Stand-in for kotlin.collections.EmptySet (scrambled name; m = EmptySet.INSTANCE).
package P3;

import java.util.Set;
import kotlin.collections.EmptySet;

public final class t_2 {
    private t_2() {}

    /** EmptySet.INSTANCE */
    public static final Set m = EmptySet.INSTANCE;
}
