/*
 * Feeds an expandable list of junk groups. Each group row shows a title, a total size, a loading
 * or selection box and an expand arrow, and each child row shows one junk item with its own check
 * box. Clicks on a child box, a group box or the pinned header change the checked flags on the
 * shared JunkGroup and JunkItem objects, rebuild the rows with notifyDataSetChanged and then tell
 * the optional listener. The pinned-header callbacks draw the floating header from the same group
 * data and keep a state for each group in a SparseIntArray.
 */
package org.cyvolor;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import mobi.caldador.booster.junkclean.view.CacheLoadingView;
import mobi.caldador.booster.junkclean.view.PinnedHeaderExpandableListView;
import mobi.caldador.booster.modules.storage.StorageActivity;
import speedupram.freeclean.boost.junkclean.R;

public class StorageAdapter extends BaseExpandableListAdapter implements PinnedHeaderExpandableListView.HeaderAdapter {

    /**
     * The constructor and setGroups keep the caller's list itself, so changes made to it appear
     * here after the next notifyDataSetChanged.
     */
    private List<StorageActivity.JunkGroup> groups = new ArrayList<StorageActivity.JunkGroup>();

    /**
     * Holds the header state for each group position; a position that was never stored reads as 0.
     */
    private SparseIntArray groupStates = new SparseIntArray();
    private LayoutInflater inflater;

    private Activity activity;
    private PinnedHeaderExpandableListView headerList;

    public StorageAdapter(Context context, List<StorageActivity.JunkGroup> groups, PinnedHeaderExpandableListView list) {
        super();
        // The context is cast to Activity, so passing any other kind of context throws
        // ClassCastException here.
        this.activity = (Activity)context;
        this.headerList = list;
        this.groups = groups;
        this.inflater = LayoutInflater.from(activity);
    }

    public void setGroups(List<StorageActivity.JunkGroup> groups) {
        this.groups = groups;
        this.notifyDataSetChanged();
    }

