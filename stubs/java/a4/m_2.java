// Stand-in for kotlin.jvm.internal.Ref.ObjectRef (scrambled name; field m = element). The real class is final, so this holds the value itself.
package a4;

public final class m_2 implements java.io.Serializable {
    /** Ref.ObjectRef.element */
    public Object m;

    @Override
    public String toString() {
        return String.valueOf(m);
    }
}
