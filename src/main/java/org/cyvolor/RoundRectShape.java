/*
 * A filled rectangle with rounded corners, placed by its top-left corner and its size and given
 * one of three blue shades at random when it is built.
 */
package org.cyvolor;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import java.util.Random;

public class RoundRectShape extends Shape {

    public float left;
    public float top;
    public float width;
    public float height;
    public int color;
    public int offset = 0;

    public static final int[] COLORS = {0xFF5A77B5, 0xFF7F9CDA, 0xFFA4C1FF};
    public RoundRectShape(float left, float top, float width, float height) {
        this.left = left;
        this.top = top;
        this.width = width;
        this.height = height;

        Random random = new Random();
        // The color is picked once from the three-entry palette.
        color = COLORS[random.nextInt(COLORS.length)];
    }

    @Override
    public void draw(Canvas canvas, Paint paint) {
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);

        // Example: left 10, top 20, width 30 and height 5 give a rectangle from (10, 20) to (40,
        // 25). The corners use a fixed radius of 8 pixels on both axes.
        RectF round = new RectF(left, top, left + width, top + height);
        canvas.drawRoundRect(round, 8, 8, paint);
    }
}
