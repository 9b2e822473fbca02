/*
 * Vertical linear layout manager for RecyclerView that prefetches items and passes each
 * rectangle-on-screen request to the base class with immediate set to true.
 */
package com.quanerix.tv.ui;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.BaseActivity;

/**
 * Vertical list whose scroll position jumps directly to each requested child
 * instead of sliding smoothly toward it.
 */
public final class FastLinearLayoutManager extends LinearLayoutManager {
    public FastLinearLayoutManager(BaseActivity baseActivity) {
        // Orientation 1 is LinearLayoutManager.VERTICAL, not reversed. The initial prefetch count
        // of 8 takes effect when this list is nested inside another RecyclerView.
        super(baseActivity, 1, false);
        setInitialPrefetchItemCount(8);
        setItemPrefetchEnabled(true);
    }

    @Override
    public final boolean requestChildRectangleOnScreen(RecyclerView parent, View child, Rect rect, boolean immediate, boolean focusedChildVisible) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(child, "child");
        Intrinsics.checkNotNullParameter(rect, "rect");
        return super.requestChildRectangleOnScreen(parent, child, rect, true, focusedChildVisible);
    }
}
