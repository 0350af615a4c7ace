/*
 * Shows phone-boost scan results, then hands over to the next step. After the first layout a
 * header container animates to a fixed height. When that ends, each item from the fragment's list
 * is added to the RecyclerView one at a time so the item animator can stagger them. The header
 * shows the total size of checked items or an empty state, and tapping a row's check icon toggles
 * that item and recomputes the total. dismissResults slides the visible rows away, grows the
 * header to the root view's height and calls the step listener 800 ms later. It runs on a
 * clean-button tap or, for Ball and NotificationBar launches, automatically. setItems and
 * setListener must be called before the view is created.
 */
package org.cyvolor;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import mobi.caldador.booster.modules.phoneBoost.PhoneBoostActivity;
import mobi.caldador.booster.view.ProportionTextView;
import speedupram.freeclean.boost.junkclean.R;

public class PhoneBoostScanFragment extends BaseFragment {
    /**
     * Results to show, supplied by setItems. The adapter keeps its own list but holds the same
     * CleanItem objects, so toggling a row changes the items summed here.
     */
    private List<CleanItem> items = new ArrayList<CleanItem>();

    private ViewGroup expandContainer;
    private ViewGroup contentContainer;
    private ViewGroup emptyContainer;
    private TextView sizeText;
    private TextView unitText;
    private TextView titleText;
    private TextView emptyText;
    private ProportionTextView ramProportionText;
    private TextView countText;
    private RecyclerView recyclerView;
    private TextView cleanButton;

    private PhoneBoostActivity.StepListener listener;
    private ResultItemAdapter itemAdapter;

    private void initViews(View parent) {
        expandContainer = parent.findViewById(R.id.pp);
        contentContainer = parent.findViewById(R.id.pq);
        emptyContainer = parent.findViewById(R.id.pr);
        sizeText = parent.findViewById(R.id.fk);
        unitText = parent.findViewById(R.id.fl);
        titleText = parent.findViewById(R.id.fm);
        emptyText = parent.findViewById(R.id.pt);
        ramProportionText = parent.findViewById(R.id.pi);
        countText = parent.findViewById(R.id.pu);
        recyclerView = parent.findViewById(R.id.pv);
        cleanButton = parent.findViewById(R.id.pw);

        // Ball and notification-bar launches get no clean button. The screen dismisses itself once the
        // rows are shown instead.
        if (isLaunchedFromNotification()) {
            cleanButton.setVisibility(View.GONE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.cc, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        initViews(view);
        setupViews();

        EventTracker.trackEvent("Enter_PhoneBoost_Scan_ResultA");
        PageTracker.trackPage("PhoneBoost_Scan_ResultA");
    }

    /**
     * True only when the host is PhoneBoostActivity with source "Ball" or "NotificationBar";
     * because the constant comes first in equals, a null source gives false.
     */
    private boolean isLaunchedFromNotification() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return false;
        } else if (activity instanceof PhoneBoostActivity) {
            String source = ((PhoneBoostActivity)activity).getSource();
            return "Ball".equals(source) || "NotificationBar".equals(source);
        }
        return false;
    }

    public void setListener(PhoneBoostActivity.StepListener listener) {
        this.listener = listener;
    }

