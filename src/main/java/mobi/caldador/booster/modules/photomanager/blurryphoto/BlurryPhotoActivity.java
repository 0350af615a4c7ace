/*
 * Shows the blurry photos found by the scan in PhotoService's blurry PhotoManager, lets the user
 * check them, and sends the checked ones to the recycle manager. onCreate builds the toolbar, the
 * views and the list in that order, then registers a PhotoManager.PhotoListener. The list code and
 * the listener share the photos list, totalSize and scanFinished. While the scan runs, the
 * callbacks add photos and refresh the size line. Once the scan is finished, whether at start or
 * through onScanFinished, every photo is checked, grouped by year-month with the newest first, and
 * the delete button appears.
 */
package mobi.caldador.booster.modules.photomanager.blurryphoto;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import mobi.caldador.booster.junkclean.view.PinnedHeaderExpandableListView;
import mobi.caldador.booster.modules.photomanager.recyclephoto.RecyclePhotoActivity;

import org.cyvolor.CleanConfirmDialog;
import org.cyvolor.PhotoGroupAdapter;
import org.cyvolor.PhotoGroup;
import org.cyvolor.PhotoItem;
import org.cyvolor.PhotoManager;
import org.cyvolor.PhotoService;
import org.cyvolor.ScanItem;
import org.cyvolor.TimeUtils;
import org.cyvolor.Analytics;
import org.cyvolor.FontUtil;
import org.cyvolor.AppContext;
import org.cyvolor.BaseActivity;
import org.cyvolor.SizeFormatter;
import org.cyvolor.PrefsHelper;

import speedupram.freeclean.boost.junkclean.R;

public class BlurryPhotoActivity extends BaseActivity implements View.OnClickListener {
    private Toolbar toolbar;
    private Button backButton;
    private RelativeLayout emptyLayout;

    private TextView sizeText;
    private TextView sizeUnitText;
    private TextView selectedCountText;
    private TextView descriptionText;

    private LinearLayout trashLayout;
    private PinnedHeaderExpandableListView listView;
    private PhotoGroupAdapter photoAdapter;
    private TextView deleteText;
    private RelativeLayout tipLayout;
    private TextView tipText;

    /**
     * Replaced by photoManager.getPhotos() in initList and by reloadPhotos() after a delete, so it
     * can be null; every reader here checks for null first.
     */
    private List<ScanItem> photos = new ArrayList<>();

    private PhotoManager photoManager;
    private PhotoManager.PhotoListener photoListener;

