/*
 * A small circular view filled with one of three blue shades, chosen at random when it is built,
 * that can slide up or down through an animator. onMeasure stores the sizes that onDraw later uses
 * for the circle's center and radius, so the circle follows the view's last measurement.
 * animateTranslation reads the current translationY when it is called and animates from there to
 * the target.
 */
package org.cyvolor;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import java.util.Random;

public class BouncingDotView extends View {
    private int measuredWidth = 0;
    private int measuredHeight = 0;
    private Paint paint = new Paint();
    int[] palette = {0xFF5A77B5, 0xFF7F9CDA, 0xFFA4C1FF};
    int color;

    public BouncingDotView(Context context) {
        this(context, null);
    }

    public BouncingDotView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BouncingDotView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        Random random = new Random();
        // The shade is fixed for the life of the view; each draw reuses it.
        color = palette[random.nextInt(3)];
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // The raw spec sizes are stored, whatever the spec mode is.
        measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
        measuredHeight = MeasureSpec.getSize(heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setAntiAlias(true);
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
        // The radius is half the width less one pixel, so the anti-aliased edge stays inside the
        // view, and the height only places the center. Example: 40 by 40 gives center (20, 20) and
        // radius 19.
        canvas.drawCircle(measuredWidth / 2, measuredHeight / 2, measuredWidth / 2 - 1, paint);
    }

    public void animateTranslation(int offset, int delay, int duration) {
        // The accelerate interpolator makes the dot start slowly and speed up toward offset.
        ObjectAnimator anim = ObjectAnimator.ofFloat(this, "translationY", getTranslationY(), offset);
        anim.setInterpolator(new AccelerateInterpolator());
        anim.setDuration(duration);
        anim.setStartDelay(delay);
        anim.start();
    }
}
