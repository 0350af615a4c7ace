/*
 * Runs a photo-cleaning scan and shows its live and final results: it starts the shared
 * PhotoScanManager, listens for duplicate groups and blurry photos, and adds their photo counts
 * and byte sizes into running totals while feeding at most four previews into each grid. Two done
 * flags decide when refreshStatus switches from partial totals to the final summary. A 3-second
 * delayed task reveals the result area whether or not scanning has finished. The buttons open the
 * detail and trash screens, and on return the totals are rebuilt from the manager's stored
 * results. Going back resets the manager.
 */
package mobi.caldador.booster.modules.photomanager;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.lang.ref.WeakReference;
import java.util.List;

import mobi.caldador.booster.modules.photomanager.blurryphoto.BlurryPhotoActivity;
import mobi.caldador.booster.modules.photomanager.recyclephoto.RecyclePhotoActivity;
import mobi.caldador.booster.modules.photomanager.similarphoto.DuplicatePhotoGridView;
import mobi.caldador.booster.modules.photomanager.similarphoto.SimilarPhotoActivity;
import mobi.caldador.booster.modules.photomanager.view.ScanPhotoAnimationView;

import org.cyvolor.AdLoader;
import org.cyvolor.BannerAdCard;
import org.cyvolor.BaseActivity;
import org.cyvolor.BlurryDetector;
import org.cyvolor.DensityUtil;
import org.cyvolor.DuplicateDetector;
import org.cyvolor.DuplicateGroup;
import org.cyvolor.PhotoGridAdapter;
import org.cyvolor.PhotoScanManager;
import org.cyvolor.ScanItem;
import org.cyvolor.SizeFormatter;
import org.cyvolor.Analytics;
import org.cyvolor.FontUtil;
import org.cyvolor.AppContext;
import org.cyvolor.DebugLog;

import speedupram.freeclean.boost.junkclean.R;

public class PhotoManagerActivity extends BaseActivity implements View.OnClickListener {

    private ScanPhotoAnimationView scanAnimation;
    private RelativeLayout resultContainer;
    private DuplicatePhotoGridView duplicateGrid;
    private DuplicatePhotoGridView blurryGrid;
    private TextView duplicateSizeText;
    private TextView blurrySizeText;
    private LinearLayout duplicateButton;
    private LinearLayout blurryButton;
    private LinearLayout trashButton;
    private TextView sizeValueText;
    private TextView sizeUnitText;
    private TextView statusTitle;
    private TextView summaryText;
    private CardView bannerCard;
    private ViewGroup adContainer;
    private Toolbar toolbar;

    /**
     * Set by the two finish callbacks; only when both are true does refreshStatus show the final
     * title and photo count, and the path line stop updating.
     */
    private boolean duplicateDone = false;
    private boolean blurryDone = false;
    /**
     * Byte totals: the sum of duplicate group sizes and the sum of blurry item sizes; their sum is
     * the big header figure.
     */
    private long duplicateBytes = 0;
    private long blurryBytes = 0;
    /**
     * True until the delayed reveal runs; it gates updates to the scan animation and picks the
     * analytics label logged on back.
     */
    private boolean scanning = true;

