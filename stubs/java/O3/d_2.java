// Stand-in for kotlin.Pair (scrambled name; m = first, n = second). The real class is final, so this holds the two values itself; first/second are the same values under the names the settings screen reads.
package O3;

public class d_2 implements java.io.Serializable {
    /** Pair.first */
    public final Object m;
    /** Pair.second */
    public final Object n;
    /** Pair.first, as the settings screen reads it */
    public final Object first;
    /** Pair.second, as the settings screen reads it */
    public final Object second;

    public d_2(Object first, Object second) {
        this.m = first;
        this.n = second;
        this.first = first;
        this.second = second;
    }

    @Override
    public String toString() {
        return new kotlin.Pair<>(m, n).toString();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof d_2 && kotlin.jvm.internal.Intrinsics.areEqual(m, ((d_2) other).m)
                && kotlin.jvm.internal.Intrinsics.areEqual(n, ((d_2) other).n);
    }

    @Override
    public int hashCode() {
        return new kotlin.Pair<>(m, n).hashCode();
    }
}