    private int photoCount;
    /**
     * Sum of the sizes of the found photos, shown through SizeFormatter.formatParts. It grows in
     * initList and onPhotoFound and shrinks by the deleted size after a confirmed delete.
     */
    private long totalSize;
    /**
     * Set once the scan is seen to be complete. It stops onScanFinished from running its work a
     * second time and gates the delete click.
     */
    private boolean scanFinished = false;
    /**
     * Set after any confirmed delete so that onBackPressed reports result code 10002.
     */
    private boolean deleted = false;
    private List<PhotoGroup> groups = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_);
        // Must be assigned before initList and registerListener, which both read the manager.
        photoManager = PhotoService.getInstance().getBlurryPhotoManager();
        initToolbar();
        initViews();
        initList();
        // Registered after initList. If the scan was already over, scanFinished is already true,
        // so a late onScanFinished does nothing.
        registerListener();

        Analytics.logEvent("show_resultpage_blurry_photo");
    }

    private void initToolbar() {
        toolbar = findViewById(R.id.ex);
        toolbar.setTitleTextColor(Color.WHITE);
        toolbar.setTitle(getString(R.string.js));
        setSupportActionBar(toolbar);
        // getSupportActionBar returns the toolbar only after setSupportActionBar above, so this
        // order is required.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    private void initViews() {
        sizeText = findViewById(R.id.fk);
        sizeUnitText = findViewById(R.id.fl);
        selectedCountText = findViewById(R.id.fn);
        descriptionText = findViewById(R.id.fm);
        trashLayout = findViewById(R.id.ww);
        emptyLayout = findViewById(R.id.wu);
        tipText = findViewById(R.id.xi);
        tipLayout = findViewById(R.id.xg);
        backButton = findViewById(R.id.wv);
        deleteText = findViewById(R.id.fi);
        listView = findViewById(R.id.fh);

        sizeText.setTypeface(FontUtil.getNumberTypeface());
        selectedCountText.setTypeface(FontUtil.getRegular());
        sizeUnitText.setTypeface(FontUtil.getRegular());

        // The delete button stays hidden until the scan is finished; initList or onScanFinished
        // shows it.
        deleteText.setVisibility(View.GONE);
        trashLayout.setOnClickListener(this);
        deleteText.setOnClickListener(this);
    }

    private void initList() {
        photos = photoManager.getPhotos();

        View headerView = getLayoutInflater().inflate(R.layout.ci, listView, false);
        listView.setHeaderView(headerView);

        photoAdapter = new PhotoGroupAdapter(this, listView);
        listView.setAdapter(photoAdapter);
        listView.setEnabled(true);
        photoAdapter.setSelectionListener(new PhotoGroupAdapter.OnSelectionChangedListener() {
            @Override
            public void onSelectionChanged() {
                updateSelectedSize();
            }
        });

        photoAdapter.setCheckListener(new PhotoGroupAdapter.OnPhotoCheckListener() {
            @Override
            public void onPhotoChecked(PhotoItem item) {
                if (item.isChecked()) {
                    Analytics.logEvent("choose_photo_blurry_photo");
                } else {
                    Analytics.logEvent("cancel_choice_blurry_photo");
                }
                updateSelectedSize();
            }
        });

        // Checks every photo already found and totals their sizes; for example, photos of 1, 2 and
        // 3 MB give totalSize 6 MB.
        if (photos != null && photos.size() > 0) {
            selectAll();
            for (ScanItem item : photos) {
                totalSize += item.getSize();
            }
        }

        // 如果子线程已经扫描完，则直接刷新Ui
        if (photoManager.isScanFinished()) {
            scanFinished = true;
            if (photoManager.getPhotoCount() == 0) {
                // 如果扫描完没有结果，则显示空页面
                emptyLayout.setVisibility(View.VISIBLE);
            } else {
                // 扫描到了结果
                updateSummary(null, true);
                groupPhotos();
                updateSelectedSize();
            }
        } else {
            // While the scan is still running, only the size line is refreshed; the count, the
            // grouping and the selected size wait for onScanFinished.
            updateSummary(null, false);
        }

        if (scanFinished) {
            deleteText.setVisibility(View.VISIBLE);
        }

        backButton.setOnClickListener(this);
    }

    private void registerListener() {
        photoListener = new PhotoManager.PhotoListener() {
            @Override
            public void onPhotoFound(ScanItem item) {
                // getPhotos may have returned null, so a list is created here for the new items.
                if (photos == null) {
                    photos = new ArrayList<>();
                }
                totalSize += item.getSize();

                // contains skips an item already in the list, so a repeated delivery adds no
                // second row and triggers no second summary refresh.
                if (!photos.contains(item)) {
                    photos.add(item);
                    updateSummary(item, false);
                }
            }

            @Override
            public void onPhotoScanned(ScanItem item) {
                // Only shows the path of the item being scanned and the current total; it does not
                // add the item to the list.
                updateSummary(item, false);
            }

            @Override
            public void onScanFinished() {
                if (!scanFinished) {
                    // Every photo is checked before grouping, so the updateSelectedSize call below
                    // counts all of them.
                    selectAll();
                    scanFinished = true;
                    if (photoManager.getPhotoCount() == 0) {
                        emptyLayout.setVisibility(View.VISIBLE);
                    } else {
                        deleteText.setVisibility(View.VISIBLE);
                        updateSummary(null, true);
                        groupPhotos();
                        updateSelectedSize();
                    }
                }
            }
        };

        photoManager.addListener(photoListener);
    }

    /**
     * Has two modes. With finished true and no item, it shows the final photo count and total
     * size. In any other case it shows the total size and, if an item is given, that item's path
     * in the count field.
     */
    private void updateSummary(ScanItem item, boolean finished) {
        if (finished && item == null) {
            // 如果扫描完成，则显示统计信息
            photoCount = photoManager.getPhotoCount();

            selectedCountText.setText(getString(R.string.kd, photoCount));
            String[] sizeInfo = SizeFormatter.formatParts(totalSize);
            sizeText.setText(sizeInfo[0]);
            sizeUnitText.setText(sizeInfo[1]);
            descriptionText.setText(R.string.ke);
        } else {
            String[] sizeInfo = SizeFormatter.formatParts(totalSize);
            if (item != null) {
                selectedCountText.setText(AppContext.get().getString(R.string.l0, item.getPath()));
            }
            sizeText.setText(sizeInfo[0]);
            sizeUnitText.setText(sizeInfo[1]);
            descriptionText.setText(R.string.ke);
        }
    }

    private void updateSelectedSize() {
        long selectedSize = 0;
        if (photos != null) {
            for (ScanItem item : photos) {
                if (item.isChecked()) {
                    selectedSize += item.getSize();
                }
            }
        }
        // Sums the sizes of the checked items only; for example, checked photos of 1 MB and 3 MB
        // next to an unchecked 2 MB photo give 4 MB on the delete button.
        deleteText.setText(Html.fromHtml(getString(R.string.jw, SizeFormatter.format(selectedSize))));
    }

    private void selectAll() {
        if (photos != null) {
            for (ScanItem item : photos) {
                item.setChecked(true);
            }
        }
    }

    private void groupPhotos() {
        // Clearing the list rather than replacing it keeps the same groups list that was handed to
        // the adapter earlier.
        if (groups == null) {
            groups = new ArrayList<>();
        } else {
            groups.clear();
        }

        if (photos != null && photos.size() > 0) {
            // Compares rhs with lhs, so the sort is by time with the newest first; grouping below
            // relies on equal months being next to each other.
            Collections.sort(photos, new Comparator() {
                @Override
                public int compare(Object lhs, Object rhs) {
                    return compareItems((ScanItem) lhs, (ScanItem) rhs);
                }

                public int compareItems(ScanItem lhs, ScanItem rhs) {
                    return Long.valueOf(rhs.getTime()).compareTo(Long.valueOf(lhs.getTime()));
                }
            });

            int photoCount = photos.size();
            for (int i = 0; i < photoCount; i++) {
                ScanItem currentItem = photos.get(i);
                List<ScanItem> subItems = new ArrayList<>();
                String currentGroupKey = TimeUtils.formatYearMonth(currentItem.getTime());
                currentItem.setDateText(currentGroupKey);
                subItems.add(currentItem);

                // Walks forward while the next item has the same year-month key. It stops at the
                // first item with a different key, which then starts the next group.
                int j = i + 1;
                for (; j < photoCount; j++) {
                    ScanItem nextItem = photos.get(j);
                    String nextGroupKey = TimeUtils.formatYearMonth(nextItem.getTime());
                    nextItem.setDateText(nextGroupKey);
                    // A null key ends the group at once, so an item whose time gives no key forms
                    // a group of one.
                    if (currentGroupKey == null || !currentGroupKey.equals(nextGroupKey)) {
                        // 如果与当前的分组日期不同，则换下一组
                        break;
                    } else {
                        // 与当前的分组日期相同，则作为子Item加入
                        subItems.add(nextItem);
                    }
                }

                // 当前索引跳到j-1
                i = j - 1;

                PhotoGroup group = new PhotoGroup(currentGroupKey, true, subItems);
                groups.add(group);
            }
        }

        // The adapter gets the list even when it is empty, so old groups disappear after
        // everything is deleted.
        photoAdapter.setGroups(groups);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ww:
                startActivity(new Intent(this, RecyclePhotoActivity.class));
                Analytics.logEvent("click_button_photo_trash");
                break;
            case R.id.fi:
                // Clicks on delete are ignored until the scan has finished.
                if (scanFinished) {
                    deleteSelected();
                    Analytics.logEvent("click_delete_blurry_photo");
                }
                break;
            case R.id.wv:
                onBackPressed();
                break;
        }
    }

    private void deleteSelected() {
        if (photos != null) {
            // The checked items are captured before the dialog opens, and the confirm callback
            // hands this same list to the recycle manager.
            final List<ScanItem> selected = new ArrayList<>();
            for (ScanItem item : photos) {
                if (item.isChecked()) {
                    selected.add(item);
                }
            }

            // When nothing is checked, a toast is shown and no dialog opens.
            if (selected.size() < 1) {
                Toast.makeText(this, getString(R.string.kc), Toast.LENGTH_SHORT).show();
            } else {
                CleanConfirmDialog confirmDialog = new CleanConfirmDialog(this, R.style.f8, selected);
                confirmDialog.setCallback(new CleanConfirmDialog.ConfirmListener() {
                    @Override
                    public void onConfirm(long deletedSize, boolean removeDialog) {
                        long blurSize = PrefsHelper.getLong(BlurryPhotoActivity.this, "blurry_photo_size", 0l);
                        // The stored counter is lowered only when it would not go below zero; for
                        // example, with 5 MB stored and 8 MB deleted, it stays at 5 MB.
                        if (blurSize >= deletedSize) {
                            PrefsHelper.putLong(BlurryPhotoActivity.this, "blurry_photo_size", blurSize - deletedSize);
                        }
                        Analytics.logEvent("ensure_delete_blurry_photo");
                        // The list is read again from the manager, then the summary, the groups
                        // and the selected size are redrawn from the new list and the reduced
                        // totalSize.
                        photos = photoManager.reloadPhotos();
                        PhotoService.getInstance().getRecycleManager().recycle(selected);
                        totalSize = totalSize - deletedSize;

                        // 刷新顶部统计信息
                        updateSummary(null, true);
                        groupPhotos();
                        updateSelectedSize();
                        deleted = true;
                        // When no photos are left, the empty page is shown and the tip is hidden
                        // first.
                        if (photos == null || photos.size() == 0) {
                            Analytics.logEvent("no_photos_found_blurry_photo");
                            emptyLayout.setVisibility(View.VISIBLE);
                            tipLayout.setVisibility(View.GONE);

                            // Only when the dialog reports removeDialog as false is the freed size
                            // shown in the tip. A Handler created here hides the tip again after
                            // 3000 ms.
                            if (!removeDialog) {
                                tipLayout.setVisibility(View.VISIBLE);
                                tipText.setText(Html.fromHtml(getString(R.string.k2, SizeFormatter.format(deletedSize))));
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        tipLayout.setVisibility(View.GONE);
                                    }
                                }, 3000);
                            }
                        }
                    }

                    @Override
                    public void onCancel() {
                        Analytics.logEvent("cancel_delete_blurry_photo");
                    }
                });
                confirmDialog.show();
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = true;
        switch (item.getItemId()) {
            // The toolbar's up arrow goes through onBackPressed, so the result code and listener
            // removal apply to it as well.
            case android.R.id.home:
                onBackPressed();
                break;

            default:
                handled = super.onOptionsItemSelected(item);
                break;
        }
        return handled;
    }

    @Override
    public void onBackPressed() {
        if (deleted) {
            // Tells the caller that photos were deleted on this screen.
            setResult(10002);
        }
        // Checks every photo again before leaving, which resets any boxes the user unchecked.
        selectAll();
        // The listener is removed before the activity finishes, so scan callbacks stop updating
        // this screen's views.
        photoManager.removeListener(photoListener);
        super.onBackPressed();
        Analytics.logEvent("back_result_page_from_blurry_photo");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Also when the screen closes without back (rotation, finish, the system).
        photoManager.removeListener(photoListener);
    }
}
