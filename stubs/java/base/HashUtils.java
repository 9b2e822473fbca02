// Stand-in for an R8 outline (made-up name): join(prefix, suffix, value) = prefix + value + suffix.
package base;

public final class HashUtils {
    private HashUtils() {}

    public static String join(String prefix, String suffix, int value) {
        return prefix + value + suffix;
    }
}
