/*
 * Receives each fling step's offsets, then a final end signal.
 */
package org.cyvolor;

public interface FlingListener {
    void onFlingMove(float dx, float dy);

    void onFlingEnd();
}
