// Stand-in for kotlin.Unit (scrambled name; a = Unit.INSTANCE). The real class is final, so `a` is this type's one instance, standing for Unit.
package O3;

public final class j_2 {
    /** Unit.INSTANCE */
    public static final j_2 a = new j_2();

    private j_2() {}

    @Override
    public String toString() {
        return kotlin.Unit.INSTANCE.toString();
    }
}
