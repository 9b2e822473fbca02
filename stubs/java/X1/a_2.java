// Stand-in for a Coil singleton the row request sets on its builder (scrambled name; taken as coil.transition.Transition.Factory.NONE, the no-crossfade transition, which is also Coil's default).
package X1;

import coil.transition.Transition;

public final class a_2 {
    /** Transition.Factory.NONE */
    public static final Transition.Factory a = Transition.Factory.NONE;

    private a_2() {
    }
}
