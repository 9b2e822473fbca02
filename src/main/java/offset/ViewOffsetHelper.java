/*
 * Applies window insets to a view. It raises the view's height by the system-bar top inset and
 * sets its top padding to layoutLeft plus that inset. layoutTop serves as the base height, and the
 * insets are returned unconsumed.
 */
package offset;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import android.view.View;

public final class ViewOffsetHelper
		implements OnApplyWindowInsetsListener
{
	public final View view;

	public int layoutTop;
	public int layoutLeft;

	public ViewOffsetHelper(View view) {
		this.view = view;
	}

	@Override
	public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat w) {
		// Top inset of the system bars
		final int start = w.getInsets(WindowInsetsCompat.Type.systemBars()).top;
		final View view = this.view;
		int i = layoutTop;
		// A negative base leaves the height unchanged. For example, a base of 56 with a 24 inset
		// sets the height to 80.
		if (i >= 0) {
			view.getLayoutParams().height = start + i;
			view.setLayoutParams(view.getLayoutParams());
		}
		view.setPadding(view.getPaddingLeft(), layoutLeft + start, view.getPaddingRight(), view.getPaddingBottom());
		return w;
	}

	public ViewOffsetHelper(View view, int layoutTop, int layoutLeft) {
		this.layoutTop = layoutTop;
		this.view = view;
		this.layoutLeft = layoutLeft;
	}
}
