/*
 * Shows groups of similar photos as list rows, and each row holds a nested grid of that group's
 * photos. The outer adapter binds one SimilarGroup per row. It creates an inner
 * SimilarPhotoAdapter the first time a row view is made, and after that it swaps the group's photo
 * list into the existing adapter. The inner adapter draws each photo with a thumbnail, a badge and
 * a check icon. Toggling the icon flips the item's flag and reports it through the one
 * OnPhotoSelectListener shared by all rows. Tapping a thumbnail opens LargePhotoActivity with the
 * URIs of that group's photos only.
 */
package org.cyvolor;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

import mobi.caldador.booster.modules.photomanager.LargePhotoActivity;
import mobi.caldador.booster.modules.photomanager.similarphoto.DuplicatePhotoGridView;
import speedupram.freeclean.boost.junkclean.R;

public class SimilarGroupAdapter extends BaseAdapter {

    /**
     * Null until setGroups or addGroup runs; getCount then reports 0.
     */
    private List<SimilarGroup> groups;

    /**
     * The listener is read at click time, so setting it after rows are bound still reaches their
     * cells.
     */
    public void setListener(OnPhotoSelectListener listener) {
        this.listener = listener;
    }

    private LayoutInflater inflater;
    private Activity activity;
    private OnPhotoSelectListener listener;

    public SimilarGroupAdapter(Activity activity) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);

    }

    /**
     * Copies the given list, so later addGroup calls do not change the caller's list, and later
     * changes by the caller are not seen here.
     */
    public void setGroups(List<SimilarGroup> groups) {
        this.groups = new ArrayList<SimilarGroup>(groups);
        notifyDataSetChanged();
    }

    /**
     * Creates the list on first use, so groups can be appended without calling setGroups first.
     */
    public void addGroup(SimilarGroup group) {
        if (groups == null) {
            groups = new ArrayList<>();
        }
        groups.add(group);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return groups == null ? 0 : groups.size();
    }

    @Override
    public Object getItem(int position) {

        return groups == null ? null : groups.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GroupViewHolder holder = null;

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.cs, parent, false);
            holder = new GroupViewHolder();
            holder.gridView = convertView
                    .findViewById(R.id.qr);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder)convertView.getTag();
        }

        SimilarGroup group = (SimilarGroup) getItem(position);

        if (group != null) {
            // Each row view gets its inner adapter once. On recycling, setPhotos replaces that
            // adapter's list and notifies it, so the nested grid redraws for the new group without
            // building a new adapter.
            if (holder.gridView.getAdapter() == null) {
                SimilarPhotoAdapter adapter = new SimilarPhotoAdapter(group.getItems());
                holder.gridView.setAdapter(adapter);
            } else {
                ((SimilarPhotoAdapter)holder.gridView.getAdapter()).setPhotos(group.getItems());
            }
        }


        return convertView;
    }

    /**
     * A non-static inner class, so it uses the outer inflater, activity and listener.
     */
    public class SimilarPhotoAdapter extends BaseAdapter {


        /**
         * Holds the group's photo list by reference.
         */
        private List<ScanItem> photos;

        public SimilarPhotoAdapter(List<ScanItem> photos) {
            this.photos = photos;
        }

        public void setPhotos(List<ScanItem> photos) {
            this.photos = photos;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return photos == null ? 0 : photos.size();
        }

        @Override
        public Object getItem(int position) {
            return photos == null ? null : photos.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final ItemViewHolder holder;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.cr, parent, false);
                holder = new ItemViewHolder();
                holder.thumbnail = convertView.findViewById(R.id.qp);
                holder.badgeView = convertView.findViewById(R.id.qq);
                holder.checkBox = convertView.findViewById(R.id.qk);
                convertView.setTag(holder);
            } else {
                holder = (ItemViewHolder) convertView.getTag();
            }


             // The badge is hidden up front, so a cell whose item is null shows no badge left over
             // from its previous use.
             holder.badgeView.setVisibility(View.GONE);
            final ImageView checkBox = holder.checkBox;
            final ScanItem item = (ScanItem) getItem(position);
            // Listeners, icon, badge and image are bound only for a non-null item.
            if(item != null) {
                holder.thumbnail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The photos are read when the thumbnail is tapped, so the array reflects
                        // the latest setPhotos call. The position indexes into this group's
                        // photos, not into all groups.
                        String[] uris = new String[photos.size()];
                        for (int i = 0; i < photos.size(); i++) {
                            uris[i] = photos.get(i).getUri().toString();
                        }
                        Intent intent = new Intent(activity, LargePhotoActivity.class);
                        intent.putExtra("image_uri", uris);
                        intent.putExtra("image_uri_position", position);
                        intent.putExtra("image_from_recycler", false);
                        activity.startActivity(intent);
                    }
                });
                // Unlike the recycle-bin grid, this updates only this cell's icon directly instead
                // of calling notifyDataSetChanged. The captured checkBox is the view of this cell.
                checkBox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        item.setChecked(!item.isChecked());
                        if (listener != null) {
                            listener.onPhotoSelected(item);
                        }
                        if (item.isChecked()) {
                            checkBox.setImageResource(R.drawable.kw);
                        } else {
                            checkBox.setImageResource(R.drawable.kz);
                        }
                    }
                });
                // Set on every bind, because a recycled cell may still show another photo's state.
                if (item.isChecked()) {
                    checkBox.setImageResource(R.drawable.kw);
                } else {
                    checkBox.setImageResource(R.drawable.kz);
                }
                // Both branches set the visibility, so the badge always matches the current item.
                if (item.isBadged()) {
                    holder.badgeView.setVisibility(View.VISIBLE);
                } else {
                    holder.badgeView.setVisibility(View.GONE);
                }
                ImageLoader.getInstance(activity).loadItemImage(activity, item, holder.thumbnail);
            }
            return convertView;
        }

        public class ItemViewHolder {
            private ImageView thumbnail;
            private ImageView badgeView;
            private ImageView checkBox;

        }

    }

    /**
     * Keeps the nested grid, so a recycled row can reuse the grid's existing adapter.
     */
    public class GroupViewHolder {
        private DuplicatePhotoGridView gridView;
    }


    /**
     * Called after the item's flag has been flipped, so isChecked already returns the new state.
     */
    public interface OnPhotoSelectListener {
        void onPhotoSelected(ScanItem item);
    }
}