    private PhotoGridAdapter duplicateAdapter;
    private PhotoGridAdapter blurryAdapter;
    /**
     * Photo counts include every found photo, not just the four shown in each preview grid.
     */
    private int duplicateCount = 0;
    private int blurryCount = 0;
    private BannerAdCard bannerAd;
    private String sourceName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.an);
        initToolbar();
        initViews();
        // The scan starts before initAdapters, so detector callbacks can arrive while the adapters
        // are still null; onGroupFound checks for that.
        startScan();
        initAdapters();
        setClickListeners();
        // The trash button stays hidden until the delayed reveal.
        trashButton.setVisibility(View.GONE);
        scanAnimation.start();
        // After 3000 ms the result area appears even if detection is still running. If nothing has
        // been found by then, the header is set to the formatted zero, because refreshStatus only
        // runs on a find or a finish. isFinishing keeps the task from touching views after back
        // has finished the activity.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isFinishing()) {
                    resultContainer.setVisibility(View.VISIBLE);
                    trashButton.setVisibility(View.VISIBLE);
                    Analytics.log("show_resultpage_photo_cleaner");
                    scanning = false;
                    if (blurryBytes + duplicateBytes == 0) {
                        String[] sizeArray = SizeFormatter.formatParts(0);
                        sizeValueText.setText(sizeArray[0]);
                        sizeUnitText.setText(sizeArray[1]);
                    }
                }
            }
        }, 3000);

        // onNewIntent reuses this, so a later intent replaces sourceName.
        processIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        processIntent(intent);
    }

    private void processIntent(Intent intent) {
        if (intent != null) {
            if (intent.getBooleanExtra("Notification", false)) {
                Analytics.log("Click_Notification\u2014\u2014All");
            }
            // Null when the extra is absent; it is only used for logging.
            sourceName = intent.getStringExtra("source");
            DebugLog.log(" processIntent PhotoManager", sourceName);

            Analytics.log("show_resultpage_photo_cleaner", sourceName);
        }
    }

    private void initViews() {
        scanAnimation = findViewById(R.id.ie);
        resultContainer = findViewById(R.id.i1);
        resultContainer.setVisibility(View.GONE);
        scanAnimation.attach(this);
        scanAnimation.setVisibility(View.VISIBLE);

        duplicateGrid = findViewById(R.id.i7);
        blurryGrid = findViewById(R.id.ic);
        duplicateSizeText = findViewById(R.id.i6);
        blurrySizeText = findViewById(R.id.ib);
        duplicateButton = findViewById(R.id.i2);
        blurryButton = findViewById(R.id.i8);
        trashButton = findViewById(R.id.ww);
        sizeValueText = findViewById(R.id.fk);
        sizeUnitText = findViewById(R.id.fl);
        summaryText = findViewById(R.id.fn);
        statusTitle = findViewById(R.id.fm);
        sizeValueText.setTypeface(FontUtil.getBold());
        summaryText.setTypeface(FontUtil.getRegular());
        sizeUnitText.setTypeface(FontUtil.getRegular());

        bannerCard = findViewById(R.id.id);
        adContainer = findViewById(R.id.ad_container);
        // The ad loader gets a weak reference, so it does not keep the activity alive.
        AdLoader.load(new WeakReference<Activity>(this), AdLoader.AdPlacement.PHOTO_CLEANER, adContainer);

    }

    private void startScan() {
        // The order is reset, then register both listeners, then start, so the callbacks are in
        // place before the new scan runs.
        PhotoScanManager.getInstance().reset();
        PhotoScanManager.getInstance().addDuplicateListener(new DuplicateDetector.Listener() {
            @Override
            public void onPathScanned(ScanItem scanItem) {
                DebugLog.log("search path duplicate:" + scanItem.getPath());
                // The scanned path is shown only while at least one detector is still running.
                if (!duplicateDone || !blurryDone) {
                    summaryText.setText(AppContext.get().getString(R.string.l0, scanItem.getPath()));

                    if (scanning) {
                        scanAnimation.setSearchPath(scanItem.getPath());
                    }
                }
            }

            @Override
            public void onGroupFound(DuplicateGroup duplicateGroup) {
                List<ScanItem> items = duplicateGroup.getItems();
                for (ScanItem item : items) {
                    if (duplicateAdapter != null) {
                        // The limit is checked per item. With two previews already shown and a
                        // group of three, two are added and the third is skipped.
                        if (!hasEnoughItems(0)) {
                            duplicateAdapter.add(item);
                        }
                    }
                }
                // The count and bytes grow by the whole group, even for items left out of the
                // preview.
                duplicateCount += items.size();
                duplicateBytes += duplicateGroup.getSize();
                duplicateSizeText.setText(SizeFormatter.format(duplicateBytes));
                refreshStatus();
            }

            @Override
            public void onDuplicateFinished() {
                DebugLog.log("duplicate finished");
                duplicateDone = true;
                // If blurry detection is still running, nothing is refreshed here; its finish
                // callback does it.
                if (blurryDone) {
                    refreshStatus();
                }
            }
        });
        PhotoScanManager.getInstance().addBlurryListener(new BlurryDetector.Listener() {
            @Override
            public void onBlurryFound(ScanItem scanItem) {
                if (!hasEnoughItems(1)) {
                    blurryAdapter.add(scanItem);
                }
                blurryCount++;
                // Example: blurry photos of 1.5 MB and 0.5 MB give blurryBytes of 2 MB, shown
                // beside the blurry grid and added into the header total.
                blurryBytes += scanItem.getSize();
                blurrySizeText.setText(SizeFormatter.format(blurryBytes));
                refreshStatus();
            }

            @Override
            public void onBlurryPathScanned(ScanItem scanItem) {
                DebugLog.log("search path blurry:" + scanItem.getPath());
                if (!duplicateDone || !blurryDone) {
                    // Blurry paths replace the status line only after duplicate detection ends, so
                    // the two detectors do not alternate on it.
                    if (duplicateDone) {
                        summaryText.setText(AppContext.get().getString(R.string.l0, scanItem.getPath()));
                        if (scanning) {
                            scanAnimation.setSearchPath(scanItem.getPath());
                        }
                    }
                }
            }

            @Override
            public void onBlurryFinished() {
                DebugLog.log("blurry finished");
                blurryDone = true;
                if (duplicateDone) {
                    refreshStatus();
                }
                // The animation is hidden when blurry detection ends, even if duplicate detection
                // has not yet finished.
                scanAnimation.setScanDone(true);
                scanAnimation.setVisibility(View.GONE);
            }
        });
        PhotoScanManager.getInstance().start();

    }

    private void initToolbar() {
        toolbar = findViewById(R.id.ex);
        toolbar.setTitleTextColor(Color.WHITE);
        toolbar.setTitle(getString(R.string.ju));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    private void setClickListeners() {
        trashButton.setOnClickListener(this);
        duplicateButton.setOnClickListener(this);
        blurryButton.setOnClickListener(this);
    }

    private void refreshStatus() {
        if (duplicateDone && blurryDone) {
            DebugLog.log("all finished");
            statusTitle.setText(getString(R.string.ke));
            String[] sizeArray = SizeFormatter.formatParts(blurryBytes + duplicateBytes);
            sizeValueText.setText(sizeArray[0]);
            sizeUnitText.setText(sizeArray[1]);
            // The final summary reports the combined photo count, e.g. 7 duplicates plus 3 blurry
            // gives 10.
            summaryText.setText(getString(R.string.kd, duplicateCount + blurryCount));

        } else {

            String[] sizeArray = SizeFormatter.formatParts(blurryBytes + duplicateBytes);
            sizeValueText.setText(sizeArray[0]);
            sizeUnitText.setText(sizeArray[1]);
            if (scanning) {
                // While still in the scanning phase, the partial total is mirrored into the
                // animation's header.
                scanAnimation.setTopUISize(sizeArray);
            }
        }
    }

    private void initAdapters() {
        duplicateAdapter = new PhotoGridAdapter(PhotoManagerActivity.this);
        blurryAdapter = new PhotoGridAdapter(PhotoManagerActivity.this);
        duplicateGrid.setAdapter(duplicateAdapter);
        blurryGrid.setAdapter(blurryAdapter);
        // The banner card built here is what onDestroy clears.
        bannerAd = new BannerAdCard("");
        bannerAd.bind(bannerCard);

    }

    // The preview grids show at most four photos each
    private boolean hasEnoughItems(int type) {
        if (type == 0) {
            return duplicateAdapter.getCount() >= 4;
        } else if (type == 1) {
            return blurryAdapter.getCount() >= 4;
        }
        return false;
    }

    @Override
    public void onClick(View view) {
        // These ids are the three buttons given this listener in setClickListeners.
        switch (view.getId()) {
            case R.id.i2:
                // Request codes 10001 and 10002 tell the two detail screens apart.
                startActivityForResult(new Intent(this, SimilarPhotoActivity.class), 10001);
                Analytics.log("click_duplicate_photo");
                break;
            case R.id.i8:
                startActivityForResult(new Intent(this, BlurryPhotoActivity.class), 10002);
                Analytics.log("click_blurry_photo");

                break;
            case R.id.ww:
                startActivity(new Intent(this, RecyclePhotoActivity.class));
                Analytics.log("click_button_photo_trash");
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The check is on the result code. On either value the totals are rebuilt from the
        // manager's stored results; any other result leaves the shown totals unchanged.
        if (resultCode == 10001 || resultCode == 10002) {
            duplicateBytes = 0;
            duplicateAdapter.clear();
            // duplicateCount counts the photos of the stored groups, as during the scan.
            duplicateCount = 0;
            List<DuplicateGroup> groups = PhotoScanManager.getInstance().getDuplicateResult().getGroups();
            for (DuplicateGroup group : groups) {
                duplicateCount += group.getItems().size();
                duplicateBytes += group.getSize();
                // The limit is checked per group and whole groups are added. With two previews
                // shown and a group of three, the grid ends with five.
                if (duplicateAdapter.getCount() < 4) {
                    duplicateAdapter.addItems(group.getItems());
                }
            }
            duplicateSizeText.setText(SizeFormatter.format(duplicateBytes));

            blurryBytes = 0;
            blurryAdapter.clear();
            // The blurry count comes from the stored result, but the bytes are summed from its
            // item list; a null list leaves blurryBytes at zero.
            blurryCount = PhotoScanManager.getInstance().getBlurryResult().getCount();
            List<ScanItem> items = PhotoScanManager.getInstance().getBlurryResult().getItems();
            if (items != null) {
                for (ScanItem item : items) {
                    blurryBytes += item.getSize();
                    if (blurryAdapter.getCount() < 4) {
                        blurryAdapter.add(item);
                    }
                }
            }
            blurrySizeText.setText(SizeFormatter.format(blurryBytes));
            refreshSummary();
        }
    }

    private void refreshSummary() {
        // Converted to pixels because setTextSize is given COMPLEX_UNIT_PX.
        summaryText.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtil.spToPx(this, 32));
        summaryText.setText(getString(R.string.kd, duplicateCount + blurryCount));
        String[] sizeArray = SizeFormatter.formatParts(blurryBytes + duplicateBytes);
        sizeValueText.setText(sizeArray[0]);
        sizeUnitText.setText(sizeArray[1]);
    }


    @Override
    public void onBackPressed() {
        if (scanning) {
            Analytics.log("Back_scanpage");
        } else {
            Analytics.log("back_resultpage_photo_cleaner");
        }

        // The shared scan manager is reset on this back path, after finish, not in onDestroy.
        Analytics.exit(this);
        finish();
        PhotoScanManager.getInstance().reset();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The banner card's views are removed only when both the banner and the card exist; the
        // animation is released separately.
        if (bannerAd != null && bannerCard != null) {
            bannerCard.removeAllViews();
            bannerCard = null;
        }
        if (scanAnimation != null) {
            scanAnimation.release();
        }
    }
}
