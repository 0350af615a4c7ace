/*
 * Drives the junk-clean screen end to end under Robolectric. setUp installs a package, writes four
 * files of known size under external storage, reports one running process, and starts the service
 * from the intent the application itself queued. Each test opens StorageActivity through
 * openJunkClean, which polls with waitFor until the first group's size is known, and reads results
 * through group, row and the button text. Cleaning goes through cleanAll and resultPage, which
 * follow the chain of started activities to the result page. Package broadcasts are passed to the
 * same service controller that setUp started.
 */
package mobi.caldador.booster.modules.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.Callable;

import mobi.caldador.booster.junkclean.SwiftBoosterService;
import mobi.caldador.booster.junkclean.view.PinnedHeaderExpandableListView;
import mobi.caldador.booster.modules.powerBoost.PowerBoostActivity;
import mobi.caldador.booster.modules.result.BoosterResultActivity;

import org.cyvolor.FileTypeResolver;
import org.cyvolor.ItemDialog;
import org.cyvolor.JunkDatabase;
import org.cyvolor.JunkItem;
import org.cyvolor.PrefsHelper;
import org.cyvolor.ScanResultItem;
import org.cyvolor.StorageAdapter;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import speedupram.freeclean.boost.junkclean.R;

/** The junk clean: StorageActivity on the service's scanner and cleaner, over files and apps made here. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1000dp")
public class JunkCleanTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Files written under this directory are what the scan finds and what the clean deletes.
     */
    private final File root = Environment.getExternalStorageDirectory();
    /**
     * Kept so tearDown can destroy the service and packageBroadcast can pass intents to the same
     * instance.
     */
    private ServiceController<SwiftBoosterService> service;

    @Before
    public void setUp() throws Exception {
        ReflectionHelpers.setStaticField(JunkDatabase.class, "instance", null);   // one index per test's app
        install("com.example.app", 5);
        // Sizes give each group one item of known size: app cache 1000, ad junk 3000, an APK 4000
        // and residue of a package that is not installed 2000, for 10000 bytes in all.
        write("Android/data/com.example.app/cache/a.bin", 1000);
        write(".adcache/c.bin", 3000);
        write("Download/old.apk", 4000);
        write("Android/data/com.gone.app/files/b.bin", 2000);
        ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        // One running process for the installed package becomes the item of the fifth group, the
        // one whose app Clean stops.
        shadowOf(am).setProcesses(Collections.singletonList(
                new ActivityManager.RunningAppProcessInfo("com.example.app", 42, new String[]{"com.example.app"})));
        // The application queued this start when it launched; reusing its intent runs the service
        // with what the application sent.
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(SwiftBoosterService.class.getName(), start.getComponent().getClassName());
        service = Robolectric.buildService(SwiftBoosterService.class, start).create().startCommand(0, 1);
    }

    @After
    public void tearDown() {
        service.destroy();
    }

    /**
     * Registers the package with the shadow package manager under the label "Example", which the
     * scan shows as the title of that app's items; the returned info can also serve as an APK's
     * archive info.
     */
    private PackageInfo install(String packageName, int version) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.versionCode = version;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = "Example";
        shadowOf(app.getPackageManager()).installPackage(info);
        return info;
    }

    /**
     * Writes size zero bytes, making parent folders first, so the file's length is exactly the
     * given size.
     */
    private File write(String path, int size) throws Exception {
        File file = new File(root, path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
        return file;
    }

    /**
     * Polls the condition up to 500 times, each round moving the main looper clock 20 ms and
     * sleeping 20 ms of real time, so background threads progress and their posts to the main
     * thread run; 500 × 20 ms gives about 10 s of each. The last assertTrue fails the test if the
     * condition never held.
     */
    private static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 500 && !condition.call(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        assertTrue(condition.call());
    }

    private static StorageActivity.JunkGroup group(StorageActivity activity, int index) {
        return (StorageActivity.JunkGroup) list(activity).getExpandableListAdapter().getGroup(index);
    }

    private static PinnedHeaderExpandableListView list(StorageActivity activity) {
        return activity.findViewById(R.id.lz);
    }

    private static String button(StorageActivity activity) {
        return ((TextView) activity.findViewById(R.id.m2)).getText().toString();
    }

    /** Opens Junk Clean from the main page and waits until the scan is shown. */
    private StorageActivity openJunkClean() throws Exception {
        Intent intent = new Intent(app, StorageActivity.class).putExtra("source", "Main");
        final StorageActivity activity = Robolectric.buildActivity(StorageActivity.class, intent).setup().get();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return group(activity, 0).sizeKnown;
            }
        });
        // The wait above ends as soon as the first group knows its size; three more seconds of
        // clock let main-thread work posted with a delay after that run before the test reads the
        // screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return activity;
    }

    /** The list row at a flat position (groups and expanded children). */
    private static View row(StorageActivity activity, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        PinnedHeaderExpandableListView list = list(activity);
        // getChildAt counts from the first visible row, so the result is null for a position that
        // is not laid out.
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    private static void tap(StorageActivity activity, int position) {
        PinnedHeaderExpandableListView list = list(activity);
        // A flat position counts group rows and the child rows of expanded groups, so tapping a
        // group row expands it and shifts the positions after it.
        list.performItemClick(row(activity, position), position, list.getItemIdAtPosition(position));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void scanFillsTheFiveGroupsFromTheDevice() throws Exception {
        StorageActivity activity = openJunkClean();
        // The fifth group holds the running process and counts 0 bytes; its title is the package
        // label.
        long[] sizes = {1000, 3000, 4000, 2000, 0};
        String[] titles = {"Example", ".adcache", "old.apk", "com.gone.app", "Example"};
        for (int i = 0; i < 5; i++) {
            assertEquals(1, group(activity, i).items.size());
            assertEquals(sizes[i], group(activity, i).size);
            assertEquals(titles[i], group(activity, i).items.get(0).getTitle());
        }
        // 10000 bytes / 1024 = 9.765625, shown as 9.77 with the unit KB.
        assertEquals("9.77", ((TextView) activity.findViewById(R.id.il)).getText().toString());
        assertEquals("KB", ((TextView) activity.findViewById(R.id.im)).getText().toString());
        assertEquals("Clean 9.77KB", button(activity));
    }

    @Test
    public void tickingItemsAndGroupsSetsTheSizeToClean() throws Exception {
        StorageActivity activity = openJunkClean();
        row(activity, 1).findViewById(R.id.mb).performClick();   // the ad junk group off
        assertFalse(group(activity, 1).items.get(0).isChecked());
        // Unticking the 3000-byte ad group leaves 7000 bytes: 7000 / 1024 = 6.8359, so 6.84KB.
        assertEquals("Clean 6.84KB", button(activity));
        tap(activity, 1);                                        // open it and tick its item again
        // With group 1 expanded its only child sits at flat position 2; ticking it re-ticks the
        // group and brings the total back to 9.77KB.
        row(activity, 2).findViewById(R.id.mb).performClick();
        assertTrue(group(activity, 1).items.get(0).isChecked());
        assertEquals("Clean 9.77KB", button(activity));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void itemDialogListsPathsCleansThatItemAndBoostsAnApp() throws Exception {
        final StorageActivity activity = openJunkClean();
        // Expanding group 0 puts its single cache item at flat position 1, and tapping that item
        // opens the item dialog.
        tap(activity, 0);
        tap(activity, 1);
        ItemDialog dialog = (ItemDialog) ShadowDialog.getLatestDialog();
        String paths = ((TextView) dialog.findViewById(R.id.junk_dialog_paths)).getText().toString();
        assertEquals(new File(root, "Android/data/com.example.app/cache/a.bin").getPath(), paths);
        dialog.findViewById(R.id.junk_dialog_clean).performClick();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return group(activity, 0).items.isEmpty();
            }
        });
        // Cleaning the item removes the whole cache folder it came from, while the ad junk file
        // stays.
        assertFalse(new File(root, "Android/data/com.example.app/cache").exists());
        assertTrue(new File(root, ".adcache/c.bin").exists());

        // With group 0 now empty, the other groups keep flat positions 1 to 4, so 4 is the memory
        // group and 5 its app.
        tap(activity, 4);                                        // memory junk: its app
        tap(activity, 5);
        dialog = (ItemDialog) ShadowDialog.getLatestDialog();
        shadowOf(Looper.getMainLooper()).idle();
        for (int id : new int[]{R.id.junk_dialog_boost, R.id.junk_dialog_cancel, R.id.junk_dialog_clean}) {
            // Native graphics on this test make text measure for real, so the line count checks
            // that each label fits on one line.
            assertEquals("each button's word stays whole", 1, ((TextView) dialog.findViewById(id)).getLineCount());
        }
        dialog.findViewById(R.id.junk_dialog_boost).performClick();
        Intent boost = nextStarted();
        assertEquals(PowerBoostActivity.class.getName(), boost.getComponent().getClassName());
        assertEquals("com.example.app", boost.getStringExtra("power_app_package_name"));
    }

    /** Cleans all that is ticked and waits for the result page to be asked for. */
    private Intent cleanAll(StorageActivity activity) throws Exception {
        activity.findViewById(R.id.m0).performClick();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // The start comes only after the clean finishes, so it is polled for rather than
                // expected right after the click.
                return shadowOf(app).peekNextStartedActivity() != null;
            }
        });
        Intent trans = nextStarted();
        assertEquals(StorageTransActivity.class.getName(), trans.getComponent().getClassName());
        return trans;
    }

    private Intent resultPage(Intent trans) {
        Robolectric.buildActivity(StorageTransActivity.class, trans).setup();
        // One second of clock lets the transition activity start the result page, whose type extra
        // this flow sets to 2.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent page = nextStarted();
        assertEquals(BoosterResultActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(2, page.getIntExtra("resultType", 0));
        return page;
    }

    @Test
    public void cleanAllDeletesTheTickedStopsAppsAndOpensTheResult() throws Exception {
        StorageActivity activity = openJunkClean();
        row(activity, 1).findViewById(R.id.mb).performClick();   // keep the ad junk
        Intent trans = cleanAll(activity);
        // With the 3000-byte ad file kept, 1000 + 4000 + 2000 = 7000 bytes are cleaned: 6.84 in
        // the transition intent, 7000 added to the saved total, and "6.84 KB" with a space on the
        // result page.
        assertEquals("6.84", trans.getStringArrayExtra("resultSize")[0]);
        assertFalse(new File(root, "Android/data/com.example.app/cache").exists());
        assertFalse(new File(root, "Download/old.apk").exists());
        assertFalse(new File(root, "Android/data/com.gone.app").exists());
        assertTrue(new File(root, ".adcache/c.bin").exists());
        ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        // The shadow ActivityManager records the last package passed to killBackgroundProcesses,
        // so this shows the running app was stopped.
        assertEquals("com.example.app", shadowOf(am).getBackgroundPackage());
        assertEquals(7000, PrefsHelper.getLong(app, "Bar_SAVED_TOTAL", 0));
        assertTrue(PrefsHelper.getLong(app, "ram_junk_cleaned_time", 0) > 0);
        assertEquals("6.84 KB", resultPage(trans).getStringExtra("resultSize"));
    }

    @Test
    public void aSecondQuickTapOnCleanCleansAndCountsOnce() throws Exception {
        StorageActivity activity = openJunkClean();
        for (int i = 0; i < 2; i++) {                            // two taps, each click run before the next
            long now = SystemClock.uptimeMillis();
            // Real touch events rather than performClick: a view posts its click on ACTION_UP, and
            // runOneTask runs that click before the second tap arrives.
            activity.findViewById(R.id.m0).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
            activity.findViewById(R.id.m0).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return shadowOf(app).peekNextStartedActivity() != null;
            }
        });
        // Ten seconds of clock give a second clean time to start a second transition; none does,
        // the total is 10000 not 20000, and the bubble view holds one set.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(StorageTransActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertNull(nextStarted());
        assertEquals(10000, PrefsHelper.getLong(app, "Bar_SAVED_TOTAL", 0));
        assertEquals("one set of bubbles", 16, ((ViewGroup) activity.findViewById(R.id.m7)).getChildCount());
    }

    @Test
    public void backDuringTheCleanOpensNoResultPage() throws Exception {
        StorageActivity activity = openJunkClean();
        activity.findViewById(R.id.m0).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));  // the result page is due soon
        // Back three seconds into the clean, then ten more seconds of clock: no result page is
        // started and nothing is added to the saved total.
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertNull(nextStarted());
        assertEquals(0, PrefsHelper.getLong(app, "Bar_SAVED_TOTAL", 0));
    }

    @Test
    public void aGroupRowReusedForAGroupStillScanningTogglesNothing() throws Exception {
        StorageActivity activity = openJunkClean();
        StorageActivity.JunkGroup scanned = group(activity, 0);
        // A group built from the title "Scanning" alone stands for a group whose scan has not
        // ended.
        StorageAdapter adapter = new StorageAdapter(activity,
                Arrays.asList(scanned, new StorageActivity.JunkGroup("Scanning")), list(activity));
        View row = adapter.getGroupView(0, false, null, list(activity));
        row = adapter.getGroupView(1, false, row, list(activity));   // the row recycled for the next group
        // Clicking the recycled row's check box must not reach the scanned group the row was first
        // bound to.
        row.findViewById(R.id.mb).performClick();
        assertTrue(scanned.items.get(0).isChecked());
    }

    @Test
    public void openedSoonAfterACleanGoesStraightToAlreadyClean() {
        // A clean time of now makes the screen finish during setup and go straight to the
        // transition, with an empty percent and, on the result page, no size.
        PrefsHelper.putLong(app, "junk_time", System.currentTimeMillis());
        Intent intent = new Intent(app, StorageActivity.class).putExtra("source", "Main");
        ActivityController<StorageActivity> controller = Robolectric.buildActivity(StorageActivity.class, intent).setup();
        assertTrue(controller.get().isFinishing());
        assertNull(controller.get().findViewById(R.id.lz));       // no scan screen, no scan
        controller.destroy();
        Intent trans = nextStarted();
        assertEquals("", trans.getStringExtra("resultPercent"));
        assertNull(resultPage(trans).getStringExtra("resultSize"));
    }

    @Test
    public void backDuringTheScanCancelsIt() throws Exception {
        SwiftBoosterService.pauseJunkScan();                     // this scan cannot end by itself
        Intent intent = new Intent(app, StorageActivity.class).putExtra("source", "Main");
        StorageActivity first = Robolectric.buildActivity(StorageActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(group(first, 0).sizeKnown);
        // Back must cancel the paused scan; otherwise openJunkClean below would wait on a scan
        // that cannot end, and its waitFor would fail.
        first.onBackPressed();
        assertTrue(first.isFinishing());
        assertEquals(1, group(openJunkClean(), 0).items.size());  // the next scan runs
    }

    @Test
    public void watcherIndexesNewFilesThatTheScanFinds() throws Exception {
        final File log = new File(root, "Download/trace.log");
        waitFor(new Callable<Boolean>() {
            public Boolean call() throws Exception {
                // Deleting and rewriting the file each round makes a fresh file event every time,
                // in case the watcher was not yet listening at the first write; the loop ends once
                // the file table lists the file under TEMP.
                log.delete();                                    // until the watcher sees one appear
                write("Download/trace.log", 500);
                Thread.sleep(100);
                for (ScanResultItem row : JunkDatabase.getInstance().getFileTable().query(FileTypeResolver.TEMP)) {
                    if (row.getPath().equals(log.getPath())) {
                        return true;
                    }
                }
                return false;
            }
        });
        StorageActivity.JunkGroup caches = group(openJunkClean(), 0);
        // The next scan shows the indexed log as the second item of group 0, titled Temp files,
        // with exactly that one path.
        JunkItem temp = caches.items.get(1);
        assertEquals("Temp files", temp.getTitle());
        assertEquals(Collections.singletonList(log.getPath()), temp.getPaths());
    }

    /** What the system does when a package is added or removed, with the service's receiver. */
    private void packageBroadcast(String action, String packageName) {
        app.sendBroadcast(new Intent(action, Uri.parse("package:" + packageName)));
        shadowOf(Looper.getMainLooper()).idle();
        Intent forwarded = shadowOf(app).getNextStartedService();
        // Other queued service starts are skipped until one carries this action; if none does, the
        // queue runs dry and the null intent fails the call.
        while (!action.equals(forwarded.getAction())) {
            forwarded = shadowOf(app).getNextStartedService();
        }
        assertEquals(packageName, forwarded.getStringExtra("packageName"));
        service.withIntent(forwarded).startCommand(0, 2);
    }

    @Test
    public void installAndUninstallOfferToCleanWhatTheyLeave() throws Exception {
        final File apk = new File(root, "Download/new.apk");
        waitFor(new Callable<Boolean>() {
            public Boolean call() throws Exception {
                apk.delete();
                write("Download/new.apk", 6000);
                Thread.sleep(100);
                // Polls until the watcher has indexed the new APK, rewriting it each round as in
                // the watcher test.
                return !JunkDatabase.getInstance().getFileTable().query(FileTypeResolver.APK).isEmpty();
            }
        });
        PackageInfo archive = install("com.new.app", 1);
        // The APK's archive info now names the package installed just before, so the install of
        // com.new.app is matched to this file.
        shadowOf(app.getPackageManager()).setPackageArchiveInfo(apk.getPath(), archive);
        packageBroadcast(Intent.ACTION_PACKAGE_ADDED, "com.new.app");
        AlertDialog popup = ShadowAlertDialog.getLatestAlertDialog();
        // The offer is titled with the label of the installed package, and its positive button
        // deletes the APK.
        assertEquals("Example", shadowOf(popup).getTitle().toString());
        popup.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return !apk.exists();
            }
        });

        packageBroadcast(Intent.ACTION_PACKAGE_REMOVED, "com.example.app");   // an update: still installed
        // com.example.app is still registered, so its removal counts as an update and no new
        // dialog appears.
        assertTrue(ShadowAlertDialog.getLatestAlertDialog() == popup);
        packageBroadcast(Intent.ACTION_PACKAGE_REMOVED, "com.gone.app");
        popup = ShadowAlertDialog.getLatestAlertDialog();
        // com.gone.app was never installed and so has no label, which makes its name the title;
        // accepting deletes its data folder.
        assertEquals("com.gone.app", shadowOf(popup).getTitle().toString());
        popup.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return !new File(root, "Android/data/com.gone.app").exists();
            }
        });
    }

    @Test
    public void memoryJunkNotShownIsNotStopped() throws Exception {
        // A recent memory clean hides the memory group, leaving four groups, and Clean then stops
        // no app.
        PrefsHelper.putLong(app, "ram_junk_cleaned_time", System.currentTimeMillis());
        StorageActivity activity = openJunkClean();
        assertEquals(4, list(activity).getExpandableListAdapter().getGroupCount());
        cleanAll(activity);
        assertFalse(new File(root, "Download/old.apk").exists());
        ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        assertNull(shadowOf(am).getBackgroundPackage());
    }

    @Test
    public void apksOfInstalledAppsAreJunkOthersAreKeptUnlessTicked() throws Exception {
        PackageInfo same = install("com.example.app", 5);
        same.versionCode = 5;
        shadowOf(app.getPackageManager()).setPackageArchiveInfo(write("Download/same.apk", 10).getPath(), same);
        PackageInfo other = new PackageInfo();
        other.packageName = "com.not.installed";
        shadowOf(app.getPackageManager()).setPackageArchiveInfo(write("Download/other.apk", 10).getPath(), other);
        StorageActivity activity = openJunkClean();
        // Expanding the APK group puts its three items at flat positions 3 to 5, in the same order
        // as the adapter's items.
        tap(activity, 2);
        for (int i = 0; i < 3; i++) {
            JunkItem item = group(activity, 2).items.get(i);
            String status = ((TextView) row(activity, 3 + i).findViewById(R.id.mf)).getText().toString();
            boolean kept = item.getPath().endsWith("other.apk");
            assertEquals(!kept, item.isChecked());
            // Only the APK of the package that is not installed starts unticked and is marked to
            // clean carefully; the others are suggested for cleaning.
            assertEquals(kept ? "Clean carefully[Not installed]" : "Suggest cleaning", status);
        }
    }
}
