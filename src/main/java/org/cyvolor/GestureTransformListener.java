/*
 * Receives scale increments and pan offsets, with a separate pan-start call.
 */
package org.cyvolor;

public interface GestureTransformListener {
    void onScaleChanged(float scaleIncrement);

    void onPanStart(float dx, float dy);

    void onPan(float dx, float dy);
}
