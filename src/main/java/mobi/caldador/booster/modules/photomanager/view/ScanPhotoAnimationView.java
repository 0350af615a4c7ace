/*
 * Draws the photo scan animation: four rounded cards and six dots climb the view and wrap to the
 * bottom, under two centred white lines of text, the size and the path. start() runs an endless 2
 * s ValueAnimator whose value drives the positions. release() or setScanDone(true) cancels it,
 * leaving the last frame drawn. attach() should come before the first layout, since onSizeChanged
 * sizes the shapes with the density it stores, which is 1 until then.
 */
package mobi.caldador.booster.modules.photomanager.view;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import org.cyvolor.CircleShape;
import org.cyvolor.RoundRectShape;

/**
 * The photo scan's animation: photo cards and dots drifting up while the scan runs, over the
 * running size and the path being scanned.
 */
public class ScanPhotoAnimationView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RoundRectShape[] cards = new RoundRectShape[4];
    private final CircleShape[] dots = new CircleShape[6];
    private ValueAnimator animator;
    private float density = 1f;
    private float progress;
    private String searchPath = "";
    /**
     * size[0] and size[1] are joined with a space for the large line, so the array needs at least
     * two entries.
     */
    private String[] size = {"0", "B"};

    public ScanPhotoAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void attach(Activity activity) {
        density = activity.getResources().getDisplayMetrics().density;
    }

    public void start() {
        // progress loops from 0 to 1 every 2 s, and each update redraws.
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(2000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                progress = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    public void setSearchPath(String path) {
        searchPath = path;
        invalidate();
    }

    public void setTopUISize(String[] size) {
        this.size = size;
        invalidate();
    }

    public void setScanDone(boolean done) {
        if (done) {
            // false does nothing; only start() runs the animation again.
            release();
        }
    }

    public void release() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        for (int i = 0; i < cards.length; i++) {
            // Cards sit at 10%, 30%, 50% and 70% of the width, 40 by 50 dp. Offsets of 10% of the
            // height apart keep them from moving in step.
            cards[i] = new RoundRectShape(w * (0.1f + 0.2f * i), h * 0.5f, 40 * density, 50 * density);
            cards[i].offset = (int) (h * 0.1f * i);
        }
        for (int i = 0; i < dots.length; i++) {
            // Dots sit at 10% to 85% of the width, each with a 4 dp radius.
            dots[i] = new CircleShape(w * (0.1f + 0.15f * i), h * 0.6f, 4 * density);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight();
        // The shapes stay null until the first onSizeChanged.
        for (RoundRectShape card : cards) {
            if (card != null) {
                // Tops climb one full height per animator cycle and wrap: h 1000, offset 200 and
                // progress 0.5 give 1000 - (700 % 1000) = 300.
                card.top = h - ((card.offset + progress * h) % h);
                card.draw(canvas, paint);
            }
        }
        for (int i = 0; i < dots.length; i++) {
            if (dots[i] != null) {
                // Dots start a sixth of the height apart and climb 1.5 heights per cycle: h 600, i
                // 2 and progress 0.5 give 600 - (650 % 600) = 550.
                dots[i].centerY = h - ((i * h / dots.length + progress * h * 1.5f) % h);
                dots[i].draw(canvas, paint);
            }
        }
        // The text is drawn last so it sits over the shapes.
        paint.setColor(Color.WHITE);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(40 * density);
        // The size line is at 40% of the height; the path line sits 24 dp lower in 12 dp text.
        canvas.drawText(size[0] + " " + size[1], getWidth() / 2f, h * 0.4f, paint);
        paint.setTextSize(12 * density);
        canvas.drawText(searchPath, getWidth() / 2f, h * 0.4f + 24 * density, paint);
    }
}
