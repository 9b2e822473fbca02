// Stand-in for an R8 outline (made-up name): a data-class hashCode step, (hash + value.hashCode()) * multiplier, under two names.
package app.util;

import java.util.Objects;

public final class HashUtils {
    private HashUtils() {}

    public static int combine(Object value, int hash, int multiplier) {
        return (hash + Objects.hashCode(value)) * multiplier;
    }

    public static int mix(Object value, int hash, int multiplier) {
        return (hash + Objects.hashCode(value)) * multiplier;
    }
}