    /**
     * Drops the activity, list and group references. After this, only getGroupCount still works,
     * and it returns 0.
     */
    public void release() {
        headerList = null;
        activity = null;
        groups = null;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return groups.get(groupPosition).items.get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView,
                             ViewGroup parent) {

        ChildViewHolder holder;
        // Recycled rows carry their holder as the view tag, so the findViewById lookups run only
        // when a row is first inflated.
        if (convertView != null) {
            holder = (ChildViewHolder) convertView.getTag();
        } else {
            convertView = inflater.inflate(R.layout.b9, parent, false);
            holder = new ChildViewHolder();

            holder.nameView = convertView.findViewById(R.id.me);
            holder.sizeView = convertView.findViewById(R.id.mc);
            holder.statusView = convertView.findViewById(R.id.mf);
            holder.checkView = convertView.findViewById(R.id.mb);
            holder.iconView = convertView.findViewById(R.id.ma);

            convertView.setTag(holder);
        }

        final StorageActivity.JunkGroup group = groups.get(groupPosition);
        // If the position is past the end of the group's items, the row is returned without being
        // rebound.
        if (childPosition < group.items.size()) {
            final JunkItem item = group.items.get(childPosition);
            holder.nameView.setText(item.getTitle());
            holder.sizeView.setText(SizeFormatter.format(item.getTotalSize()));
            // A new listener is attached on every bind and replaces the one left by the row's
            // earlier item, so a click always acts on the item now shown.
            holder.checkView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Unchecking clears allSelected and then calls checkNoneSelected; checking
                    // clears noneSelected and then calls checkAllSelected. The two group flags are
                    // never both set from here at once.
                    boolean selected = !item.isChecked();
                    item.setChecked(selected);
                    if (!selected) {
                        groups.get(groupPosition).allSelected = false;
                        groups.get(groupPosition).checkNoneSelected();
                    } else {
                        groups.get(groupPosition).noneSelected = false;
                        groups.get(groupPosition).checkAllSelected();
                    }
                    StorageAdapter.this.notifyDataSetChanged();
                    if(listener != null) {
                        listener.onSelectionChanged(false);
                    }
                }
            });
            // The status text is set in both branches, so a recycled row never keeps the text of
            // its earlier item.
            if (item.isSelectable()) {
                holder.statusView.setText(R.string.ly);
            } else {
                holder.statusView.setText(R.string.lz);
            }
            // A marked item's status becomes the lz text followed by the c1 text in brackets, even
            // when the item is selectable.
            if(item instanceof MarkedJunkItem) {
                if(((MarkedJunkItem)item).isMarked()) {
                    holder.statusView.setText(activity.getString(R.string.lz)+ String.format("[%s]",activity.getString(R.string.c1)));
                }
            }
            // io shows the checked state and ip the unchecked one. The group rows reuse both for
            // all selected and none selected, and use in for a mix.
            if (item.isChecked()) {
                holder.checkView.setImageResource(R.drawable.io);
            } else {
                holder.checkView.setImageResource(R.drawable.ip);
            }
            holder.iconView.setImageDrawable(item.getIconDrawable());
        }


        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Throws once groups has been released; only getGroupCount accepts a null list.
        return groups.get(groupPosition).items.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        // A null list, as after release, counts as no groups, so the list can still lay itself out
        // empty.
        return ( (groups == null) ? 0 : groups.size());
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView,
                             ViewGroup parent) {
        final StorageActivity.JunkGroup group = groups.get(groupPosition);
        GroupViewHolder holder;
        if (convertView != null) {
            holder = (GroupViewHolder)convertView.getTag();
        } else {
            convertView = inflater.inflate(R.layout.b_, parent, false);
            holder = new GroupViewHolder();
            holder.nameView = convertView.findViewById(R.id.mi);
            holder.sizeView = convertView.findViewById(R.id.mc);
            holder.loadingView = convertView.findViewById(R.id.mb);
            holder.iconView = convertView.findViewById(R.id.mh);
            convertView.setTag(holder);
        }

        holder.nameView.setText(group.title);
        // A size of zero or below shows "0B" when the group has loaded and is blank otherwise.
        holder.sizeView.setText(group.size<=0 ?
                (group.loaded ? "0B" : "") :
                SizeFormatter.format(group.size));

        // Only loaded groups get the click handler and the icons. Other groups get the spinner
        // and no handler, so a recycled row keeps nothing of the group it showed before.
        if(group.loaded){
            // The finish flag is changed only when it differs from the value wanted.
            if(!holder.loadingView.getFinishLoading()) {
                holder.loadingView.setFinishLoading(true);
            }
            holder.loadingView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The group box flips allSelected and sets noneSelected to the opposite, then
                    // gives every item the new state. Example: a partly selected group has both
                    // flags false, so the first click selects everything.
                    group.allSelected = !group.allSelected;
                    group.noneSelected = !group.allSelected;
                    for (JunkItem item : group.items) {
                        item.setChecked(group.allSelected);
                    }
                    DebugLog.log("select View clicked");
                    StorageAdapter.this.notifyDataSetChanged();
                    if (listener != null) {
                        listener.onSelectionChanged(false);
                    }
                }
            });
            // Until the group's size is known, the box shows iw instead of a selection state,
            // although the click handler is already attached.
            if(group.sizeKnown) {
                if(group.allSelected) {
                    holder.loadingView.setImageResource(R.drawable.io);

                } else if(group.noneSelected) {
                    holder.loadingView.setImageResource(R.drawable.ip);
                } else {
                    holder.loadingView.setImageResource(R.drawable.in);
                }
            } else {
                holder.loadingView.setImageResource(R.drawable.iw);
            }

            // Both branches set a white background; only the arrow image depends on whether the
            // group is expanded.
            if (isExpanded) {
                convertView.setBackgroundColor(Color.WHITE);
                holder.iconView.setImageResource(R.drawable.ij);
            } else {
                convertView.setBackgroundColor(Color.WHITE);
                holder.iconView.setImageResource(R.drawable.ii);
            }
        } else {
            if (holder.loadingView.getFinishLoading()) {
                holder.loadingView.setFinishLoading(false);
            }
            // An unloaded row always shows junk_loading with no click handler, plus the collapsed
            // arrow ii.
            holder.loadingView.setImageResource(R.drawable.junk_loading);
            holder.loadingView.setOnClickListener(null);
            holder.iconView.setImageResource(R.drawable.ii);
        }
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public int getHeaderState(int groupPosition, int childPosition) {
        final int childCount = getChildrenCount(groupPosition);
        // Tells the pinned list how to draw its header: 2 on a group's last child, 0 on a
        // collapsed group's own row (childPosition -1), and 1 in every other case. Example: with 3
        // children, child 2 gives 2 and child 0 gives 1. An empty group never returns 2.
        if (childCount != 0 && childPosition == childCount - 1) {
            return 2;
        } else if (childPosition == -1
                && !headerList.isGroupExpanded(groupPosition)) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public void configureHeader(View header, int groupPosition,
                                int childPosition, int alpha) {
        final StorageActivity.JunkGroup group = groups.get(groupPosition);
        // A new holder is built on each call instead of being read from a tag, so every lookup
        // runs again whenever the header is configured.
        GroupViewHolder holder = new GroupViewHolder();
        holder.nameView = header.findViewById(R.id.mi);
        holder.sizeView = header.findViewById(R.id.mc);
        holder.loadingView = header.findViewById(R.id.mb);
        holder.iconView = header.findViewById(R.id.mh);

        // The header always shows a finished box and the expanded arrow ij. Unlike the group row,
        // it formats the size even when that size is zero and it does not check sizeKnown.
        holder.loadingView.setFinishLoading(true);
        holder.nameView.setText(group.title);
        holder.sizeView.setText(SizeFormatter.format(group.size));
        if(group.allSelected) {
            holder.loadingView.setImageResource(R.drawable.io);
        } else if(group.noneSelected) {
            holder.loadingView.setImageResource(R.drawable.ip);
        } else {
            holder.loadingView.setImageResource(R.drawable.in);
        }
        // The header always uses the ca color, whatever group it shows.
        header.setBackgroundColor(activity.getResources().getColor(R.color.ca));
        holder.iconView.setImageResource(R.drawable.ij);
        header.requestLayout();
    }

    @Override
    public void setGroupState(int groupPosition, int state) {
        groupStates.put(groupPosition, state);
    }

    @Override
    public int getGroupState(int groupPosition) {
        // Returns 0 for a group whose state was never set.
        return groupStates.get(groupPosition);
    }

    @Override
    public void onHeaderClick(View header, int groupPosition) {
        final StorageActivity.JunkGroup group = groups.get(groupPosition);
        // Performs the same toggle as the group row's box and sets the header's image directly
        // from the new flags before the rows are rebuilt.
        CacheLoadingView selectView = header.findViewById(R.id.mb);
        group.allSelected = !group.allSelected;
        group.noneSelected = !group.allSelected;
        for (JunkItem item : group.items) {
            item.setChecked(group.allSelected);
        }
        if(group.allSelected) {
            selectView.setImageResource(R.drawable.io);
        } else if(group.noneSelected) {
            selectView.setImageResource(R.drawable.ip);
        } else {
            selectView.setImageResource(R.drawable.in);
        }
        notifyDataSetChanged();
        if (listener != null) {
            listener.onSelectionChanged(false);
        }
    }

    /**
     * Optional; while it is null, selection changes are not reported.
     */
    private SelectionListener listener;
    public void setListener(SelectionListener listener) {
        this.listener = listener;
    }

    /**
     * Caches a child row's views in the row tag, so rebinding skips findViewById.
     */
    public static class ChildViewHolder {
        public TextView nameView;
        public TextView sizeView;
        public TextView statusView;
        public ImageView checkView;
        public ImageView iconView;
    }

    /**
     * Used by group rows, which keep it as the row tag, and by the pinned header, which builds a
     * new one on each call.
     */
    public static class GroupViewHolder {
        public TextView nameView;
        public TextView sizeView;
        public CacheLoadingView loadingView;
        public ImageView iconView;

    }
}
