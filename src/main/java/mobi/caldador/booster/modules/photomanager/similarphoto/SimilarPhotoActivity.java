/*
 * Shows the similar-photo groups held in the scan manager's duplicate result. Delete gathers every
 * ticked photo across all groups and asks for confirmation in a CleanConfirmDialog. On confirm the
 * photos are removed from the result and the list is reloaded. A confirmed delete is remembered
 * until back is pressed, when it sets result 10001 before the screen closes.
 */
package mobi.caldador.booster.modules.photomanager.similarphoto;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import org.cyvolor.BaseActivity;
import org.cyvolor.CleanConfirmDialog;
import org.cyvolor.DuplicateDetector;
import org.cyvolor.DuplicateGroup;
import org.cyvolor.PhotoScanManager;
import org.cyvolor.ScanItem;
import org.cyvolor.SimilarGroup;
import org.cyvolor.SimilarGroupAdapter;

import speedupram.freeclean.boost.junkclean.R;

/**
 * The groups of similar photos the scan found, the best of each badged and the others selected.
 * The selected photos are deleted into the recycle bin; the result 10001 then tells the photo
 * manager to refresh its totals.
 */
public class SimilarPhotoActivity extends BaseActivity {
    /**
     * The shared result of the last scan; removing items here changes it for every screen that
     * reads it.
     */
    private final DuplicateDetector result = PhotoScanManager.getInstance().getDuplicateResult();
    private SimilarGroupAdapter adapter;
    private View emptyView;
    private boolean deleted;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.photo_similar);
        Toolbar toolbar = findViewById(R.id.ex);
        toolbar.setTitleTextColor(Color.WHITE);
        toolbar.setTitle(R.string.photo_similar_title);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        emptyView = findViewById(R.id.photo_empty);
        adapter = new SimilarGroupAdapter(this);
        ((ListView) findViewById(R.id.photo_list)).setAdapter(adapter);
        findViewById(R.id.photo_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteSelected();
            }
        });
        refresh();
    }

    private void refresh() {
        // Each refresh hands the adapter a fresh copy of the group list, so it does not hold the
        // result's own list.
        adapter.setGroups(new ArrayList<SimilarGroup>(result.getGroups()));
        // The empty view follows the result's group count, not the copied list.
        emptyView.setVisibility(result.getGroupCount() == 0 ? View.VISIBLE : View.GONE);
    }

    private void deleteSelected() {
        final List<ScanItem> selected = new ArrayList<>();
        for (DuplicateGroup group : result.getGroups()) {
            // Ticks are read from the result's items across every group.
            for (ScanItem item : group.getItems()) {
                if (item.isChecked()) {
                    selected.add(item);
                }
            }
        }
        if (selected.isEmpty()) {
            // With no photo ticked, a toast shows and no dialog opens.
            Toast.makeText(this, R.string.kc, Toast.LENGTH_SHORT).show();
            return;
        }
        CleanConfirmDialog dialog = new CleanConfirmDialog(this, R.style.f8, selected);
        dialog.setCallback(new CleanConfirmDialog.ConfirmListener() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onConfirm(long cleanedSize, boolean skipWarning) {
                // Runs only on confirm; cancel leaves the result and the ticks as they were. The
                // size and flag the dialog passes are not used here.
                result.removeItems(selected);
                deleted = true;
                refresh();
            }
        });
        dialog.show();
    }


    @Override
    public void onBackPressed() {
        if (deleted) {
            // The result is set only after at least one confirmed delete; otherwise the caller
            // gets the default canceled result.
            setResult(10001);
        }
        super.onBackPressed();
    }
}
