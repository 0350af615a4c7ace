package org.cyvolor;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Draws each particle of {@link #particles} as a circle of its size and colour. Subclasses move
 * the particles, possibly from another thread, so the list is safe to change while it is drawn.
 */
public class ParticleView extends View {

    protected final List<Particle> particles = new CopyOnWriteArrayList<>();

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ParticleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Particle p : particles) {
            paint.setColor(p.color);
            canvas.drawCircle(p.currentX, p.currentY, p.size / 2, paint);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The particles go back to the pool for the next create.
        Particle.recycle(particles);
        particles.clear();
    }

    /** A dot moving from its start towards its target; instances are pooled. */
    public static class Particle {

        private static final List<Particle> pool = new ArrayList<>();

        public float currentX, currentY, targetX, targetY, size;
        public int color;

        public static Particle create(int size, int startX, int startY, float targetX, float targetY, int color) {
            Particle p;
            synchronized (pool) {
                p = pool.isEmpty() ? new Particle() : pool.remove(pool.size() - 1);
            }
            p.size = size;
            p.currentX = startX;
            p.currentY = startY;
            p.targetX = targetX;
            p.targetY = targetY;
            p.color = color;
            return p;
        }

        static void recycle(List<Particle> used) {
            synchronized (pool) {
                pool.addAll(used);
            }
        }

        public static void releasePool() {
            synchronized (pool) {
                pool.clear();
            }
        }
    }
}
