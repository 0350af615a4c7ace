/*
 * Asks the user to confirm cleaning a list of scanned items and, on confirm, passes the whole list
 * to the ItemCleaner singleton. The constructor builds everything at once: a grid of item icons,
 * the summed size of all items and a message with the item count. Tapping the checkbox row toggles
 * a choice between a plain clean and a clean that also remembers the items, and that state is
 * passed to the listener. Without a listener set through setCallback, both buttons still dismiss
 * the dialog.
 */
package org.cyvolor;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import speedupram.freeclean.boost.junkclean.R;

public class CleanConfirmDialog extends Dialog {
    /**
     * Kept by reference: the same list feeds the grid and is handed to the cleaner on confirm.
     */
    private List<ScanItem> items;
    private int itemCount;

    /**
     * Mirrors the checkbox only for taps on its container row; the confirm handler reads the
     * checkbox itself.
     */
    private boolean checked = false;

    private Context context;

    private Button cancelButton;
    private Button confirmButton;
    private GridView gridView;
    private CheckBox checkBox;
    private TextView titleText;
    private LinearLayout checkContainer;
    private TextView messageText;

    private ConfirmListener callback;
    private SelectedItemAdapter adapter;

    /**
     * Sum of getSize over every item, including those beyond the four shown; reported through
     * onConfirm.
     */
    private long totalSize;

    public CleanConfirmDialog(Context context, int themeResId, List<ScanItem> items) {
        super(context, themeResId);
        this.items = items;

        initViews(context);
    }

    private void initViews(Context context) {
        this.context = context;

        setContentView(R.layout.bq);

        titleText = findViewById(R.id.fb);
        messageText = findViewById(R.id.e4);
        cancelButton = findViewById(R.id.n8);
        confirmButton = findViewById(R.id.n9);
        gridView = findViewById(R.id.n6);
        checkBox = findViewById(R.id.n7);
        checkContainer = findViewById(R.id.n5);

        confirmButton.setText(context.getString(R.string.jz).toUpperCase());
        titleText.setText(context.getString(R.string.jz).toUpperCase());

        adapter = new SelectedItemAdapter();
        gridView.setAdapter(adapter);

        // A null list leaves itemCount and totalSize at 0, so the message shows zero and confirm
        // reports 0 bytes. This must run before updateMessage, which reads itemCount.
        if (items != null) {
            itemCount = items.size();
            for (ScanItem item : items) {
                totalSize += item.getSize();
            }
        }

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onCancel();
                }
                dismiss();
            }
        });
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ticked: clean and remember the items; unticked: plain clean. Cleaning starts
                // before the callback, which gets the same checkbox state.
                if (checkBox.isChecked()) {
                    ItemCleaner.getInstance(AppContext.get()).cleanAndRemember(items);
                } else {
                    ItemCleaner.getInstance(AppContext.get()).clean(items);
                }
                if (callback != null) {
                    callback.onConfirm(totalSize, checkBox.isChecked());
                }
                dismiss();
            }
        });
        checkContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checked = !checked;
                checkBox.setChecked(checked);
            }
        });

        updateMessage();
    }

    public class SelectedItemAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Caps the grid at four icons: seven items show four icons, while the message still
            // counts seven.
            return items == null ? 0 : items.size() > 4 ? 4 : items.size();
        }

        @Override
        public Object getItem(int position) {
            return items == null ? null : items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            SelectedItemHolder holder = null;
            if (convertView == null) {
                convertView = LayoutInflater.from(context).
                        inflate(R.layout.cq, parent, false);
                holder = new SelectedItemHolder();
                holder.iconView = convertView.findViewById(R.id.qo);

                convertView.setTag(holder);
            } else {
                holder = (SelectedItemHolder) convertView.getTag();
            }

            ScanItem scanItem = (ScanItem) getItem(position);
            // The dialog's context is cast to Activity here, so the dialog must be built with an
            // Activity context.
            ImageLoader.getInstance(context).loadItemImage((Activity) context, scanItem, holder.iconView);

            return convertView;
        }

        public class SelectedItemHolder {
            private ImageView iconView;
        }
    }

    /**
     * onConfirm receives the summed size of all items and whether the checkbox was ticked.
     */
    public interface ConfirmListener {
        public void onCancel();
        public void onConfirm(long cleanedSize, boolean skipWarning);
    }

    private void updateMessage() {
        // The string resource is formatted with the item count, then parsed as HTML so markup in
        // it renders as styling.
        Spanned spanned = Html.fromHtml(context.getString(R.string.jy, itemCount));
        messageText.setText(spanned);
    }

    public void setCallback(ConfirmListener callback) {
        this.callback = callback;
    }

}
