// Stand-in for an R8 outline (made-up name): a data-class hashCode step, (hash + value.hashCode()) * multiplier.
package B0;

import java.util.Objects;

public final class HashUtils {
    private HashUtils() {}

    public static int combineHash(Object value, int hash, int multiplier) {
        return (hash + Objects.hashCode(value)) * multiplier;
    }
}
