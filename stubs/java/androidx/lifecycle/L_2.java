// Stand-in for androidx.lifecycle.LifecycleOwnerKt (scrambled name).
package androidx.lifecycle;

public final class L_2 {
    private L_2() {
    }

    /** {@code LifecycleOwner.lifecycleScope}. */
    public static LifecycleCoroutineScope c(LifecycleOwner owner) {
        return LifecycleOwnerKt.getLifecycleScope(owner);
    }
}
