// Stand-in for com.google.common.collect.ImmutableList (scrambled name; its constructor is package-private): a wrapper holding the real list.
package x3;

import com.google.common.collect.ImmutableList;

public final class c0_2<E> {
    /** ImmutableList.of() */
    public static final c0_2 q = new c0_2<>(ImmutableList.of());

    public final ImmutableList<E> wrapped;

    c0_2(ImmutableList<E> list) {
        this.wrapped = list;
    }
}
