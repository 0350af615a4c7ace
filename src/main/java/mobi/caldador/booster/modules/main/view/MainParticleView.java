/*
 * Moves a stream of particles from the view's centre toward random targets and lets them fade out
 * by shrinking. The worker loop adds entries to the inherited particles list and removes entries
 * from it, while the lifecycle callbacks on the UI thread start and stop the loop through the
 * shared running flag. When the view leaves the window, the loop is stopped and Particle's pool is
 * released. When the view is attached again, a new thread starts only if the old one has already
 * exited.
 */
package mobi.caldador.booster.modules.main.view;

import android.content.Context;
import android.graphics.Color;
import android.os.SystemClock;
import android.support.v4.graphics.ColorUtils;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.cyvolor.DensityUtil;
import org.cyvolor.ParticleView;

/**
 * Particle animation run on its own thread, started in the constructor and again on an attach
 * after a detach has ended it. Every 16 ms it spawns, moves and shrinks particles, then redraws
 * through postInvalidate because it is off the UI thread.
 */
public class MainParticleView extends ParticleView implements Runnable {

    /**
     * Volatile because the UI thread writes it in the attach and detach callbacks while the worker
     * thread reads it on each loop pass.
     */
    private volatile boolean running = true;

    private Thread thread;

    private long lastParticleTime = 0;

    private Random random = new Random();

    /**
     * Holds the particles that are finished during one pass; they are removed after the for-each
     * loop ends, because removing them during iteration would throw
     * ConcurrentModificationException.
     */
    private List<Particle> deadParticles = new ArrayList<>();

    public MainParticleView(Context context) {
        this(context, null);
    }

    public MainParticleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MainParticleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        (thread = new Thread(this)).start();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        running = true;
        // If the view is attached again before the old thread has seen running become false, that
        // thread simply continues, and no second loop is started.
        if (!thread.isAlive()) {
            (thread = new Thread(this)).start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        running = false;
        Particle.releasePool();
    }

    @Override
    public void run() {
        while (running) {
            // Skips the tick until the view has been measured, because every position below is
            // derived from the measured size.
            if (getMeasuredWidth() == 0) continue;

            // spawn a new particle from the centre at most every 150 ms
            if (System.currentTimeMillis() - lastParticleTime > 150) {
                lastParticleTime = System.currentTimeMillis();
                float targetX = random.nextInt(getMeasuredWidth() + 1);
                float targetY;
                // Targets in the middle half of the width get a y value in the top quarter or the
                // bottom quarter, which keeps the central area clear. For example, with height
                // 800, a raw y of 300 is above 200 and becomes 700.
                if (targetX > getMeasuredWidth() / 4
                    && targetX < getMeasuredWidth() / 4 * 3) {
                    targetY = random.nextInt(getMeasuredHeight() / 2 + 1);
                    if (targetY > getMeasuredHeight() / 4) {
                        targetY += getMeasuredHeight() / 2;
                    }
                } else {
                    targetY = random.nextInt(getMeasuredHeight() + 1);
                }
                // The size ranges from 10 up to the pixel value of 10dp plus 9; the alpha is
                // random from 0 to 254.
                int particleSize = random.nextInt(DensityUtil.dpToPx(getContext(),10)) + 10;
                int particleColor = ColorUtils.setAlphaComponent(Color.WHITE, random.nextInt(255));
                Particle p = Particle.create(
                        particleSize,
                        getMeasuredWidth() / 2,
                        getMeasuredHeight() / 2,
                        targetX, 
                        targetY, 
                        particleColor
                );
                particles.add(p);
            }

            // move particles toward their targets, shrink them on the way and drop the small ones
            deadParticles.clear();
            for (Particle p : particles) {
                // Each 16 ms tick moves 16/1300 of the remaining distance, so the particle slows
                // as it nears its target. For example, from x 300 toward target 100 it moves by
                // -2.46.
                p.currentX += (p.targetX - p.currentX) * 16 / 1300;
                p.currentY += (p.targetY - p.currentY) * 16 / 1300;
                // Shrinking by 16/2600 per tick begins only once this condition holds; a particle
                // counts as finished when its size falls below 5.
                if (p.currentX > (p.targetX - p.currentX)) {
                    p.size -= p.size * 16 / 2600;
                    if (p.size < 5) {
                        deadParticles.add(p);
                    }
                }
            }
            particles.removeAll(deadParticles);

            postInvalidate();
            SystemClock.sleep(16);
        }
    }
}
