// Stand-in for kotlin.jvm.internal.Ref.BooleanRef (scrambled name; field m = element). The real class is final, so this holds the value itself.
package a4;

public final class j_2 implements java.io.Serializable {
    /** Ref.BooleanRef.element */
    public boolean m;

    @Override
    public String toString() {
        return String.valueOf(m);
    }
}
