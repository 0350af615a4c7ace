/*
 * Draws twelve faint white dots that drift up and wrap to the bottom while start() is in effect.
 * stop() makes the next draw empty, and each drawn frame posts the next, so the loop ends once
 * running is false.
 */
package mobi.caldador.booster.junkclean.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import java.util.Random;

/** The result background: small bubbles rising slowly while started. */
public class WorldBodyView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Twelve bubbles stored as x,y pairs, each a fraction 0..1 of the view's size, fixed at
     * construction.
     */
    private final float[] bubbles = new float[24];
    private boolean running;

    public WorldBodyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0x55FFFFFF);
        Random random = new Random();
        for (int i = 0; i < bubbles.length; i++) {
            bubbles[i] = random.nextFloat();
        }
    }

    public void start() {
        running = true;
        invalidate();
    }

    public void stop() {
        running = false;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!running) {
            return;
        }
        // One full rise every 8 s of uptime, shared by every bubble.
        float rise = (SystemClock.uptimeMillis() % 8000) / 8000f;
        float radius = 3 * getResources().getDisplayMetrics().density;
        for (int i = 0; i < bubbles.length; i += 2) {
            // Adding 1 keeps the value positive before % 1. A bubble at 0.2 is at 0.0 when rise is
            // 0.2, then at 0.9 when rise is 0.3, so it wraps from the top to the bottom.
            float y = (bubbles[i + 1] + 1 - rise) % 1;
            canvas.drawCircle(bubbles[i] * getWidth(), y * getHeight(), radius, paint);
        }
        postInvalidateOnAnimation();
    }
}
