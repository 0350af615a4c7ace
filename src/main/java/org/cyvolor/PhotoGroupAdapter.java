/*
 * Backs a pinned-header expandable list of photo groups. Each non-empty group has one child row: a
 * grid of all its photos, served by the inner GroupPhotoAdapter. Group rows and the pinned header
 * toggle a group's checked flag and report through OnSelectionChangedListener. Grid cells toggle
 * single photos and report through OnPhotoCheckListener, and tapping a thumbnail opens
 * LargePhotoActivity over the whole group. Header placement comes from getHeaderState, and
 * groupFlags keeps a state for each group on behalf of the list view.
 */
package org.cyvolor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import mobi.caldador.booster.junkclean.view.PinnedHeaderExpandableListView;
import mobi.caldador.booster.modules.photomanager.LargePhotoActivity;
import mobi.caldador.booster.modules.photomanager.similarphoto.DuplicatePhotoGridView;
import speedupram.freeclean.boost.junkclean.R;

/**
 * 照片分组列表适配器
 */
public class PhotoGroupAdapter extends BaseExpandableListAdapter implements PinnedHeaderExpandableListView.HeaderAdapter {
    private LayoutInflater inflater;
    private List<PhotoGroup> groups;
    private Context context;
    /**
     * Maps a group position to the header state set by the list view; SparseIntArray returns 0 for
     * positions that were never set.
     */
    private SparseIntArray groupFlags = new SparseIntArray();
    private PinnedHeaderExpandableListView expandableListView;

    public PhotoGroupAdapter(Context context, PinnedHeaderExpandableListView expandableListView) {
        this.context = context;
        this.expandableListView = expandableListView;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Copies the list, so later adds or removals on the caller's list are not seen until the next
     * call, while the group objects themselves are shared.
     */
    public void setGroups(List<PhotoGroup> groups) {
        this.groups = new ArrayList<>(groups);
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return groups == null ? 0 : groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        if (groups == null) {
            return 0;
        }
        if (groupPosition >= 0 && groupPosition < groups.size() && groups.get(groupPosition) != null && groups.get(groupPosition).getPhotos() != null && groups.get(groupPosition).getPhotos().size() > 0) {
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups == null ? null : groups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        if (groups == null || groups.get(groupPosition).getPhotos() == null) {
            return null;
        }
        return groups.get(groupPosition).getPhotos();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder holder;
        if (convertView != null) {
            holder = (GroupViewHolder) convertView.getTag();
        } else {
            convertView = inflater.inflate(R.layout.ci, parent, false);

            holder = new GroupViewHolder();
            holder.titleText = convertView.findViewById(R.id.mi);
            holder.selectImage = convertView.findViewById(R.id.mb);
            holder.arrowImage = convertView.findViewById(R.id.mh);

            convertView.setTag(holder);
        }
        final PhotoGroup group = (PhotoGroup) getGroup(groupPosition);
        holder.titleText.setText(group.getTitle());
        holder.selectImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (group.isChecked()) {
                    group.setChecked(false);
                    Analytics.logEvent("cancel_choose_time_blurry_photo");
                } else {
                    group.setChecked(true);
                    Analytics.logEvent("choose_time_blurry_photo");
                }
                if (selectionListener != null) {
                    selectionListener.onSelectionChanged();
                }
                notifyDataSetChanged();
            }
        });
        if (group.isSelected()) {
            holder.selectImage.setImageResource(R.drawable.kw);
        } else {
            holder.selectImage.setImageResource(R.drawable.ni);
        }

