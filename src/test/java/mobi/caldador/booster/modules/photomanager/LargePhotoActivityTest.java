/*
 * Opens the full-size photo viewer on one generated 640×480 JPEG and drives its gesture view with
 * synthetic touch events. It checks the image matrix after a pinch, a slow drag and a quick fling.
 * touch builds each event from the shared downTime plus an offset, and value reads one entry of
 * the view's current image matrix. Every gesture must therefore reset downTime before its
 * ACTION_DOWN. The test runs under native graphics, so the photo is really decoded and drawn.
 */
package mobi.caldador.booster.modules.photomanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.os.SystemClock;
import android.view.MotionEvent;

import java.io.File;

import mobi.caldador.booster.modules.photomanager.imagezoo.GestureImageView;

import org.cyvolor.PhotoFixtures;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import speedupram.freeclean.boost.junkclean.R;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LargePhotoActivityTest {
    /**
     * Target of every synthetic touch; it is set once the activity is up.
     */
    private GestureImageView view;
    /**
     * Start of the current gesture; each event's time is this value plus its offset.
     */
    private long downTime;

    /**
     * Builds one MotionEvent from x,y pairs: pointer i takes id i and the i-th pair, and a
     * trailing odd value is dropped by the integer halving. For example, 160,100,160,300 gives a
     * two-pointer event.
     */
    private void touch(int action, long time, float... xy) {
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        view.dispatchTouchEvent(MotionEvent.obtain(downTime, downTime + time, action, count, props, coords, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    /**
     * Reads one entry of the 3×3 matrix in row-major order, such as MSCALE_X for horizontal scale
     * or MTRANS_X for the left edge's offset.
     */
    private float value(int index) {
        float[] values = new float[9];
        view.getImageMatrix().getValues(values);
        return values[index];
    }

    @Test
    public void showsThePhotoToZoomPanAndFling() throws Exception {
        File photo = PhotoFixtures.add("big.jpg", Bitmap.createScaledBitmap(PhotoFixtures.scene(7), 640, 480, true), 90, 0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LargePhotoActivity.class)
                .putExtra("image_uri", new String[]{photo.getPath()})
                .putExtra("image_uri_position", 0)
                .putExtra("image_from_recycler", true);
        view = Robolectric.buildActivity(LargePhotoActivity.class, intent).setup().get().findViewById(R.id.photo_image);
        PhotoFixtures.waitFor(() -> view.getDrawable() != null);
        int width = view.getWidth();
        // the whole photo, fitted to the view's width
        assertEquals(640, view.getDrawable().getIntrinsicWidth());
        assertEquals(480, view.getDrawable().getIntrinsicHeight());
        // Scale that fits the bitmap's 640 px to the view width; later scales are divided by it to
        // get zoom relative to the fitted size.
        float fit = value(Matrix.MSCALE_X);
        assertEquals(width / 640f, fit, 0.01f);

        // pinch out: the photo grows, centred between the fingers
        downTime = SystemClock.uptimeMillis();
        touch(MotionEvent.ACTION_DOWN, 0, 160, 100);
        // ACTION_POINTER_DOWN with pointer index 1 in the index bits means the second finger went
        // down.
        touch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 10, 160, 100, 160, 300);
        // The fingers spread apart: after nine steps they sit at y 10 and y 435, 425 px apart
        // against 200 px at the start, about 2.1×, which clears the 1.5 threshold.
        for (int i = 1; i <= 9; i++) {
            touch(MotionEvent.ACTION_MOVE, 10 + 20 * i, 160, 100 - 10 * i, 160, 300 + 15 * i);
        }
        touch(MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 200, 160, 10, 160, 435);
        touch(MotionEvent.ACTION_UP, 210, 160, 10);
        float scale = value(Matrix.MSCALE_X) / fit;
        assertTrue(scale > 1.5f);
        float left = value(Matrix.MTRANS_X);
        // Zooming about a focal x from an unshifted fit moves the left edge to -(scale - 1) × x;
        // the expectation takes x as half the view width, within 2 px.
        assertEquals(-(scale - 1) * width / 2, left, 2);

        // a slow drag pans by the finger's way, a quick one flings on to the photo's edge
        downTime = SystemClock.uptimeMillis();
        touch(MotionEvent.ACTION_DOWN, 0, 200, 200);
        // Ten moves 100 ms apart walk the finger from 199 to 190, slowly enough that only the 10
        // px drag is expected to apply.
        for (int i = 1; i <= 10; i++) {
            touch(MotionEvent.ACTION_MOVE, 100 * i, 200 - i, 200);
        }
        touch(MotionEvent.ACTION_UP, 1100, 190, 200);
        assertEquals(left - 10, value(Matrix.MTRANS_X), 0.5f);
        downTime = SystemClock.uptimeMillis();
        touch(MotionEvent.ACTION_DOWN, 0, 200, 200);
        // This 25 px swipe in 15 ms is expected to start a fling.
        touch(MotionEvent.ACTION_MOVE, 5, 190, 200);
        touch(MotionEvent.ACTION_MOVE, 10, 180, 200);
        touch(MotionEvent.ACTION_UP, 15, 175, 200);
        Canvas screen = new Canvas(Bitmap.createBitmap(width, view.getHeight(), Bitmap.Config.ARGB_8888));
        // The zoomed photo is scale × width wide, so its right edge meets the view's right edge at
        // a left offset of -(scale - 1) × width. Each check first draws the view into an
        // off-screen canvas, and the loop ends once the offset reaches that limit within 0.5 px.
        PhotoFixtures.waitFor(() -> {
            view.draw(screen);
            return value(Matrix.MTRANS_X) <= -(scale - 1) * width + 0.5f;
        });
    }
}
