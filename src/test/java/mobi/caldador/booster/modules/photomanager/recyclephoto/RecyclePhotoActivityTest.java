/*
 * Puts generated photos into the shared recycle bin and checks the bin screen's grid, restore and
 * delete. It also checks that items older than seven days are dropped when the bin is listed.
 * recycle adds a fixture and hands it to the bin, after which the file is no longer at its path.
 * tick finds a photo's cell by the name the bin keeps and clicks its tick. Both tests also read
 * the bin directly through the RecycleManager from PhotoService.
 */
package mobi.caldador.booster.modules.photomanager.recyclephoto;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import java.io.File;
import java.util.Arrays;

import org.cyvolor.PhotoFixtures;
import org.cyvolor.PhotoService;
import org.cyvolor.RecycleManager;
import org.cyvolor.ScanItem;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import speedupram.freeclean.boost.junkclean.R;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RecyclePhotoActivityTest {
    private final RecycleManager bin = PhotoService.getInstance().getRecycleManager();

    private File recycle(String name) throws Exception {
        // The scene index comes from the name's length: 8 for kept.jpg and 11 for dropped.jpg, so
        // those two photos differ.
        File photo = PhotoFixtures.add(name, PhotoFixtures.scene(name.length()), 90, 0);
        bin.recycle(Arrays.asList(new ScanItem(photo.getPath(), photo.length(), 0)));
        return photo;
    }

    /** Ticks the cell of the photo that was at the given path. */
    private void tick(GridView grid, File photo) {
        // Idling first lets the grid lay out its children. Cell i is matched to adapter item i,
        // and a binned path ends in an underscore followed by the original name.
        shadowOf(getMainLooper()).idle();
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (((ScanItem) grid.getAdapter().getItem(i)).getPath().endsWith("_" + photo.getName())) {
                grid.getChildAt(i).findViewById(R.id.qk).performClick();
            }
        }
    }

    @Test
    public void restoresOrDeletesTheTickedPhotos() throws Exception {
        File kept = recycle("kept.jpg");
        File dropped = recycle("dropped.jpg");
        assertFalse(kept.exists());
        RecyclePhotoActivity activity = Robolectric.buildActivity(RecyclePhotoActivity.class).setup().get();
        GridView grid = activity.findViewById(R.id.photo_grid);
        assertEquals(2, grid.getAdapter().getCount());
        // A freshly recycled photo shows the full seven days.
        assertEquals("7 days left", ((TextView) grid.getChildAt(0).findViewById(R.id.ql)).getText().toString());

        tick(grid, kept);
        activity.findViewById(R.id.photo_restore).performClick();
        // Restoring puts kept.jpg back at its original path and removes it from the grid.
        assertTrue(kept.exists());
        assertEquals(1, grid.getAdapter().getCount());

        tick(grid, dropped);
        activity.findViewById(R.id.photo_delete).performClick();
        assertEquals(0, grid.getAdapter().getCount());
        assertTrue(bin.getItems().isEmpty());
        assertFalse(dropped.exists());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.photo_empty).getVisibility());
    }

    @Test
    public void deletesPhotosKeptSevenDays() throws Exception {
        recycle("old.jpg");
        recycle("new.jpg");
        File old = null;
        for (ScanItem item : bin.getItems()) {
            if (item.getPath().endsWith("old.jpg")) {
                old = new File(item.getPath());
                // Backdates the binned old.jpg by seven days (604,800,000 ms) plus one second,
                // just past the limit.
                old.setLastModified(System.currentTimeMillis() - 7 * 24 * 3600 * 1000L - 1000);
            }
        }
        // Listing the bin again purges it: one item is left, old.jpg's file is gone, and the new
        // photo still has all seven days.
        assertEquals(1, bin.getItems().size());
        assertFalse(old.exists());
        assertEquals(7, bin.getItems().get(0).getDaysLeft());
    }
}
