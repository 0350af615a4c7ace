/*
 * Runs doInBackground on ThreadPool with the params given to execute, then posts the result to the
 * main looper for onPostExecute. cancel only sets a volatile flag, which is checked before the
 * background work starts and again before onPostExecute; work already running is not interrupted.
 * isFinished becomes true only after onPostExecute has run.
 */
package org.cyvolor;

import android.os.Handler;
import android.os.Looper;

/**
 * A cancellable task: doInBackground runs on ThreadPool, onPostExecute on the main thread. A
 * cancelled task skips whatever has not run yet.
 */
public abstract class BaseTask<Params, Progress, Result> {

    private volatile boolean cancelled;
    private volatile boolean finished;

    protected abstract Result doInBackground(Params... params);

    protected void onPostExecute(Result result) {
    }

    /**
     * SafeVarargs is allowed here because the method is final.
     */
    @SafeVarargs
    public final BaseTask<Params, Progress, Result> execute(final Params... params) {
        ThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                if (cancelled) {
                    return;
                }
                final Result result = doInBackground(params);
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // A cancel arriving between the end of the background work and this post
                        // drops the result, and finished stays false.
                        if (!cancelled) {
                            onPostExecute(result);
                            finished = true;
                        }
                    }
                });
            }
        });
        return this;
    }

    public void cancel() {
        cancelled = true;
    }

    public boolean isFinished() {
        return finished;
    }
}
