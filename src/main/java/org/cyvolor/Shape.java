/*
 * Base for drawable shapes; each subclass paints itself onto a Canvas with a Paint that the caller
 * supplies.
 */
package org.cyvolor;

import android.graphics.Canvas;
import android.graphics.Paint;

public abstract class Shape {
    public abstract void draw(Canvas canvas, Paint paint);
}
