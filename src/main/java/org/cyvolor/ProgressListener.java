/*
 * Receives each value ProgressAnimator reports, already clamped to at most 100.
 */
package org.cyvolor;

public interface ProgressListener {

    void onProgress(float pValue);
}
