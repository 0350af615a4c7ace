/*
 * Runs a FrameCallback against a GestureImageView on a background thread. Each frame passes the
 * milliseconds since the previous frame, redraws the view, and repeats while the callback returns
 * true. When it returns false, the thread waits on its own monitor until resumeLoop or stopThread
 * notifies it.
 */
package org.cyvolor;

import mobi.caldador.booster.modules.photomanager.imagezoo.GestureImageView;

public class FrameLoopThread extends Thread {
    private GestureImageView view;
    private boolean running = false;
    private boolean resumed = false;
    private FrameCallback callback;
    private long lastFrameTime = -1;

    public FrameLoopThread(GestureImageView view, String name) {
        super(name);
        this.view = view;
    }

    @Override
    public void run() {
        running = true;
        while (running) {
            while (resumed && callback != null) {
                long now = System.currentTimeMillis();
                resumed = callback.onFrame(view, now - this.lastFrameTime);
                view.redraw();
                this.lastFrameTime = now;

                // After each frame, retries view.awaitFrame(32) until it returns true; an
                // interrupt clears resumed instead, which ends the animation.
                while (resumed) {
                    try {
                        if (view.awaitFrame(32)) {
                            break;
                        }
                    } catch (InterruptedException e) {
                        resumed = false;
                    }
                }
            }

            synchronized (this) {
                // A resumeLoop since the inner loop ended is not waited out.
                if (running && !(resumed && callback != null)) {
                    try {
                        wait();
                    } catch (InterruptedException e) {
                    }
                }
            }
        }
    }

    public synchronized void stopThread() {
        running = false;
        resumed = false;
        notifyAll();
    }

    /**
     * Replaces the callback and restarts frames. resumeLoop resets lastFrameTime, so the first
     * delta is measured from now, not from the previous animation.
     */
    public void setCallback(FrameCallback callback) {
        if (resumed) {
            pause();
        }
        this.callback = callback;
        resumeLoop();
    }

    public synchronized void resumeLoop() {
        lastFrameTime = System.currentTimeMillis();
        resumed = true;
        notifyAll();
    }

    public void pause() {
        resumed = false;
    }
}
