// Stand-in for com.google.common.collect.ImmutableList's static factories (scrambled name).
package x3;

import com.google.common.collect.ImmutableList;

public final class I_2 {
    private I_2() {
    }

    /** ImmutableList.of(element) */
    public static <E> c0_2<E> t(E element) {
        return new c0_2<>(ImmutableList.of(element));
    }
}
