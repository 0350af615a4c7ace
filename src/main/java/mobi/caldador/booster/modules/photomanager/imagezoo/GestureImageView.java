/*
 * Handles touches on an image drawn through a matrix. fit() scales the drawable to the largest
 * centred size that fits and keeps that scale as the zoom floor. Pinches scale about the fingers'
 * focus, up to four times that floor, and one-finger moves translate the image; both end in
 * keepInside. A fling on release hands a FlingAnimator to the FrameLoopThread made on attach,
 * which calls onFlingMove off the main thread. Every matrix change therefore locks on the matrix,
 * and applyMatrix sets it on the view. redraw, awaitFrame and onDraw let another thread wait for a
 * drawn frame.
 */
package mobi.caldador.booster.modules.photomanager.imagezoo;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

import org.cyvolor.FlingAnimator;
import org.cyvolor.FlingGestureListener;
import org.cyvolor.FlingListener;
import org.cyvolor.FrameLoopThread;
import org.cyvolor.GestureTransformListener;

/**
 * A photo that fits the view and can be pinch-zoomed (up to 4 times), panned and flung. A fling
 * runs on a FrameLoopThread, one FlingAnimator step per drawn frame. The photo never leaves the
 * view's edges, and stays centred while it is smaller than the view.
 */
public class GestureImageView extends ImageView implements GestureTransformListener, FlingListener {
    private static final float MAX_ZOOM = 4f;

    private final Matrix matrix = new Matrix();
    /**
     * Scratch array for Matrix.getValues; filled and read only under the matrix lock.
     */
    private final float[] values = new float[9];
    private final FlingGestureListener flingGestures = new FlingGestureListener();
    private final GestureDetector flingDetector;
    private final ScaleGestureDetector scaleDetector;
    /**
     * Guards frameDrawn between the thread calling redraw or awaitFrame and the main thread that
     * draws.
     */
    private final Object frameLock = new Object();
    private boolean frameDrawn;
    private FrameLoopThread frameLoop;
    /**
     * The scale at which the whole photo fits the view; zooming never goes below it.
     */
    private float fitScale = 1f;
    /**
     * last: the previous touch point, for pan deltas; focus: the pinch centre given to postScale.
     */
    private float lastX, lastY, focusX, focusY;

    private final Runnable applyMatrix = new Runnable() {
        @Override
        public void run() {
            // Locked so the view never reads the matrix while the fling thread is changing it.
            synchronized (matrix) {
                setImageMatrix(matrix);
            }
            invalidate();
        }
    };

