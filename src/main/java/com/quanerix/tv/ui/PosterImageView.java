/*
 * Image view whose height always follows its width, ignoring the height constraint from the
 * parent.
 */
package com.quanerix.tv.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView koji uvijek renderuje u poster omjeru 2:3 (1.5).
 */
public final class PosterImageView extends AppCompatImageView {

    public PosterImageView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Integer math truncates: width 101 gives 303 / 2 = 151.
        int height = width * 3 / 2;
        setMeasuredDimension(width, height);
    }
}
