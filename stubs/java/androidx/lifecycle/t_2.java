// Stand-in for androidx.lifecycle.LifecycleOwner (scrambled name); the app's activities implement it through g.n_2.
package androidx.lifecycle;

public interface t_2 extends LifecycleOwner {
}
