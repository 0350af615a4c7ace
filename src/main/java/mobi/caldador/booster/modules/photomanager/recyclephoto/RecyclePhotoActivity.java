/*
 * Lists the recycle bin's items in a grid, with an empty view when there are none. Both buttons
 * collect the ticked items from the current list and hand them to the bin: restore for the restore
 * button, delete for the other. The list is then reloaded from the bin so the grid and the empty
 * view match it.
 */
package mobi.caldador.booster.modules.photomanager.recyclephoto;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.GridView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import org.cyvolor.BaseActivity;
import org.cyvolor.PhotoGridAdapter;
import org.cyvolor.PhotoService;
import org.cyvolor.RecycleManager;
import org.cyvolor.ScanItem;

import speedupram.freeclean.boost.junkclean.R;

/** The recycle bin: the deleted photos with their days left; selected ones are restored or deleted for good. */
public class RecyclePhotoActivity extends BaseActivity implements View.OnClickListener {
    /**
     * The bin comes from the PhotoService singleton and is shared with other screens.
     */
    private final RecycleManager bin = PhotoService.getInstance().getRecycleManager();
    private List<ScanItem> items;
    private PhotoGridAdapter adapter;
    private View emptyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.photo_recycle);
        Toolbar toolbar = findViewById(R.id.ex);
        toolbar.setTitleTextColor(Color.WHITE);
        toolbar.setTitle(R.string.photo_recycle_title);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        emptyView = findViewById(R.id.photo_empty);
        adapter = new PhotoGridAdapter(this);
        ((GridView) findViewById(R.id.photo_grid)).setAdapter(adapter);
        findViewById(R.id.photo_restore).setOnClickListener(this);
        findViewById(R.id.photo_delete).setOnClickListener(this);
        refresh();
    }

    private void refresh() {
        // items is replaced on each refresh; onClick reads ticks from this same list.
        items = bin.getItems();
        adapter.setItems(items);
        emptyView.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View view) {
        List<ScanItem> selected = new ArrayList<>();
        for (ScanItem item : items) {
            if (item.isChecked()) {
                selected.add(item);
            }
        }
        if (selected.isEmpty()) {
            // With nothing ticked, a short toast shows and the bin is left as it is.
            Toast.makeText(this, R.string.kc, Toast.LENGTH_SHORT).show();
            return;
        }
        if (view.getId() == R.id.photo_restore) {
            bin.restore(selected);
        } else {
            bin.delete(selected);
        }
        refresh();
    }
}
