// Stand-in for androidx.coordinatorlayout.widget.CoordinatorLayout.Behavior (scrambled name): onLayoutChild hands on to g.
package y;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public abstract class a_2 extends CoordinatorLayout.Behavior<View> {
    public a_2() {
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        return g(parent, child, layoutDirection);
    }

    /** onLayoutChild(parent, child, layoutDirection) */
    public boolean g(CoordinatorLayout parent, View child, int layoutDirection) {
        return super.onLayoutChild(parent, child, layoutDirection);
    }
}
