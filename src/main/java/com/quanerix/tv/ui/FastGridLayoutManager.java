/*
 * Grid layout manager for RecyclerView that forwards every request to bring a child rectangle on
 * screen with the immediate flag forced to true, whatever the caller passed.
 */
package com.quanerix.tv.ui;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class FastGridLayoutManager extends GridLayoutManager {
    public FastGridLayoutManager(int spanCount) {
        // Built without a Context; spanCount sets the number of columns in the default vertical
        // orientation.
        super(null, spanCount);
    }

    // Always scrolls the requested child rectangle into view immediately instead of smoothly.
    @Override
    public final boolean requestChildRectangleOnScreen(RecyclerView parent, View child, Rect rect, boolean immediate, boolean focusedChildVisible) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(child, "child");
        Intrinsics.checkNotNullParameter(rect, "rect");
        return super.requestChildRectangleOnScreen(parent, child, rect, true, focusedChildVisible);
    }
}