        if (isExpanded) {
            convertView.setBackgroundColor(Color.WHITE);
            holder.arrowImage.setImageResource(R.drawable.ij);
        } else {
            convertView.setBackgroundColor(Color.WHITE);
            holder.arrowImage.setImageResource(R.drawable.ii);
        }
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        GroupChildHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.d_, parent, false);
            holder = new GroupChildHolder();
            holder.gridView = convertView.findViewById(R.id.qr);
            convertView.setTag(holder);
        } else {
            holder = (GroupChildHolder) convertView.getTag();
        }
        PhotoGroup group = (PhotoGroup) getGroup(groupPosition);
        if (holder.gridView.getAdapter() == null) {
            GroupPhotoAdapter adapter = new GroupPhotoAdapter(group.getPhotos(), groupPosition);
            holder.gridView.setAdapter(adapter);
        } else {
            ((GroupPhotoAdapter) holder.gridView.getAdapter()).updateData(group.getPhotos(), groupPosition);
        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    public static class GroupViewHolder {
        public TextView titleText;
        public ImageView arrowImage;
        public ImageView selectImage;
    }

    public static class GroupChildHolder {
        private DuplicatePhotoGridView gridView;
    }

    @Override
    public int getHeaderState(int groupPosition, final int childPosition) {
        final int childCount = getChildrenCount(groupPosition);
        if (childCount != 0 && childPosition == childCount - 1) {
            return 2;
        } else if (childPosition == -1 && !expandableListView.isGroupExpanded(groupPosition)) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public void configureHeader(View header, int groupPosition, int childPosition, int alpha) {
        final PhotoGroup group = (PhotoGroup) getGroup(groupPosition);
        GroupViewHolder holder = new GroupViewHolder();
        holder.titleText = header.findViewById(R.id.mi);
        holder.selectImage = header.findViewById(R.id.mb);
        holder.arrowImage = header.findViewById(R.id.mh);
        holder.titleText.setText(group.getTitle());
        holder.arrowImage.setImageResource(R.drawable.ij);
        if (group.isSelected()) {
            holder.selectImage.setImageResource(R.drawable.kw);
        } else {
            holder.selectImage.setImageResource(R.drawable.ni);
        }
        header.requestLayout();
    }

    @Override
    public void setGroupState(int groupPosition, int state) {
        groupFlags.put(groupPosition, state);
    }

    @Override
    public int getGroupState(int groupPosition) {
        return groupFlags.get(groupPosition);
    }

    @Override
    public void onHeaderClick(View header, int groupPosition) {
        final PhotoGroup group = groups.get(groupPosition);
        ImageView selectImage = header.findViewById(R.id.mb);
        if (group.isChecked()) {
            group.setChecked(false);
            Analytics.logEvent("cancel_choose_time_blurry_photo");
        } else {
            group.setChecked(true);
            Analytics.logEvent("choose_time_blurry_photo");
        }
        if (selectionListener != null) {
            selectionListener.onSelectionChanged();
        }
        notifyDataSetChanged();
        if (group.isSelected()) {
            selectImage.setImageResource(R.drawable.kw);
        } else {
            selectImage.setImageResource(R.drawable.ni);
        }
    }

    public interface OnSelectionChangedListener {
        void onSelectionChanged();
    }

    private OnSelectionChangedListener selectionListener;

    public void setSelectionListener(OnSelectionChangedListener listener) {
        this.selectionListener = listener;
    }

    public interface OnPhotoCheckListener {
        void onPhotoChecked(PhotoItem photo);
    }

    private OnPhotoCheckListener checkListener;

    public void setCheckListener(OnPhotoCheckListener listener) {
        this.checkListener = listener;
    }

    /**
     * Grid adapter for one group's photos; updateData rebinds it to another group when its row is
     * recycled.
     */
    public class GroupPhotoAdapter extends BaseAdapter {
        private List<PhotoItem> photos;
        private int groupPosition;

        public GroupPhotoAdapter(List<PhotoItem> photos, int groupPosition) {
            this.photos = photos;
            this.groupPosition = groupPosition;
        }

        public void updateData(List<PhotoItem> photos, int groupPosition) {
            this.photos = photos;
            this.groupPosition = groupPosition;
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
            final PhotoViewHolder holder;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.co, parent, false);
                holder = new PhotoViewHolder();
                holder.thumbnailView = convertView.findViewById(R.id.qj);
                holder.checkView = convertView.findViewById(R.id.qk);

                convertView.setTag(holder);
            } else {
                holder = (PhotoViewHolder) convertView.getTag();
            }
            // Resolves the group through the outer adapter by the stored position, so it reflects
            // the groups from the latest setGroups.
            final PhotoGroup group = (PhotoGroup) getGroup(this.groupPosition);
            final PhotoItem item = (PhotoItem) getItem(position);
            final ImageView checkView = holder.checkView;
            holder.thumbnailView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (group != null) {
                        List<PhotoItem> photos = group.getPhotos();
                        String[] uris = new String[photos.size()];
                        for (int i = 0; i < uris.length; i++) {
                            uris[i] = photos.get(i).getUri().toString();
                        }
                        Intent intent = new Intent(context, LargePhotoActivity.class);
                        intent.putExtra("image_uri", uris);
                        intent.putExtra("image_uri_position", position);
                        intent.putExtra("image_from_recycler", false);
                        context.startActivity(intent);
                    }
                }
            });
            checkView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    item.setChecked(!item.isChecked());
                    if (checkListener != null) {
                        checkListener.onPhotoChecked(item);
                    }
                    group.isChecked();
                    if (item.isChecked()) {
                        checkView.setImageResource(R.drawable.kw);
                    } else {
                        checkView.setImageResource(R.drawable.kz);
                    }
                }
            });
            if (item.isChecked()) {
                holder.checkView.setImageResource(R.drawable.kw);
            } else {
                holder.checkView.setImageResource(R.drawable.kz);
            }
            // The context given to PhotoGroupAdapter must be an Activity, or this cast throws a
            // ClassCastException.
            ImageLoader.getInstance(context).loadItemImage((Activity) context, item, holder.thumbnailView);
            return convertView;
        }

        public class PhotoViewHolder {
            private ImageView thumbnailView;
            private ImageView checkView;
        }
    }
}
