/*
 * Custom view that draws one small icon centered in its bounds, picked by the ordinal of shape and
 * painted in color. Each onDraw rebuilds the reused Path and the Paint settings from the current
 * size, so a change to shape or color only shows on the next draw. All geometry scales from a
 * radius of 35% of the width, while the height only sets the vertical center.
 */
package app.overlay;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

public final class IconView extends View {
    public final Paint paint;
    public final Path path;
    /**
     * These fields are public and mutable; a redraw has to be requested after assigning them for
     * the change to appear.
     */
    public StateIcon shape = StateIcon.DASH;
    public int color = Color.parseColor("#8E8E93");

    public IconView(Context context) {
        super(context);
        // Round caps and joins give the short strokes below soft ends; the style is switched to
        // FILL only briefly, by the filled dot.
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        this.paint = paint;
        this.path = new Path();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        float width = getWidth();
        float height = getHeight();
        // A view that has not been laid out yet has zero size, and drawing is skipped then.
        if (width <= 0.0f || height <= 0.0f) {
            return;
        }
        Paint paint = this.paint;
        paint.setColor(this.color);
        // Stroke is 14% of the width with a floor of 2 pixels: width 40 gives 5.6, while width 10
        // would give 1.4 and is raised to 2.
        paint.setStrokeWidth(RangesKt.coerceAtLeast(0.14f * width, 2.0f));
        Path path = this.path;
        path.reset();
        float centerX = width / 2;
        float centerY = height / 2;
        // Example: a 40 by 40 view gives center (20, 20) and radius 14.
        float radius = width * 0.35f;
        switch (this.shape.ordinal()) {
            case 0:
                // Filled dot of 0.55 times the radius; the style is put back to STROKE and the
                // method returns before drawPath, since nothing went into the path.
                paint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(centerX, centerY, radius * 0.55f, paint);
                paint.setStyle(Paint.Style.STROKE);
                return;
            case 1: {
                // Upward arrow: a stem reaching 0.6 times the radius above and below the center,
                // plus two wings meeting at its tip.
                float stem = 0.6f * radius;
                path.moveTo(centerX, centerY + stem);
                float tipY = centerY - stem;
                path.lineTo(centerX, tipY);
                float wing = 0.45f * radius;
                float wingY = centerY - (0.15f * radius);
                path.moveTo(centerX - wing, wingY);
                path.lineTo(centerX, tipY);
                path.lineTo(centerX + wing, wingY);
                break;
            }
            case 2: {
                // Two wavy lines, each made of two quadratic curves whose control points sit above
                // and then below the line, giving one S-shaped wave.
                float offset = radius * 0.35f;
                float topY = centerY - offset;
                float bottomY = centerY + offset;
                float halfWidth = radius * 0.6f;
                float leftX = centerX - halfWidth;
                path.moveTo(leftX, topY);
                float quarter = 0.3f * radius;
                float leftControlX = centerX - quarter;
                float amplitude = radius * 0.25f;
                path.quadTo(leftControlX, topY - amplitude, centerX, topY);
                float rightControlX = centerX + quarter;
                float rightX = centerX + halfWidth;
                path.quadTo(rightControlX, topY + amplitude, rightX, topY);
                path.moveTo(leftX, bottomY);
                path.quadTo(leftControlX, bottomY - amplitude, centerX, bottomY);
                path.quadTo(rightControlX, bottomY + amplitude, rightX, bottomY);
                break;
            }
            case 3: {
                // Two concentric stroked circles, the outer at 0.62 and the inner at 0.22 of the
                // radius.
                Path.Direction direction = Path.Direction.CW;
                path.addCircle(centerX, centerY, radius * 0.62f, direction);
                path.addCircle(centerX, centerY, radius * 0.22f, direction);
                break;
            }
            case 4:
                // A single vertical line, longer above the center (0.7 times the radius) than
                // below it (0.25 times).
                path.moveTo(centerX, centerY - (0.7f * radius));
                path.lineTo(centerX, (0.25f * radius) + centerY);
                break;
            case 5: {
                // A cross made of two diagonals through the center.
                float arm = radius * 0.55f;
                float leftX = centerX - arm;
                float topY = centerY - arm;
                path.moveTo(leftX, topY);
                float rightX = centerX + arm;
                float bottomY = centerY + arm;
                path.lineTo(rightX, bottomY);
                path.moveTo(rightX, topY);
                path.lineTo(leftX, bottomY);
                break;
            }
            case 6: {
                // A check mark: a short stroke down to a point left of and below the center, then
                // a longer one up to the right.
                float arm = 0.6f * radius;
                path.moveTo(centerX - arm, centerY);
                path.lineTo(centerX - (0.15f * radius), (0.5f * radius) + centerY);
                path.lineTo(centerX + arm, centerY - (0.55f * radius));
                break;
            }
            case 7: {
                // Two parallel vertical bars, each 0.3 times the radius to one side of the center.
                float offset = 0.3f * radius;
                float leftX = centerX - offset;
                float halfHeight = radius * 0.6f;
                float topY = centerY - halfHeight;
                path.moveTo(leftX, topY);
                float bottomY = centerY + halfHeight;
                path.lineTo(leftX, bottomY);
                float rightX = centerX + offset;
                path.moveTo(rightX, topY);
                path.lineTo(rightX, bottomY);
                break;
            }
            case 8: {
                // A single horizontal dash through the center.
                float halfLength = 0.6f * radius;
                path.moveTo(centerX - halfLength, centerY);
                path.lineTo(centerX + halfLength, centerY);
                break;
            }
            default:
                // Reached only when the shape's ordinal lies outside 0 to 8; the exception aborts
                // the draw.
                throw new NoWhenBranchMatchedException();
        }
        canvas.drawPath(path, paint);
    }
}
