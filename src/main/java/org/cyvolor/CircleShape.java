/*
 * A filled circle with a fixed center and radius, given one of three blue shades at random when it
 * is built and painted with whatever Paint the caller passes in.
 */
package org.cyvolor;

import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.Random;

public class CircleShape extends Shape {

    public float centerX;
    public float centerY;
    public float radius;
    public int color;

    public static final int[] COLORS = {0xFF5A77B5, 0xFF7F9CDA, 0xFFA4C1FF};
    public CircleShape(float cX, float cY, float r) {
        centerX = cX;
        centerY = cY;
        radius = r;

        Random random = new Random();
        // The color is picked once, at construction.
        color = COLORS[random.nextInt(COLORS.length)];
    }

    @Override
    public void draw(Canvas canvas, Paint paint) {
        // The Paint is shared with the caller, so color and style are set on every draw rather
        // than assumed from an earlier one.
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(centerX, centerY, radius, paint);
    }
}
