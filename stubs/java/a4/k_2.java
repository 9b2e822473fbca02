// Stand-in for kotlin.jvm.internal.Ref.IntRef (scrambled name; field m = element). The real class is final, so this holds the value itself.
package a4;

public final class k_2 implements java.io.Serializable {
    /** Ref.IntRef.element */
    public int m;

    @Override
    public String toString() {
        return String.valueOf(m);
    }
}
