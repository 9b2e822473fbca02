/*
 * Lays a child out through the parent, then records its top and left in a ViewOffsetHelper that is
 * created on the first layout and reused afterwards. It then shifts the view by the gap between
 * its position and the recorded one.
 */
package offset;

import androidx.core.view.ViewCompat;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public abstract class ViewOffsetBehavior extends CoordinatorLayout.Behavior<View> {

	public ViewOffsetHelper offsetHelper;

	public ViewOffsetBehavior() {
	}

	/**
	 * Subclasses can override this to change how the child is placed before its position is
	 * recorded.
	 */
	public void layoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
		parent.onLayoutChild(child, layoutDirection);
	}

	@Override public boolean onLayoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
		layoutChild(parent, child, layoutDirection);
		if (offsetHelper == null) {
			offsetHelper = new ViewOffsetHelper(child);
		}
		View view = offsetHelper.view;
		offsetHelper.layoutTop = view.getTop();
		offsetHelper.layoutLeft = view.getLeft();
		// Offsets are always zero, so the view is moved back to its laid-out position
		ViewCompat.offsetTopAndBottom(view, 0 - (view.getTop() - offsetHelper.layoutTop));
		ViewCompat.offsetLeftAndRight(view, 0 - (view.getLeft() - offsetHelper.layoutLeft));
		return true;
	}
}
