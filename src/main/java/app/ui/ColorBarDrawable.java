/*
 * A Drawable that fills its bounds with a rounded rectangle in primaryColor, then paints a
 * square-cornered bar of barWidth in secondaryColor over the left edge. Alpha and colour filter go
 * to the one shared Paint, so they affect both shapes.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import kotlin.jvm.internal.Intrinsics;

public final class ColorBarDrawable extends Drawable {
    public final int primaryColor;
    public final int secondaryColor;
    public final float barWidth;
    public final float cornerRadius;
    public final Paint paint;
    public final RectF bounds;

    public ColorBarDrawable(int primaryColor, int secondaryColor, float barWidth, float cornerRadius) {
        this.primaryColor = primaryColor;
        this.secondaryColor = secondaryColor;
        this.barWidth = barWidth;
        this.cornerRadius = cornerRadius;
        // One Paint and one RectF are reused on every draw, so drawing allocates nothing.
        this.paint = new Paint(1);
        this.bounds = new RectF();
    }

    @Override
    public final void draw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "c");
        Rect area = getBounds();
        Intrinsics.checkNotNullExpressionValue(area, "getBounds(...)");
        RectF rect = this.bounds;
        // Recopied on each draw because the bounds can change between calls.
        rect.set(area.left, area.top, area.right, area.bottom);
        Paint paint = this.paint;
        paint.setColor(this.primaryColor);
        float radius = this.cornerRadius;
        canvas.drawRoundRect(rect, radius, radius, paint);
        // Bar along the left edge
        paint.setColor(this.secondaryColor);
        int left = area.left;
        // Drawn second so it covers the rounded left corners. For example, bounds left 10 and
        // barWidth 6 paint x from 10 to 16 across the full height.
        canvas.drawRect(left, area.top, left + this.barWidth, area.bottom, paint);
    }

    @Override
    public final int getOpacity() {
        return -3;
    }

    @Override
    public final void setAlpha(int i) {
        this.paint.setAlpha(i);
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        this.paint.setColorFilter(colorFilter);
    }
}
