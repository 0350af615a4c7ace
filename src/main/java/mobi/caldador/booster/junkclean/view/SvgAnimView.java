/*
 * Draws a white ring that grows clockwise from twelve o'clock over 1.5 s. Each visibility change
 * restarts the clock, and onDraw keeps asking for the next frame until the sweep reaches a full
 * circle.
 */
package mobi.caldador.booster.junkclean.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/** The clean animation: a white ring drawn round once, in 1.5 s, from the moment it shows. */
public class SvgAnimView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private long start;

    public SvgAnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
        // A 4 dp stroke, converted to pixels.
        paint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Any visibility change, including to hidden, resets the start time.
        start = SystemClock.uptimeMillis();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // 360 degrees per 1500 ms, capped at a full circle: 750 ms after the start gives 180.
        float sweep = Math.min(360f, (SystemClock.uptimeMillis() - start) * 360f / 1500);
        // Inset by a whole stroke width so the stroke, centred on the circle, stays inside the
        // view.
        float radius = Math.min(getWidth(), getHeight()) / 2f - paint.getStrokeWidth();
        bounds.set(getWidth() / 2f - radius, getHeight() / 2f - radius, getWidth() / 2f + radius, getHeight() / 2f + radius);
        canvas.drawArc(bounds, -90, sweep, false, paint);
        if (sweep < 360) {
            postInvalidateOnAnimation();
        }
    }
}
