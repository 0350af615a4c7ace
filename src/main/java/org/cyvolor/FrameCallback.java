/*
 * Called each frame with the elapsed milliseconds; returns whether to continue.
 */
package org.cyvolor;

import mobi.caldador.booster.modules.photomanager.imagezoo.GestureImageView;

public interface FrameCallback {
    boolean onFrame(GestureImageView view, long deltaTime);
}