    public GestureImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With MATRIX the view draws the drawable through the image matrix set below.
        setScaleType(ScaleType.MATRIX);
        flingDetector = new GestureDetector(context, flingGestures);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                focusX = detector.getFocusX();
                focusY = detector.getFocusY();
                onScaleChanged(detector.getScaleFactor());
                return true;
            }
        });
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        fit();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fit();
    }

    private void fit() {
        Drawable d = getDrawable();
        // Skipped until both a sized view and a drawable with a known size exist; whichever of
        // setImageDrawable and onSizeChanged comes last does the fit.
        if (d == null || getWidth() == 0 || d.getIntrinsicWidth() <= 0) {
            return;
        }
        synchronized (matrix) {
            // CENTER scales uniformly and centres. A 2000x1000 photo in a 1000x1000 view gets
            // scale 0.5 and sits from y 250 to 750.
            matrix.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
                    new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
            matrix.getValues(values);
            fitScale = values[Matrix.MSCALE_X];
        }
        // Run straight away on the calling thread.
        applyMatrix.run();
    }

    /** Keeps the photo over the view: no gap at an edge it can cover, centred where it can't. */
    private void keepInside() {
        Drawable d = getDrawable();
        if (d == null) {
            return;
        }
        RectF r = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        matrix.mapRect(r);
        // Takes the photo's currently mapped bounds; every caller holds the matrix lock.
        matrix.postTranslate(shift(r.left, r.right, getWidth()), shift(r.top, r.bottom, getHeight()));
    }

    private static float shift(float start, float end, int size) {
        if (end - start <= size) {
            // Smaller than the view: centre it. Size 1000, photo at 100..600 gives
            // (1000-600-100)/2 = 150, moving it to 250..750.
            return (size - end - start) / 2;
        }
        // Larger than the view: close a gap at either edge, else leave it. Size 1000, photo at
        // -300..1100 gives 0; photo at 50..1450 gives -50.
        return start > 0 ? -start : end < size ? size - end : 0;
    }

    @Override
    public void onScaleChanged(float scaleIncrement) {
        synchronized (matrix) {
            matrix.getValues(values);
            // Clamped to [fitScale, 4 x fitScale]. With fitScale 0.5, current scale 1.8 and
            // increment 1.25, 2.25 is clamped to 2.0, giving a factor of about 1.11.
            float scale = Math.max(fitScale, Math.min(fitScale * MAX_ZOOM, values[Matrix.MSCALE_X] * scaleIncrement));
            float factor = scale / values[Matrix.MSCALE_X];
            // Scaled about the focus saved in onScale, so the point between the fingers stays put.
            matrix.postScale(factor, factor, focusX, focusY);
            keepInside();
        }
        applyMatrix.run();
    }

    /** A touch begins: a running fling stops. */
    @Override
    public void onPanStart(float dx, float dy) {
        if (frameLoop != null) {
            frameLoop.pause();
        }
    }

    @Override
    public void onPan(float dx, float dy) {
        // A pan reuses the fling step's translate and clamp, then applies at once because it runs
        // on the main thread.
        onFlingMove(dx, dy);
        applyMatrix.run();
    }

    /** Called on the frame loop's thread; FrameLoopThread then asks for the frame (redraw). */
    @Override
    public void onFlingMove(float dx, float dy) {
        synchronized (matrix) {
            matrix.postTranslate(dx, dy);
            keepInside();
        }
    }

    /** The last move's frame is asked for by FrameLoopThread, as every other. */
    @Override
    public void onFlingEnd() {
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The scale detector sees every event first, so isInProgress below is current.
        scaleDetector.onTouchEvent(event);
        boolean flung = flingDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                onPanStart(0, 0);
                break;
            case MotionEvent.ACTION_MOVE:
                // Moves during a pinch, or with more than one finger down, do not pan.
                if (!scaleDetector.isInProgress() && event.getPointerCount() == 1) {
                    onPan(event.getX() - lastX, event.getY() - lastY);
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // When a finger lifts, the pan restarts from a remaining finger so the next move
                // doesn't jump. Returning early skips the update below, which reads pointer 0,
                // possibly the one lifting.
                int left = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(left);
                lastY = event.getY(left);
                return true;
            case MotionEvent.ACTION_UP:
                // flung is what the gesture detector returned for this up event; the velocities
                // are read from flingGestures. With no loop, as after detach, no fling starts.
                if (flung && frameLoop != null) {
                    FlingAnimator fling = new FlingAnimator();
                    fling.setVelocityX(flingGestures.getVelocityX());
                    fling.setVelocityY(flingGestures.getVelocityY());
                    fling.setListener(this);
                    frameLoop.setCallback(fling);
                }
                break;
            default:
                break;
        }
        // Records the point for the next move's delta.
        lastX = event.getX();
        lastY = event.getY();
        return true;
    }

    /** Asks for a frame from any thread. */
    public void redraw() {
        synchronized (frameLock) {
            // Cleared before posting, so awaitFrame waits for a draw made after this request.
            frameDrawn = false;
        }
        post(applyMatrix);
    }

    /** Waits until a frame has been drawn since the last redraw; false when the time runs out. */
    public boolean awaitFrame(long timeoutMs) throws InterruptedException {
        synchronized (frameLock) {
            if (!frameDrawn) {
                // A single wait: a timeout, or a wake-up with no draw, returns false.
                frameLock.wait(timeoutMs);
            }
            return frameDrawn;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        synchronized (frameLock) {
            frameDrawn = true;
            frameLock.notifyAll();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A new loop on each attach. Detach stops it and sets the field to null, which the touch
        // code checks.
        frameLoop = new FrameLoopThread(this, "GestureImageView");
        frameLoop.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        frameLoop.stopThread();
        frameLoop = null;
        super.onDetachedFromWindow();
    }
}
