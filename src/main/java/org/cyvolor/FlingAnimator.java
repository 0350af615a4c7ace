/*
 * Moves a view each frame by its velocity times the elapsed time, decays the velocity per frame,
 * and reports each move and the end to a FlingListener.
 */
package org.cyvolor;

import mobi.caldador.booster.modules.photomanager.imagezoo.GestureImageView;

public class FlingAnimator implements FrameCallback {
    private float friction = 0.95f;
    private float minVelocity = 10;

    private float velocityX;
    private float velocityY;
    private FlingListener listener;

    @Override
    public boolean onFrame(GestureImageView view, long deltaTime) {
        float dt = deltaTime / 1000f;
        float deltaX = velocityX * dt;
        float deltaY = velocityY * dt;
        // Decay is per frame, not per second: at 1000 units per second a 16 ms frame moves 16
        // units, and the speed first drops to 10 or below after 90 frames.
        velocityX *= friction;
        velocityY *= friction;

        // Stops once both axes drop to 10 or below. onFlingEnd fires in the same frame as the
        // last move.
        boolean active = Math.abs(velocityX) > minVelocity || Math.abs(velocityY) > minVelocity;
        if (listener != null) {
            listener.onFlingMove(deltaX, deltaY);
            if (!active) {
                listener.onFlingEnd();
            }
        }
        return active;
    }

    public void setVelocityX(float velocityX) {
        this.velocityX = velocityX;
    }

    public void setVelocityY(float velocityY) {
        this.velocityY = velocityY;
    }

    public void setListener(FlingListener listener) {
        this.listener = listener;
    }
}
