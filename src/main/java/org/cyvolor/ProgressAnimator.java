/*
 * Drives a smoothed percentage on the main-thread Handler by repeatedly posting a runnable that
 * computes a delay and a step, adds the step, and reports the result. In the non-DURTION phase the
 * target is the elapsed share of mDuration; stop(false) sets elapsed to the full duration so the
 * target becomes 100 and progress finishes faster. In DURTION the step scales with speed toward
 * targetProgress. stop(true) ends reporting and removes pending posts.
 */
package org.cyvolor;

import android.os.Handler;
import android.os.Looper;

/**
 * Animate progress to simulate scanning
 *
 */
public class ProgressAnimator {

    public static enum Phase {
        PROCESSING,
        DURTION,
        FADE
    }

    Phase mPhase;
    int intervalMs = 1000;
    float mThreshold1 = 0, mThreshold3 = 0, mThreshold2 = 0;
    ProgressListener mListener;
    private Handler mHandler;
    final int maxDuration = 6000;
    int totalCount;
    int targetProgress;
    float progress;
    /**
     * 0.2777778 × 1.8 = 0.5 per tick while catching up to the target, and × 5 ≈ 1.39 per tick
     * while finishing to 100.
     */
    final float stepSize = 0.2777778f;
    final int frameIntervalMs = 16;
    float speed;
    private boolean mRunning;
    long elapsed;
    /**
     * Divisor of the elapsed share; with the default of 6000 ms, elapsed 3000 gives a target of
     * 50.
     */
    private long mDuration = maxDuration;

    public ProgressAnimator( ProgressListener listener ) {
        mListener = listener;
        mHandler = new Handler( Looper.getMainLooper() );
    }

    private void advance( float step ) {
        progress += step;
        // Progress grows even when not running, but it is clamped to 100 and reported only while
        // mRunning is set.
        if ( mRunning ) {
            if ( progress >= 100 ) {
                progress = 100;
            }
            mListener.onProgress( progress );
        }
    }

    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            if (progress >= 100) {
                stop(true);
            }
            // The delay is chosen from totalCount as left by the previous computeStep, so 16 ms
            // frames begin one tick after the target reaches 100.
            int delayMs = computeInterval();
            float step = computeStep();
            advance(step);
            if (progress >= 100) {
                stop(true);
            } else if (delayMs > 0) {
                mHandler.postDelayed(this, delayMs);
            }
        }
    };

    /**
     * Either form resets the phase to PROCESSING.
     */
    public void stop(boolean halt) {
        mPhase = Phase.PROCESSING;
        if (halt) {
            mRunning = false;
            mHandler.removeCallbacks(mRunnable);
        } else {
            // Makes 100 * elapsed / mDuration equal 100 on the next step, which switches to fast
            // frames and larger steps.
            elapsed = mDuration;
        }
    }

    private int computeInterval() {
        // Distinguish between fast timer (16ms) and slow timer (100ms)
        return totalCount >= 100 ? frameIntervalMs : 100;
    }

    int minInterval = 1000;
    private float computeStep() {
        float step = 0;
        // Returns a step of 0 once complete or when intervalMs is not positive.
        if (progress >= 100 || intervalMs <= 0) {
            return step;
        }
        // Distinguish between fast timer and slow timer
        int interval = computeInterval();

        // Base step, used when no threshold below applies
        float baseStep = stepSize;
        int totalPhaseFrames = intervalMs / interval;
        step = baseStep;
        if (mPhase == Phase.DURTION) {
            float tFactor = speed;
            if (totalCount < targetProgress) {
                // threshold1 is progress + 0.6 × gap, so while the gap is positive progress is
                // always at or below it and the step is 3 × speed. Example: progress 40, target 50
                // gives thresholds 46, 48, 50 and a step of 3 × speed.
                if (progress < targetProgress) {
                    float tGap = targetProgress - progress;
                    //
                    // The closer to the target, the slower it becomes (simulation ease-out)
                    //
                    mThreshold1 = progress + tGap * 0.6f;
                    mThreshold2 = progress + tGap * 0.8f;
                    mThreshold3 = tGap * 1.0f + progress;
                    if (progress <= mThreshold1) {
                        step = tFactor * 3.0f;
                    } else if (progress <= mThreshold2) {
                        step = 1.0f * tFactor;
                    } else if (progress <= mThreshold3) {
                        step = 0.5f * tFactor;
                    }
                } else {
                    step = 0;
                }
            } else if (progress < totalCount) {
                float tGap = 100 - progress;

                mThreshold1 = progress + tGap * 0.6f;
                mThreshold2 = tGap * 0.8f + progress;
                mThreshold3 = totalCount;
                if (progress <= mThreshold1) {
                    step = tFactor * 3.0f;
                } else if (progress <= mThreshold2) {
                    step = 4.0f * tFactor;
                } else if (progress <= mThreshold3) {
                    step = 5.0f * tFactor;
                }
            } else {
                step = 0;
            }
        } else {
            // Progress target from the elapsed share of the duration
            totalCount = (int) (100 * elapsed / mDuration);
            if (totalCount < 100) {
                if (progress < totalCount) {
                    float tGap = (totalCount - progress);
                    mThreshold1 = progress + tGap * 0.6f;
                    mThreshold2 = progress + tGap * 0.8f;
                    mThreshold3 = tGap * 1.1f + progress;
                    // As in DURTION, the first branch is the one taken while progress trails the
                    // target, so the step is 0.5 per 100 ms tick, or 5 % per second.
                    if (progress <= mThreshold1) {
                        //
                        // The distance to the target is large: run at full speed
                        //
                        step = 1.8f * baseStep;
                    } else if (progress <= mThreshold2) {
                        //
                        // Getting close to the target: moderate speed
                        //
                        step = 0.9f * baseStep;
                    } else if (progress <= mThreshold3) {
                        //
                        // Very close to the target: slowest
                        //
                        step = 0.5f * baseStep;
                    }
                } else {
                    step = 0;
                }
            } else if (progress < totalCount) {
                float tGap = 100 - progress;
                mThreshold1 = progress + tGap * 0.6f;
                mThreshold2 = tGap * 0.8f + progress;
                mThreshold3 = totalCount;
                if (progress <= mThreshold1) {
                    step = 5 * baseStep;
                } else if (progress <= mThreshold2) {
                    step = 6 * baseStep;
                } else if (progress <= mThreshold3) {
                    step = 7 * baseStep;
                }
            } else {
                step = 0;
            }
        }

        // Caps any step at 3, which matters mainly in DURTION where speed multiplies the step.
        if (step > 3) {
            step = 3;
        }

        // No movement once progress reaches the current ceiling threshold3.
        if (progress >= mThreshold3) {
            step = 0;
        }

        return step;
    }
}
