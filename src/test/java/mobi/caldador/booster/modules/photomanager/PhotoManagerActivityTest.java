/*
 * Runs the photo manager over a fixture media store and checks the scan's totals and previews. It
 * then follows each card into its sub-screen, deletes photos there and returns the result. The
 * @Before scan builds the fixtures, opens the manager and waits for the scan to settle. open and
 * back link a card click to the started screen and feed that screen's result code back to the
 * manager, and confirmDelete clicks through the delete dialog. The recycle bin from PhotoService
 * is checked after deletions, and the blurry scan's scores and totals are read back from
 * preferences.
 */
package mobi.caldador.booster.modules.photomanager;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import mobi.caldador.booster.junkclean.view.PinnedHeaderExpandableListView;
import mobi.caldador.booster.modules.photomanager.blurryphoto.BlurryPhotoActivity;
import mobi.caldador.booster.modules.photomanager.similarphoto.SimilarPhotoActivity;

import org.cyvolor.PhotoFixtures;
import org.cyvolor.PhotoScanManager;
import org.cyvolor.PhotoService;
import org.cyvolor.PrefsHelper;
import org.cyvolor.SizeFormatter;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import speedupram.freeclean.boost.junkclean.R;

/**
 * The photo manager from the drawer, on a media store of: a sharp photo with two near-duplicates
 * (a recompressed copy and a softer copy), two other sharp photos, two blurred photos taken in
 * different months, and an empty file.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoManagerActivityTest {
    /**
     * Capture times for the fixtures; the two values fall in different months, which the blurry
     * screen groups by.
     */
    private static final long MARCH = 1709900000000L, APRIL = 1712600000000L;
    /**
     * Fixtures whose sizes or existence the tests check; the two other sharp photos need no field.
     */
    private File best, copy, soft, blurA, blurB, broken;
    private PhotoManagerActivity pm;

    @Before
    public void scan() throws Exception {
        PhotoFixtures.install();
        best = PhotoFixtures.add("best.jpg", PhotoFixtures.scene(0), 90, MARCH);
        // The recompressed near-duplicate: the same scene as best, written with 40 in place of 90.
        copy = PhotoFixtures.add("copy.jpg", PhotoFixtures.scene(0), 40, MARCH);
        // The soft copy is blurred by 107 and the blurry pair by 8; the scan is expected to keep
        // soft in the similar group and count the other two as blurry.
        soft = PhotoFixtures.add("soft.jpg", PhotoFixtures.blurred(PhotoFixtures.scene(0), 107), 90, MARCH);
        PhotoFixtures.add("other1.jpg", PhotoFixtures.scene(1), 90, MARCH);
        PhotoFixtures.add("other2.jpg", PhotoFixtures.scene(2), 90, APRIL);
        blurA = PhotoFixtures.add("blurA.jpg", PhotoFixtures.blurred(PhotoFixtures.scene(3), 8), 90, MARCH);
        blurB = PhotoFixtures.add("blurB.jpg", PhotoFixtures.blurred(PhotoFixtures.scene(4), 8), 90, APRIL);
        broken = PhotoFixtures.add("broken.jpg", PhotoFixtures.scene(5), 90, APRIL);
        // Opening a FileOutputStream without append truncates broken.jpg to zero bytes, which
        // leaves a media entry with no readable image.
        new FileOutputStream(broken).close();
        pm = Robolectric.buildActivity(PhotoManagerActivity.class, new Intent().putExtra("source", "Leftside")).setup().get();
        // The scan counts as finished when fm reads "can be cleaned" and i1 is visible, and every
        // test starts from that state.
        PhotoFixtures.waitFor(() -> text(pm, R.id.fm).equals("can be cleaned") && pm.findViewById(R.id.i1).getVisibility() == View.VISIBLE);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Counts the items in a card's grid adapter, including cells not on screen.
     */
    private static int previews(int id, Activity activity) {
        return ((GridView) activity.findViewById(id)).getAdapter().getCount();
    }

    /** Opens the screen the click started, lets it finish and hands its result back. */
    private <T extends Activity> T open(int card, Class<T> screen) {
        pm.findViewById(card).performClick();
        // The card starts its screen for a result, so the intent comes from the for-result queue.
        Intent started = shadowOf(pm).getNextStartedActivityForResult().intent;
        assertEquals(screen.getName(), started.getComponent().getClassName());
        // Building from the same intent gives the screen the extras the manager sent.
        return Robolectric.buildActivity(screen, started).setup().get();
    }

    private void back(Activity screen, int resultCode) {
        screen.onBackPressed();
        assertEquals(resultCode, shadowOf(screen).getResultCode());
        // Hands the code to the manager as the result for that screen, so it refreshes its cards.
        shadowOf(pm).receiveResult(new Intent(pm, screen.getClass()), resultCode, null);
    }

    /** Lets the dialog lay out and draw, then confirms. */
    private static void confirmDelete() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Idling lets the dialog show and lay out first, because Bitmap.createBitmap throws on a
        // zero width or height.
        shadowOf(getMainLooper()).idle();
        View root = dialog.getWindow().getDecorView();
        root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
        dialog.findViewById(R.id.n9).performClick();
    }

    @Test
    public void scanFindsSimilarAndBlurryPhotos() {
        assertEquals("5 photos", text(pm, R.id.fn));
        // The similar card totals only the two near-duplicates, not best, which is kept.
        assertEquals(SizeFormatter.format(copy.length() + soft.length()), text(pm, R.id.i6));
        assertEquals(SizeFormatter.format(blurA.length() + blurB.length()), text(pm, R.id.ib));
        // Three previews for the similar group and two for the blurry photos.
        assertEquals(3, previews(R.id.i7, pm));
        assertEquals(2, previews(R.id.ic, pm));
        // the blurry scan's tick shows on the preview; no bin days under photos outside the bin
        View cell = ((GridView) pm.findViewById(R.id.ic)).getChildAt(0);
        // The tick drawable is identified by the resource id it was created from.
        assertEquals(R.drawable.kw, shadowOf(((ImageView) cell.findViewById(R.id.qk)).getDrawable()).getCreatedFromResId());
        assertEquals(View.GONE, cell.findViewById(R.id.ql).getVisibility());
        assertEquals(View.GONE, pm.findViewById(R.id.ie).getVisibility());
        // a photo whose thumbnail can't be read keeps the not-blurry score
        assertEquals(100000L, RuntimeEnvironment.getApplication().getSharedPreferences("mediaphoto_blurru_list",
                Context.MODE_PRIVATE).getLong(broken.getPath(), 0));
    }

    @Test
    public void aScanEndingOnABlurryPhotoSavesItsCountAndSize() throws Exception {
        // Added after the first scan, dated April like blurB.
        File blurC = PhotoFixtures.add("blurC.jpg", PhotoFixtures.blurred(PhotoFixtures.scene(6), 8), 90, APRIL);
        // Leaving and building a new manager, this time without a source extra, runs a new scan
        // that includes blurC.
        pm.onBackPressed();
        pm = Robolectric.buildActivity(PhotoManagerActivity.class).setup().get();
        PhotoFixtures.waitFor(() -> text(pm, R.id.fm).equals("can be cleaned"));
        // Count and byte total are stored under these keys and cover all three blurred files.
        assertEquals(3, PrefsHelper.getInt(pm, "blurry_photo_count", 0));
        assertEquals(blurA.length() + blurB.length() + blurC.length(), PrefsHelper.getLong(pm, "blurry_photo_size", 0));
    }

    @Test
    public void aRotatedBlurryScreenNoLongerHearsTheScan() throws Exception {
        pm.findViewById(R.id.i8).performClick();
        ActivityController<BlurryPhotoActivity> controller = Robolectric.buildActivity(BlurryPhotoActivity.class,
                shadowOf(pm).getNextStartedActivityForResult().intent).setup();
        BlurryPhotoActivity old = controller.get();
        // recreate replaces the activity with a new instance, as a configuration change does,
        // while old still holds the first one.
        controller.recreate();
        // a scan still running reports to the new screen only
        PhotoScanManager.getInstance().start();
        PhotoFixtures.waitFor(() -> text(controller.get(), R.id.fn).equals("Scanning: " + broken.getPath()));
        // The old instance still shows the count it had before the rescan.
        assertEquals("2 photos", text(old, R.id.fn));
    }

    @Test
    public void similarPhotosGoToTheRecycleBinButTheBest() throws Exception {
        SimilarPhotoActivity similar = open(R.id.i2, SimilarPhotoActivity.class);
        ListView list = similar.findViewById(R.id.photo_list);
        // best, copy and soft form a single group of three.
        assertEquals(1, list.getAdapter().getCount());
        GridView group = list.getChildAt(0).findViewById(R.id.qr);
        assertEquals(3, group.getAdapter().getCount());
        assertEquals(View.VISIBLE, group.getChildAt(0).findViewById(R.id.qq).getVisibility());
        assertEquals(View.GONE, group.getChildAt(1).findViewById(R.id.qq).getVisibility());

        similar.findViewById(R.id.photo_delete).performClick();
        confirmDelete();
        // Deleting moves copy and soft into the bin, so their original paths are gone and the bin
        // holds two items.
        assertTrue(best.exists());
        assertFalse(copy.exists() || soft.exists());
        assertEquals(2, PhotoService.getInstance().getRecycleManager().getItems().size());
        assertEquals(View.VISIBLE, similar.findViewById(R.id.photo_empty).getVisibility());

        // 10001 is the code the similar screen sets on back. The manager then zeroes the similar
        // card, and fk shows the first part of the remaining blurry total.
        back(similar, 10001);
        assertEquals(SizeFormatter.format(0), text(pm, R.id.i6));
        assertEquals(0, previews(R.id.i7, pm));
        assertEquals(SizeFormatter.formatParts(blurA.length() + blurB.length())[0], text(pm, R.id.fk));
    }

    @Test
    public void blurryPhotosByMonthGoToTheRecycleBin() throws Exception {
        BlurryPhotoActivity blurry = open(R.id.i8, BlurryPhotoActivity.class);
        ExpandableListAdapter months = ((PinnedHeaderExpandableListView) blurry.findViewById(R.id.fh)).getExpandableListAdapter();
        assertEquals(2, months.getGroupCount());
        String all = SizeFormatter.format(blurA.length() + blurB.length());
        // The delete label totals both blurry photos, in the same format the manager card uses.
        assertEquals("Delete " + all, text(blurry, R.id.fi));

        blurry.findViewById(R.id.fi).performClick();
        confirmDelete();
        // With both months ticked, both files move to the bin and the wu panel reports the amount
        // moved.
        assertFalse(blurA.exists() || blurB.exists());
        assertEquals(2, PhotoService.getInstance().getRecycleManager().getItems().size());
        assertEquals(View.VISIBLE, blurry.findViewById(R.id.wu).getVisibility());
        assertEquals(all + " moved to the recycle bin", text(blurry, R.id.xi));

        // 10002 is the blurry screen's code, after which the manager zeroes its blurry card.
        back(blurry, 10002);
        assertEquals(SizeFormatter.format(0), text(pm, R.id.ib));
        assertEquals(0, previews(R.id.ic, pm));
    }

    @Test
    public void untickingAMonthUnticksItsPhotos() {
        BlurryPhotoActivity blurry = open(R.id.i8, BlurryPhotoActivity.class);
        PinnedHeaderExpandableListView list = blurry.findViewById(R.id.fh);
        // newest month first: April holds blurB
        list.getExpandableListAdapter().getGroupView(0, false, null, list).findViewById(R.id.mb).performClick();
        assertEquals("Delete " + SizeFormatter.format(blurA.length()), text(blurry, R.id.fi));
        // Unticking March too leaves nothing selected, so the delete click only shows a toast and
        // opens no dialog.
        list.getExpandableListAdapter().getGroupView(1, false, null, list).findViewById(R.id.mb).performClick();
        blurry.findViewById(R.id.fi).performClick();
        assertEquals("Please select photos first", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
    }
}
