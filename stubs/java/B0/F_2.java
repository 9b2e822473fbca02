// Stand-in for R8's outlined helpers (scrambled name): n = a data-class hashCode step, s/u = string concatenation.
package B0;

import java.util.Objects;

public final class F_2 {
    private F_2() {}

    /** (hash + value.hashCode()) * multiplier */
    public static int n(Object value, int hash, int multiplier) {
        return (hash + Objects.hashCode(value)) * multiplier;
    }

    /** a + b */
    public static String s(Object a, Object b) {
        return String.valueOf(a) + b;
    }

    /** a + b + c */
    public static String u(Object a, Object b, Object c) {
        return String.valueOf(a) + b + c;
    }
}