    private void setupViews() {
        if (getView() == null) {
            return;
        }

        sizeText.setTypeface(FontUtil.getNumberTypeface());
        titleText.setTypeface(FontUtil.getRegular());
        countText.setTypeface(FontUtil.getRegular());

        updateSummary();
        // Counts every item, checked or not.
        countText.setText(String.valueOf(items.size()));

        // Changes the text color while pressed; returning false leaves the event unconsumed so the
        // click listener below still fires.
        cleanButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                if (action == MotionEvent.ACTION_DOWN) {
                    cleanButton.setTextColor(getResources().getColor(R.color.ap));
                } else if (action == MotionEvent.ACTION_UP) {
                    cleanButton.setTextColor(getResources().getColor(R.color.gs));
                }
                return false;
            }
        });

        cleanButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabling the button stops a second tap from running dismissResults again and
                // calling onStepFinished twice.
                cleanButton.setEnabled(false);
                dismissResults();

                EventTracker.trackEvent("Click_PhoneBoost_Scan_ResultA");
            }
        });

        long totalRam = MemoryInfo.getTotalMemory();
        long availRam = MemoryInfo.getAvailableMemory(AppContext.get());
        Log.d(tag, "totalRam : " + totalRam + ", availRam : " + availRam);

        // Used memory is total minus available, shown as used over total.
        String proportion = SizeFormatter.format(totalRam - availRam) + "/" + SizeFormatter.format(totalRam);
        ramProportionText.setText(proportion);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new ListItemAnimator());
        itemAdapter = new ResultItemAdapter();
        recyclerView.setAdapter(itemAdapter);

        // Waits for the first layout so expandContainer has a measured height to animate from; the
        // listener removes itself so this runs once.
        getView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                getView().getViewTreeObserver().removeGlobalOnLayoutListener(this);

                int targetHeight = getResources().getDimensionPixelSize(R.dimen.v);
                // Each frame writes the animated height into the layout params, so over 600 ms the
                // container moves from its laid-out height to the dimension resource.
                ValueAnimator animator = ValueAnimator.ofInt(expandContainer.getHeight(), targetHeight);
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        int value = (int)animation.getAnimatedValue();
                        ViewGroup.LayoutParams params = expandContainer.getLayoutParams();
                        params.height = value;
                        expandContainer.setLayoutParams(params);
                        expandContainer.invalidate();
                    }
                });
                animator.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Items are added one at a time so each gets its own insert notification
                        // and ListItemAnimator can animate them in turn.
                        for (int i = 0; i < items.size(); i++) {
                            itemAdapter.addItem(items.get(i));
                        }

                        // Auto-dismiss path for launches without a clean button. The delay is the
                        // row count times ListItemAnimator.STEP, so five rows wait 5 × STEP ms.
                        if (isLaunchedFromNotification()) {
                            // wait until every inserted item has had time to appear
                            recyclerView.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    dismissResults();

                                    EventTracker.trackEvent("Auto_PhoneBoost_Scan_ResultA");
                                }
                            }, itemAdapter.getItemCount() * ListItemAnimator.STEP);
                        }
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
                animator.setDuration(600);
                animator.start();
            }
        });
    }

    public void setItems(List<CleanItem> items) {
        // Stored by reference; it must be set before onViewCreated, because setupViews reads the
        // list once to build the summary and the row count.
        this.items = items;
    }

    /**
     * Plays the exit animation, then ends the step.
     */
    private void dismissResults() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int first = layoutManager.findFirstVisibleItemPosition();
        int end = layoutManager.findLastVisibleItemPosition();
        // Only the currently visible rows are animated. Each slides left by four times its width
        // while fading over 900 ms, starting 100 ms after the previous one. Example: if rows 3 to
        // 6 are visible, they start at 0, 100, 200 and 300 ms.
        for (int i = first; i <= end; i++) {
            View child = layoutManager.findViewByPosition(i);
            if (child == null) {
                continue;
            }

            ViewCompat.animate(child).translationX(-child.getWidth() * 4).alpha(0).setDuration(900).setStartDelay((i - first) * 100).start();
        }

        // Grows the header from its current height to the full root view height; fixed fallback
        // values apply when either view is null.
        ValueAnimator animator = ValueAnimator.ofInt(
                expandContainer != null ? expandContainer.getHeight() : 0x200,
                getView() != null ? getView().getHeight() : 0x75e);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (expandContainer != null) {
                    int value = (int)animation.getAnimatedValue();
                    ViewGroup.LayoutParams params = expandContainer.getLayoutParams();
                    params.height = value;
                    expandContainer.setLayoutParams(params);
                    expandContainer.invalidate();
                }
            }
        });
        animator.setDuration(400);
        animator.setStartDelay(400);
        animator.start();

        // 800 ms matches the header animation's 400 ms start delay plus its 400 ms duration, so
        // the listener is called as the header finishes. Row slides may still be running then.
        expandContainer.postDelayed(new Runnable() {
            @Override
            public void run() {
                listener.onStepFinished();
            }
        }, 800);
    }

    private void updateSummary() {
        // Sums only checked items. Example: a 100 MB checked item and a 50 MB unchecked item give
        // 100 MB; unchecking everything gives 0 and switches to the empty state.
        long totalSize = 0;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).isChecked()) {
                totalSize += items.get(i).getSize();
            }
        }

        if (totalSize > 0) {
            // formatParts returns the number and the unit as two strings; both fill the
            // clean-button text and the large size display.
            String[] result = SizeFormatter.formatParts(totalSize);
            cleanButton.setText(getString(R.string.fr, result[0], result[1]));
            sizeText.setText(result[0]);
            unitText.setText(result[1]);
            titleText.setText(R.string.he);
            contentContainer.setVisibility(View.VISIBLE);
            emptyContainer.setVisibility(View.GONE);
        } else {
            cleanButton.setText(getString(R.string.fq));
            // The empty message is formatted with the total item count, not the checked count.
            emptyText.setText(getString(R.string.hf, items.size()));
            contentContainer.setVisibility(View.GONE);
            emptyContainer.setVisibility(View.VISIBLE);
        }
    }

    public List<CleanItem> getItems() {
        return items;
    }

    class ResultItemAdapter extends RecyclerView.Adapter {

        /**
         * Starts empty and is filled by addItem after the header animation; inside the adapter
         * this field shadows the fragment's list.
         */
        private List<CleanItem> items = new ArrayList<>();

        private ResultItemAdapter() {
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindHolder((ResultItemHolder) holder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createHolder(parent, viewType);
        }

        public ResultItemHolder createHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).
                    inflate(R.layout.b9, parent, false);
            return new ResultItemHolder(itemView);
        }

        public void bindHolder(ResultItemHolder holder, int position) {
            final CleanItem item = items.get(position);

            long fileSize = item.getSize();
            holder.iconView.setImageBitmap(item.getIconBitmap());
            holder.nameView.setText(item.getName());
            // The hint view is always hidden on this screen.
            holder.hintView.setVisibility(View.GONE);

            // Sizes of zero or less hide the size label instead of showing zero.
            if (fileSize > 0) {
                holder.sizeView.setVisibility(View.VISIBLE);
                holder.sizeView.setText(SizeFormatter.format(item.getSize()));
            } else {
                holder.sizeView.setVisibility(View.GONE);
            }

            Log.d(tag, "file : " + item.getName() + ", fileSize : " + item.getSize());

            holder.checkView.setImageResource(item.isChecked() ? R.drawable.io : R.drawable.ip);
            holder.checkView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Toggles the shared CleanItem and rebinds every row to refresh the check
                    // icons. It then recomputes the header from the fragment's list, which holds
                    // the same objects.
                    item.setChecked(!item.isChecked());
                    notifyDataSetChanged();
                    updateSummary();
                }
            });
        }

        public void addItem(CleanItem item) {
            // The new item's position is the old size, so it is appended and announced as a single
            // insertion for the item animator.
            int position = items.size();
            items.add(item);
            notifyItemInserted(position);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    class ResultItemHolder extends RecyclerView.ViewHolder {

        private ImageView iconView;
        private ImageView checkView;
        private TextView sizeView;
        private LinearLayout container;
        private TextView nameView;
        private TextView hintView;

        public ResultItemHolder(View itemView) {
            super(itemView);

            initViews(itemView);
        }

        private void initViews(View parent) {
            iconView = parent.findViewById(R.id.ma);
            checkView = parent.findViewById(R.id.mb);
            sizeView = parent.findViewById(R.id.mc);
            container = parent.findViewById(R.id.md);
            nameView = parent.findViewById(R.id.me);
            hintView = parent.findViewById(R.id.mf);
        }

    }

}
