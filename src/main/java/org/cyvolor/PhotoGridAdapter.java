/*
 * Binds a list of scan items to a grid of photo cells, each with a thumbnail, a check icon and a
 * days-left label. The list comes from the constructor or setItems, and add, addItems, clear and
 * setItems each call notifyDataSetChanged so the grid rebinds. Tapping a check icon flips the
 * item's checked flag, tells the registered listener and rebinds. Tapping a thumbnail opens
 * LargePhotoActivity with the path of every item and the tapped position.
 */
package org.cyvolor;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import mobi.caldador.booster.modules.photomanager.LargePhotoActivity;
import speedupram.freeclean.boost.junkclean.R;

public class PhotoGridAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private List<ScanItem> items;
    private Activity activity;
    private OnSelectionChangeListener listener;

    /**
     * The given list is kept by reference, so add, addItems and clear change the caller's own
     * list.
     */
    public PhotoGridAdapter(Activity activity, List<ScanItem> items) {
        this.items = items;
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
    }

    /**
     * Starts from an empty list, so add and addItems work before any setItems call.
     */
    public PhotoGridAdapter(Activity activity) {
        this(activity, new ArrayList<ScanItem>());
    }

    public void add(ScanItem item) {
        items.add(item);
        notifyDataSetChanged();
    }

    public void addItems(List<ScanItem> items) {
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    /**
     * Replaces the list reference instead of copying it; passing null makes getCount report 0.
     */
    public void setItems(List<ScanItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        final PhotoViewHolder holder;
        // The child views are looked up only when a cell is first inflated, then kept in a holder
        // on the view's tag and reused when the cell is recycled.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.co, parent, false);
            holder = new PhotoViewHolder();
            holder.thumbnail = convertView.findViewById(R.id.qj);
            holder.checkBox = convertView.findViewById(R.id.qk);
            holder.daysLeftText = convertView.findViewById(R.id.ql);
            convertView.setTag(holder);
        } else {
            holder = (PhotoViewHolder) convertView.getTag();
        }
        // Recycled cells can arrive with any visibility, so it is set on every bind. The days left
        // show only under photos in the recycle bin.
        final ScanItem item = (ScanItem) getItem(position);
        holder.daysLeftText.setVisibility(item.recycleTime > 0 ? View.VISIBLE : View.GONE);
        holder.daysLeftText.setText(activity.getString(R.string.k_, item.getDaysLeft()));
        ImageLoader.getInstance(activity).loadImage(item.getPath(), holder.thumbnail);
        // The click listener is replaced on every bind because the cell may be recycled, and each
        // closure captures the item for this position.
        holder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                item.setChecked(!item.isChecked());
                if (listener != null) {
                    listener.onSelectionChanged(item);
                }
                // Rebinding redraws the check icon from the new state; the listener has already
                // been told by this point.
                notifyDataSetChanged();
            }
        });
        // The icon is set on every bind, so a recycled cell does not keep another item's checked
        // look.
        if (item.isChecked()) {
            holder.checkBox.setImageResource(R.drawable.kw);
        } else {
            holder.checkBox.setImageResource(R.drawable.kz);
        }
        holder.thumbnail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (items != null) {
                    // The path array is built at tap time from the current list, so the viewer can
                    // page through all items, starting at this cell's position.
                    String[] uris = new String[items.size()];
                    for (int i = 0; i < uris.length; i++) {
                        uris[i] = items.get(i).getPath();
                    }
                    Intent intent = new Intent(activity, LargePhotoActivity.class);
                    intent.putExtra("image_uri", uris);
                    intent.putExtra("image_uri_position", position);
                    intent.putExtra("image_from_recycler", true);
                    activity.startActivity(intent);
                }
            }
        });
        holder.checkBox.setVisibility(View.VISIBLE);
        return convertView;
    }

    public void setListener(OnSelectionChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Called after the item's flag has been flipped, so isChecked already returns the new state.
     */
    public interface OnSelectionChangeListener {
        void onSelectionChanged(ScanItem item);
    }

    public  class PhotoViewHolder {
        private ImageView checkBox;
        private ImageView thumbnail;
        private TextView daysLeftText;
    }
}
