/*
 * Runs the junk scan and clean screen. When the last recorded clean is at least a configured
 * interval old, it starts a junk scan through SwiftBoosterService and fills a fixed list of
 * JunkGroup entries from ScanCallbackImpl results, animating the running total and a progress bar.
 * Once the scan and its closing animations end, the clean button is enabled, and checkbox changes
 * arrive through onSelectionChanged, which keeps savedSize equal to the checked bytes. Pressing
 * the button starts the service clean and a chain of header, bubble and line animations; the final
 * size count-down opens StorageTransActivity with the freed size and percentage. Single items can
 * also be removed from a dialog through CleanItemTask, and the scanning and cleaning flags record
 * the active phase for the button and the back key.
 */
package mobi.caldador.booster.modules.storage;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LayoutAnimationController;
import android.view.animation.TranslateAnimation;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;

import mobi.caldador.booster.junkclean.SwiftBoosterService;
import mobi.caldador.booster.junkclean.view.PinnedHeaderExpandableListView;
import mobi.caldador.booster.junkclean.view.SvgAnimView;
import mobi.caldador.booster.junkclean.view.WorldBodyView;
import mobi.caldador.booster.modules.powerBoost.PowerBoostActivity;
import mobi.caldador.booster.view.JunkCleanScanTextView;

import org.cyvolor.AppConfig;
import org.cyvolor.AppContext;
import org.cyvolor.AppFilter;
import org.cyvolor.Analytics;
import org.cyvolor.BaseActivity;
import org.cyvolor.BaseTask;
import org.cyvolor.BouncingDotView;
import org.cyvolor.CleanItem;
import org.cyvolor.DebugLog;
import org.cyvolor.DensityUtil;
import org.cyvolor.EventReporter;
import org.cyvolor.FontUtil;
import org.cyvolor.ItemDialog;
import org.cyvolor.JunkCleanListener;
import org.cyvolor.JunkFolders;
import org.cyvolor.JunkItem;
import org.cyvolor.MemoryInfo;
import org.cyvolor.PrefsHelper;
import org.cyvolor.ScanTask;
import org.cyvolor.SelectionListener;
import org.cyvolor.SizeFormatter;
import org.cyvolor.StorageAdapter;
import org.cyvolor.ThreadPool;

import speedupram.freeclean.boost.junkclean.R;

/**
 * The activity is its own click handler for the clean button and the SelectionListener of its
 * adapter, so checkbox changes in the list come back through onSelectionChanged.
 */
public class StorageActivity extends BaseActivity implements View.OnClickListener, SelectionListener {

    private Toolbar toolbar;
    private PinnedHeaderExpandableListView listView;
    private ImageView iconView;
    private RelativeLayout headerContainer;
    private TextView statusText;
    private RelativeLayout resultContainer;
    private ProgressBar progressBar;
    private TextView summaryText;
    private RelativeLayout cleanButton;
    private RelativeLayout bubbleContainer;
    private RelativeLayout lineContainer;
    private WorldBodyView worldBodyView;
    private TextView sizeText;
    private TextView unitText;
    private JunkCleanScanTextView scanText;
    private SvgAnimView svgAnimView;
    /**
     * The adapter, the scan callbacks, the item dialog flow and the clean flow all share this
     * list. Positions 0 to 3 always exist after setupScan, and position 4 exists only in some
     * runs.
     */
    private List<JunkGroup> groups = new CopyOnWriteArrayList<JunkGroup>();
    private StorageAdapter adapter;
    private Handler handler;

    private ValueAnimator progressAnimator;
    private ValueAnimator sizeAnimator;
    /**
     * Keyed by 4 * row + column, so keys run 0 to 15 and playResultAnimation can pick whole rows
     * starting from the bottom.
     */
    private SparseArray<BouncingDotView> bubbles = new SparseArray<>();
    /**
     * Holds the four 1 px white lines that addBubbles creates and animateCollapse later grows and
     * shrinks.
     */
    private List<View> cleanLines = new ArrayList<>();
    private String source;
    /**
     * Total bytes of the checked items. It is set when the scan finishes and on every selection
     * change, added to the stored saved total, and shown on the result page.
     */
    private long savedSize = 0;
    private long scanStartTime = 0;
    /**
     * True from the start of the scan until onScanFinished runs. It makes the clean button ignore
     * clicks and makes onBackPressed cancel the scan.
     */
    private Boolean scanning = false;
    /**
     * Holds the single-item removal started from the item dialog, so that cancelling the dialog
     * can stop it while it is unfinished.
     */
    private CleanItemTask cleanTask = null;
    /**
     * totalSize and junkSize are summed once in setupScan over the AppFilter packages. totalSize
     * is the divisor of the result percentage.
     */
    private long totalSize = 0;
    private long junkSize = 0;
    /**
     * True from startCleanAnimation until the result page opens. It tells onBackPressed which
     * analytics event to close.
     */
    private boolean cleaning = false;

    /**
     * When an Animation it is set on ends, it performs the same steps as openResultPage: it adds
     * savedSize to the stored total and opens the result page. It has no isFinishing check.
     */
    private Animation.AnimationListener cleanFinishListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {
            long ramTotal = PrefsHelper.getLong(StorageActivity.this, "Bar_SAVED_TOTAL", 0);
            PrefsHelper.putLong(StorageActivity.this, "Bar_SAVED_TOTAL", ramTotal + savedSize);
            cleaning = false;

            EventReporter.endEvent("CleanRubbish_Cleaning");
            Intent intent = new Intent(StorageActivity.this, StorageTransActivity.class);
            intent.putExtra("source", source);
            intent.putExtra("resultSize", SizeFormatter.formatParts(savedSize));
            intent.putExtra("resultPercent", Math.ceil(1.0f * savedSize * 100 / (1.0f * totalSize)) + "%");
            startActivity(intent);
            overridePendingTransition(0, 0);
            finish();
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    };

    /**
     * The interval check comes before setContentView, so a recent clean never inflates the layout
     * or starts a scan. On that path adapter stays null, which onDestroy relies on.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        EventReporter.report("ACT_STORAGE_START", "");

        source = getIntent().getStringExtra("source");
        // Worked example: with an interval of 600000 ms and a last clean 4 minutes ago, delta is
        // 240000. That is below the interval, so the screen jumps straight to
        // StorageTransActivity.
        long junkIntervalSetting = AppConfig.getInstance().getInterval().getJunkClean().getJunkCleanInterval();
        long lastJunkClean = PrefsHelper.getLong(this, "junk_time", 0);
        long now = System.currentTimeMillis();
        long delta = now - lastJunkClean;

        if (delta < junkIntervalSetting) {
            Analytics.log("Clean_within_time");
            Intent toFinished = new Intent(this, StorageTransActivity.class);
            toFinished.putExtra("source", source);
            // On this path only an empty percent is sent and no resultSize extra.
            toFinished.putExtra("resultPercent", "");
            startActivity(toFinished);
            overridePendingTransition(0, 0);
            finish();
            return;
        } else {
            Analytics.log("Clean_timeout");
            Analytics.log("Enter_CleanRubbish_Scan");
        }


        setContentView(R.layout.b6);
        toolbar = findViewById(R.id.ex);
        toolbar.setTitle(getString(R.string.i7));
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        getSupportActionBar().setElevation(0f);

        // View.setElevation exists only from API 21, so the toolbar itself is flattened only
        // there; the action bar call above covers the rest.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            toolbar.setElevation(0f);
        }


        handler = new Handler();
        resultContainer = findViewById(R.id.ly);
        headerContainer = findViewById(R.id.ih);

        sizeText = findViewById(R.id.il);
        sizeText.setTypeface(FontUtil.getNumberTypeface());
        unitText = findViewById(R.id.im);

        listView = findViewById(R.id.lz);
        // Direction 0 makes rows slide in from one full width to the right while fading in when
        // the list first lays out its children.
        listView.setLayoutAnimation(createLayoutAnimation(0));
        iconView = findViewById(R.id.m5);
        svgAnimView = findViewById(R.id.m9);
        bubbleContainer = findViewById(R.id.m7);
        lineContainer = findViewById(R.id.m6);

        statusText = findViewById(R.id.m4);
        summaryText = findViewById(R.id.m3);
        worldBodyView = findViewById(R.id.ij);
        progressBar = findViewById(R.id.m1);
        scanText = findViewById(R.id.m2);
        cleanButton = findViewById(R.id.m0);
        // The listener returns false, so the touch still reaches the click listener set in
        // setupScan. It only recolors scanText on press and on release.
        cleanButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // 改变文字颜色
                int action = event.getAction();
                if (action == MotionEvent.ACTION_DOWN) {
                    scanText.setTextColor(getResources().getColor(R.color.ap));

                } else if (action == MotionEvent.ACTION_UP) {
                    scanText.setTextColor(getResources().getColor(R.color.gs));

                }

                return false;
            }
        });

        setupScan();
        // Uses the same handling as onNewIntent. The source read above changes only when this
        // intent carries the extra.
        handleIntent(getIntent());

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    /**
     * Reports notification clicks. It replaces source only with a non-null extra, so an intent
     * re-delivered without one keeps the earlier value.
     */
    private void handleIntent(Intent intent) {

        if (null != intent) {
            boolean fromNotification = intent.getBooleanExtra("Notification", false);
            if (fromNotification) {
                String clickAction = intent.getStringExtra("clickAction");
                EventReporter.report(clickAction, null, null);
                EventReporter.endEvent("real_active", null, null, null);
                EventReporter.report("Enter_App", null, null);
                Analytics.log("Click_Notification——All");
            }

            String src = intent.getStringExtra("source");
            if (null != src) {
                source = src;
            }

        }

    }

    /**
     * Static and based on the application context, so it can be called without this activity.
     */
    public static boolean isMemoryCleanStale() {
        long lastCleanTime = PrefsHelper.getLong(AppContext.get(), "ram_junk_cleaned_time", 0);
        long now = System.currentTimeMillis();
        // 30 minutes
        long delta = 1800000L;
        // The comparison is strictly greater. With no stored time the default of 0 makes the check
        // true, so a fresh install shows the extra group.
        return now - lastCleanTime > delta;

    }

    /**
     * The button is created disabled and is enabled only at the end of the onScanFinished
     * animation chain. The adapter gets this same groups list, so later changes to groups show
     * after notifyDataSetChanged.
     */
    private void setupScan() {
        cleanButton.setOnClickListener(this);
        cleanButton.setEnabled(false);

        // The order of these groups fixes the indices used by onAppCacheResult to onResidualJunkResult.
        groups.add(new JunkGroup(getString(R.string.ei)));
        groups.add(new JunkGroup(getString(R.string.ed)));
        groups.add(new JunkGroup(getString(R.string.eh)));
        groups.add(new JunkGroup(getString(R.string.ks)));

        // The extra group is added only if no clean was recorded in the last 30 minutes.
        // ScanCallbackImpl.onMemoryJunkResult checks the list size for that reason.
        if (isMemoryCleanStale()) {
            groups.add(new JunkGroup(getString(R.string.ip)));
        }
        View header = getLayoutInflater().inflate(R.layout.b_, this.listView, false);
        listView.setHeaderView(header);
        adapter = new StorageAdapter(this, groups, listView);
        listView.setAdapter(adapter);
        // Taps on rows are blocked while the scan runs; onScanFinished enables the list again.
        listView.setEnabled(false);
        adapter.setListener(this);

        listView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int itemPosition, long id) {
                // Returns false without a dialog when the position falls outside the current
                // lists. Scan callbacks replace a group's items list, so the lists can change
                // between layout and click.
                if (groupPosition >= groups.size()) {
                    return false;
                }
                JunkGroup group = groups.get(groupPosition);
                if (itemPosition >= group.items.size()) {
                    return false;
                }
                JunkItem item = group.items.get(itemPosition);
                // No dialog is shown once the activity is finishing, because a dialog cannot
                // attach to a finishing window.
                if (!isFinishing()) {
                    showItemDialog(item, groupPosition);
                }
                return false;
            }
        });

        // The progress bar starts before the scan request, so it moves from the moment scanning
        // begins.
        startScanProgress();

        // scanStartTime is taken right after the request and later gives the reported scan
        // duration.
        SwiftBoosterService.startJunkScan(new ScanCallbackImpl());
        scanStartTime = System.currentTimeMillis();
        scanning = true;

        // Adds the per-package total and junk sizes for the summary line "junk/total" and for the
        // percentage divisor.
        for (String pkg : AppFilter.getPackages()) {
            totalSize += MemoryInfo.getTotalSize(pkg);
            junkSize += MemoryInfo.getJunkSize(pkg);
        }
        String formattedJunkSize = SizeFormatter.format(junkSize);
        String formattedTotalSize = SizeFormatter.format(totalSize);

        summaryText.setText(formattedJunkSize + "/" + formattedTotalSize);

        // Starts the background query of junk folders. showItemDialog passes the result on only if
        // it has arrived.
        loadJunkPaths();
    }

    /**
     * Random.nextInt throws IllegalArgumentException for a bound of 0 or less. That bound occurs
     * when the container is not wider or taller than twice superPadding, so this returns 0
     * instead.
     */
    private int randomInt(int bound) {
        if (bound <= 0) {
            return 0;
        }
        return random.nextInt(bound);
    }

    /**
     * Shared by addBubbles, randomInt and playResultAnimation.
     */
    Random random = new Random();

    /**
     * Reads bubbleContainer's measured size, so it must run after layout. startCleanAnimation
     * calls it only when the icon fade-in ends.
     */
    private void addBubbles() {
        int padding = DensityUtil.dpToPx(getApplicationContext(), 10);
        int superPadding = DensityUtil.dpToPx(getApplicationContext(), 20);
        int margin = DensityUtil.dpToPx(getApplicationContext(), 30);
        // Bubble
        int bubbleContainerW = bubbleContainer.getWidth() - 2 * superPadding;
        int bubbleContainerH = bubbleContainer.getHeight() - 2 * superPadding;
        int w = bubbleContainerW / 4;
        int h = bubbleContainerH / 4;

        // When the container is smaller than both paddings the cell size would be negative, so it
        // is clamped to 0. randomInt then places bubbles at the cell origin.
        if (w < 0) {
            w = 0;
        }
        if (h < 0) {
            h = 0;
        }

        // 4x4 grid of bubbles with random size and offset
        for (int i = 0; i < 4; i++) {
            for (int j = 0; j < 4; j++) {

                // Bubble side is between padding and superPadding - 1 pixels, for example 10 to 19
                // px at density 1.
                int size = padding + random.nextInt(superPadding - padding);
                BouncingDotView dotView = new BouncingDotView(getApplicationContext());
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(size, size);
                params.topMargin = padding + i * h + randomInt(h);
                // With 40 px cells, column 2 lands at 10 + 80 + 0..39, that is 90 to 129 px from
                // the left.
                params.leftMargin = padding + j * w + randomInt(w);
                dotView.setLayoutParams(params);
                bubbleContainer.addView(dotView);
                bubbles.put(4 * i + j, dotView);
            }

        }

        // vertical lines
        for (int i = 0; i < 4; i++) {
            View line = new View(getApplicationContext());
            line.setBackgroundColor(Color.WHITE);
            // Lines are 1 px wide and 0 tall, so they stay invisible until animateCollapse grows
            // them. Each starts at a random offset within one cell height.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(1, 0);
            // Cases 0 and 1 sit superPadding and margin from the left edge; cases 2 and 3 mirror
            // them from the right edge.
            switch (i) {
                case 0:
                    params.topMargin = randomInt(h);
                    params.leftMargin = superPadding;
                    break;
                case 1:
                    params.topMargin = randomInt(h);
                    params.leftMargin = margin;
                    break;
                case 2:
                    params.topMargin = randomInt(h);
                    params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    params.rightMargin = superPadding;
                    break;
                case 3:
                    params.topMargin = randomInt(h);
                    params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    params.rightMargin = margin;
                    break;
                default:
                    break;
            }
            line.setLayoutParams(params);
            lineContainer.addView(line);
            cleanLines.add(line);
        }

    }

    /**
     * Expects addBubbles to have filled keys 0 to 15. It also expects sizeText to hold a plain
     * number, as the Float.valueOf below reads it.
     */
    private void playResultAnimation() {

        int targetY = bubbleContainer.getHeight();
        int delta = 250;
        int animTime = 250;
        int breakTime = 100;

        for (int i = 0; i < 4; i++) {
            Integer[] seq = shuffledIndices(4);
            for (int j = 0; j < 4; j++) {
                // i = 0 takes row 3, so the bottom row drops first. Within a row the columns come
                // in the shuffled order.
                BouncingDotView dot = bubbles.get((3 - i) * 4 + (seq != null ? seq[j] : 0));
                // Worked example: i = 1 and j = 2 give 100 * 2 + 250 * 1 = 450 ms delay. The last
                // bubble starts at 300 + 750 = 1050 ms.
                int delay = (breakTime * j) + delta * i;
                dot.animateTranslation(targetY, delay, animTime);
            }
        }

        // 消除
        int gap = lineContainer.getHeight() / 3;
        int maxOffset = gap * 2;

        int targetH = 0;
        // For a container of zero height the nextInt bound would be 0, which Random rejects, so
        // targetH stays 0.
        if (lineContainer.getHeight() != 0) {
            targetH = gap + random.nextInt(maxOffset - gap);
        }
        int totalDelay = 100;

        // The lines start 100 ms apart in a random order. If there are no lines the loop does not
        // run, so a null order is never indexed.
        Integer[] order = shuffledIndices(cleanLines.size());
        for (int i = 0; i < cleanLines.size(); i++) {
            View target = cleanLines.get(order != null ? order[i] : i);
            int delay = totalDelay * i;
            animateCollapse(target, targetH, delay);
        }

        if (sizeAnimator != null && sizeAnimator.isRunning()) {
            sizeAnimator.cancel();
        }
        // Counts the displayed number down to 0 over 1500 ms. startCleanAnimation attaches its
        // result-page listener to this animator right after this method returns.
        sizeAnimator = ValueAnimator.ofFloat(Float.valueOf(sizeText.getText().toString()), 0);
        sizeAnimator.setDuration(1500);
        sizeAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float currentSize = (Float) animation.getAnimatedValue();
                String pattern = SizeFormatter.formatPattern(currentSize);
                // US symbols keep '.' as the decimal separator, so the text can be read back with
                // Float.valueOf or Float.parseFloat.
                DecimalFormat formatter = new DecimalFormat(pattern, new DecimalFormatSymbols(Locale.US));
                String result = formatter.format(currentSize);
                sizeText.setText(result);
            }
        });
        sizeAnimator.start();

    }

    /**
     * Grows a line from 1 px to targetH over 500 ms. During that growth the line moves down to
     * targetH / 2, starting 200 ms in. It then shrinks to 0 over 300 ms while sliding further
     * down.
     */
    private void animateCollapse(final View view, final int targetH, long delay) {
        ValueAnimator expand = ValueAnimator.ofInt(1, targetH);
        expand.setDuration(500);
        expand.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Integer value = (Integer) animation.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                layoutParams.height = value;
                view.setLayoutParams(layoutParams);
            }
        });

        // targetH / 2 is integer division, so a targetH of 151 moves the line to 75.
        ObjectAnimator translate = ObjectAnimator.ofFloat(view, "translationY", view.getTranslationY(), targetH / 2);
        translate.setStartDelay(200);
        translate.setDuration(300);

        ValueAnimator collapse = ValueAnimator.ofInt(targetH, 0);
        collapse.setDuration(300);
        collapse.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Integer value = (Integer) animation.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                layoutParams.height = value;
                view.setLayoutParams(layoutParams);
                // The top moves down by as much as the height drops, so the bottom edge stays
                // fixed. Worked example: with targetH 150, a value of 50 gives 75 + 100 = 175, and
                // 0 gives 225.
                view.setTranslationY(targetH / 2 + targetH - value);
            }
        });

        AnimatorSet collapseLineAnimatorSet = new AnimatorSet();
        collapseLineAnimatorSet.play(expand).with(translate);
        // The first call runs expand together with translate, and the second starts collapse once
        // expand ends.
        collapseLineAnimatorSet.play(expand).before(collapse);
        collapseLineAnimatorSet.setStartDelay(delay);
        collapseLineAnimatorSet.start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        EventReporter.report("CleanRubbish_Scan");

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.m0:
                // Clicks during the scan only keep the button disabled.
                if (scanning) {
                    cleanButton.setEnabled(false);
                    break;
                }
                // Centers statusText the same way onScanFinished does, in case the scan-finished
                // chain did not reach this step.
                LinearLayout.LayoutParams oldParams = (LinearLayout.LayoutParams) statusText.getLayoutParams();
                oldParams.gravity = Gravity.CENTER_HORIZONTAL;
                oldParams.leftMargin = 0;
                oldParams.rightMargin = 0;
                statusText.setLayoutParams(oldParams);
                Analytics.log("Click_CleanRubbish_Scan_Result");
                cleanButton.setEnabled(false);
                worldBodyView.setVisibility(View.INVISIBLE);
                int firstPosition = listView.getFirstVisiblePosition();
                int lastPosition = listView.getLastVisiblePosition();
                //遍历所有可见的child
                for (int i = firstPosition; i <= lastPosition; i++) {
                    // getChildAt takes an index among the attached children, hence the offset by
                    // the first visible position.
                    View view = listView.getChildAt(i - firstPosition);
                    if (view != null) {
                        // Each visible row slides four widths to the left while fading out over
                        // 1300 ms, starting 100 ms after the row above it.
                        ViewCompat.animate(view).translationX(-(view.getWidth() * 4)).alpha(0).setDuration(1300).setStartDelay((i - firstPosition) * 100).start();
                    }
                }
                // The animation starts before the service clean, so the screen changes at once
                // regardless of how long the clean takes.
                startCleanAnimation();

                SwiftBoosterService.cleanJunk(new JunkCleanListener() {
                    // The delay grows by 100 ms with each progress message and is never reset.
                    // Messages are therefore shown in arrival order, spaced out even when they
                    // arrive together.
                    public long delay = 1200;

                    @Override
                    public void onProgress(final String item) {
                        delay += 100;
                        // Worked example: the first message shows 1300 ms after it arrives and the
                        // second 1400 ms after its arrival. The handler was made on the main
                        // thread, so the text update runs there.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (!TextUtils.isEmpty(item)) {
                                    statusText.setText(getString(R.string.kp, item));
                                }

                            }
                        }, delay);

                    }
                });
                EventReporter.report("Going_CleanRubbish", null, null);

                break;

            default:
                break;
        }
    }

    /**
     * Direction 0 slides children in from the right while fading in. Direction 1 slides them out
     * to the left while fading out. Any other value gives an empty set.
     */
    private LayoutAnimationController createLayoutAnimation(int direction) {
        AnimationSet animationSet = new AnimationSet(true);
        if (direction == 0) {
            // alpha
            Animation alpha = new AlphaAnimation(0.0f, 1.0f);
            alpha.setDuration(300);
            animationSet.addAnimation(alpha);
            // translation
            Animation translate = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
            translate.setDuration(500);
            animationSet.addAnimation(translate);
        } else if (direction == 1) {
            // alpha
            Animation alpha = new AlphaAnimation(1.0f, 0.0f);
            alpha.setDuration(300);
            animationSet.addAnimation(alpha);
            // translation
            Animation translate = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
            translate.setDuration(500);
            animationSet.addAnimation(translate);
        }

        // A delay of 0.5 starts each child half an animation duration after the previous one.
        return new LayoutAnimationController(animationSet, 0.5f);
    }

    private void openResultPage() {
        // A user who left during the clean gets no result page, and nothing is added to the total.
        if (isFinishing()) {
            return;
        }
        // Adds savedSize to the stored saved total before leaving, so the total grows by each
        // clean's checked bytes.
        long ramTotal = PrefsHelper.getLong(this, "Bar_SAVED_TOTAL", 0);
        ramTotal += savedSize;
        PrefsHelper.putLong(this, "Bar_SAVED_TOTAL", ramTotal);
        cleaning = false;

        EventReporter.endEvent("CleanRubbish_Cleaning");
        Intent intent = new Intent(this, StorageTransActivity.class);
        intent.putExtra("source", source);
        intent.putExtra("resultSize", SizeFormatter.formatParts(savedSize));
        // Worked example: savedSize 150 MB and totalSize 1000 MB give ceil(15.0) = 15.0, sent as
        // "15.0%", because Math.ceil returns a double.
        intent.putExtra("resultPercent", Math.ceil(1.0f * savedSize * 100 / (1.0f * totalSize)) + "%");
        startActivity(intent);
        overridePendingTransition(0, 0);
        // The activity finishes so that back from the result page does not return to this screen.
        finish();
    }

    /**
     * Sets the big number to the checked size, then grows the header over the list. At the end the
     * button is swapped for the icon animation, and the icon fade leads to the bubbles, the
     * count-down and finally openResultPage.
     */
    private void startCleanAnimation() {
        cleaning = true;
        EventReporter.endEvent("CleanRubbish_Scan_Result");
        Analytics.log("Enter_CleanRubbish_Cleaning");
        EventReporter.report("CleanRubbish_Cleaning");
        String[] formatSize = SizeFormatter.formatParts(savedSize);

        sizeText.setText(formatSize[0]);
        unitText.setText(formatSize[1]);
        // Both heights come from laid-out views. The header grows from its own height to the
        // result container's height.
        final int start = headerContainer.getHeight();
        final int end = resultContainer.getHeight();

        // Runs only when headerExpandAnim reaches its end value.
        final ObjectAnimator switchShowAnim = ObjectAnimator.ofFloat(iconView, "alpha", 0, 1);
        switchShowAnim.setDuration(300);
        switchShowAnim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // addBubble
                addBubbles();

                // The result animation plays 2200 ms after the icon fade-in ends, and the result page
                // opens when its size count-down ends.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        playResultAnimation();
                        // The listener is added after playResultAnimation has replaced
                        // sizeAnimator, so it fires for the count-down and not for an earlier
                        // total animation.
                        sizeAnimator.addListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                openResultPage();
                            }
                        });
                    }
                }, 2200);

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        // The header grows after a 600 ms delay, over 600 ms with deceleration.
        ValueAnimator headerExpandAnim = ValueAnimator.ofInt(start, end);
        headerExpandAnim.setInterpolator(new DecelerateInterpolator());
        headerExpandAnim.setDuration(600);
        headerExpandAnim.setStartDelay(600);
        headerExpandAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {

                ViewGroup.LayoutParams layoutParams = headerContainer.getLayoutParams();
                int animatedValue = (Integer) animation.getAnimatedValue();
                layoutParams.height = animatedValue;
                headerContainer.setLayoutParams(layoutParams);
                // 1 -> 0
                float s = 1.0f - 1.0f * (animatedValue - start) / (end - start);
                cleanButton.setScaleX(s);
                cleanButton.setScaleY(s);
                cleanButton.setAlpha(s);

                // At the end the button is hidden and its scale and alpha are reset to 1, so a
                // later show does not find it shrunk.
                if (animatedValue >= end) {
                    cleanButton.setVisibility(View.INVISIBLE);
                    cleanButton.setAlpha(1);
                    cleanButton.setScaleX(1f);
                    cleanButton.setScaleY(1f);

                    svgAnimView.setVisibility(View.VISIBLE);
                    headerContainer.setVisibility(View.INVISIBLE);
                    switchShowAnim.start();
                    cleanButton.setEnabled(true);

                }
            }
        });

        headerExpandAnim.start();

    }

    /**
     * Releases each item and the adapter and stops the running views.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // adapter is null only when onCreate left early on the recent-clean path. There, views
        // such as worldBodyView were never looked up.
        if (adapter == null) {
            return;
        }

        for (JunkGroup group : groups) {
            for (JunkItem item : group.items) {
                item.release();
            }

        }
        worldBodyView.stop();

        adapter.release();
        if (progressAnimator != null && progressAnimator.isRunning()) {
            progressAnimator.cancel();
        }
    }

    /**
     * Recomputes savedSize from every checked item in every group. It cancels a running size
     * animation and rewrites the button label with the new total.
     */
    @Override
    public void onSelectionChanged(boolean switchState) {

        long size = 0;
        for (JunkGroup group : groups) {
            for (JunkItem item : group.items) {
                if (item.isChecked()) {
                    size += item.getSize();
                }
            }
        }

        if (sizeAnimator != null && sizeAnimator.isRunning()) {
            sizeAnimator.cancel();
        }

        String[] sizeString = SizeFormatter.formatParts(size);
        // Going through float drops trailing zeros: "1.50" becomes 1.5 and is shown as "1.5" plus
        // the unit.
        float sizeTemp = Float.parseFloat(sizeString[0]);
        String unit = sizeString[1];

        scanText.setText(String.format("%s %s", getString(R.string.g5), sizeTemp + unit));

        savedSize = size;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            // The toolbar's up arrow takes the same path as the back key, including its analytics
            // and scan cancel.
            case android.R.id.home:

                onBackPressed();

                return true;

        }

        return super.onOptionsItemSelected(item);

    }

    /**
     * Builds a permutation of 0..count-1 by repeatedly removing a picked value from the remaining
     * list. The last slot takes the one value left, so each index appears exactly once. It returns
     * null for a count of 0 or less, and callers then fall back to the plain order.
     */
    private Integer[] shuffledIndices(int count) {
        if (count > 0) {
            Integer[] shuffledIndices = new Integer[count];
            List<Integer> originals = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                originals.add(i);
            }

            Random randomGenerator = new Random();
            for (int i = 0; i < count; i++) {
                if (i == count - 1) {
                    shuffledIndices[i] = originals.get(0);
                    break;
                }
                // Worked example for count 4: the picks come from bounds 3, 2 and 1, so the first
                // pick is one of the values at list positions 0 to 2.
                int randomIndex = randomGenerator.nextInt(count - 1 - i);
                shuffledIndices[i] = originals.get(randomIndex);
                originals.remove(randomIndex);
            }
            return shuffledIndices;
        }
        return null;
    }

    /**
     * During the scan, back cancels the service scan. Otherwise it only closes the analytics event
     * for the result phase or the cleaning phase, and then finishes in every case.
     */
    @Override
    public void onBackPressed() {


        if (scanning) {
            SwiftBoosterService.cancelJunkScan();
            EventReporter.endEvent("CleanRubbish_Scan");
            Analytics.log("Back_CleanRubbish_Scan");


        } else if (!cleaning) {
            EventReporter.endEvent("CleanRubbish_Scan_Result");
            Analytics.log("Back_CleanRubbish_Scan_Result");
        } else {
            //当手机清理中点击返回
            Analytics.log("Back_CleanRubbish_Cleaning");
            EventReporter.endEvent("CleanRubbish_Cleaning");
        }
        Analytics.log(this);
        EventReporter.report("Back_CleanRubbish", null, null);
        finish();
    }

    /**
     * Kept in a field so that CleanItemTask and the dialog callbacks can dismiss the currently
     * shown dialog.
     */
    ItemDialog dialog;

    /**
     * Confirm starts a removal task for the item. Cancel dismisses the dialog and stops an
     * unfinished task. The power action opens PowerBoostActivity, passing a package name only for
     * CleanItem entries.
     */
    private void showItemDialog(final JunkItem item, final int groupIndex) {
        dialog = new ItemDialog(this, R.style.f8);
        dialog.setCallback(new ItemDialog.Callback() {
            @Override
            public void onConfirm() {
                startRemoveTask(item, groupIndex);
            }

            @Override
            public void onCancel() {
                if (dialog != null) {
                    dialog.dismiss();
                }
                if (cleanTask != null && !cleanTask.isFinished()) {
                    cleanTask.cancel();
                    cleanTask = null;
                }
            }
        });
        dialog.setActionListener(new ItemDialog.ActionListener() {
            @Override
            public void onPowerBoost() {
                Intent intent = new Intent(StorageActivity.this, PowerBoostActivity.class);
                if (item instanceof CleanItem) {
                    intent.putExtra("power_app_package_name", ((CleanItem) item).packageName);
                }
                startActivity(intent);
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });

        dialog.setItem(item);
        dialog.show();
        // junkPaths is filled by the background query from loadJunkPaths. Before that query
        // finishes it is null, and the dialog keeps the plain item.
        if (junkPaths != null) {
            dialog.setItem(item, junkPaths);
        }

    }

    /**
     * Each call replaces cleanTask, so cancel from the dialog reaches only the latest task.
     */
    private void startRemoveTask(JunkItem item, int groupIndex) {
        cleanTask = new CleanItemTask(item, groupIndex);
        cleanTask.execute();
    }

    /**
     * An empty list gives 0.
     */
    private long sumSizes(List<JunkItem> items) {
        long size = 0;
        for (JunkItem item : items) {
            size += item.getSize();
        }
        return size;

    }

    /**
     * Written on a ThreadPool thread by loadJunkPaths and read on the UI thread in showItemDialog.
     */
    private List<String> junkPaths;

    private void loadJunkPaths() {
        ThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                junkPaths = JunkFolders.queryJunkPaths(AppContext.get(), false);
            }
        });
    }

    /**
     * One list section: a title, the summed byte size of its items, and selection flags that the
     * adapter reads.
     */
    public static class JunkGroup {
        public String title;
        public long size;
        /**
         * Set to true for every group when the scan finishes.
         */
        public boolean sizeKnown;
        public boolean noneSelected = false;
        public boolean loaded = false;
        public boolean allSelected = true;
        public List<JunkItem> items = new CopyOnWriteArrayList<>();

        public JunkGroup(String title) {
            sizeKnown = false;
            this.title = title;

        }

        /**
         * An empty group counts as all selected.
         */
        public boolean checkAllSelected() {
            boolean all = true;
            for (JunkItem item : items) {
                if (!item.isChecked()) {
                    all = false;
                    break;
                }
            }
            allSelected = all;
            return allSelected;
        }

        /**
         * An empty group also counts as none selected, so both flags are true for it.
         */
        public boolean checkNoneSelected() {
            boolean none = true;
            for (JunkItem item : items) {
                if (item.isChecked()) {
                    none = false;
                    break;

                }
            }
            noneSelected = none;
            return noneSelected;

        }
    }

    /**
     * Cleans one item chosen in the dialog. Afterwards it removes the item from its group and
     * refreshes the group size, the flags, the adapter and savedSize.
     */
    class CleanItemTask extends BaseTask<Void, Void, Boolean> {
        private JunkItem item;
        private int groupIndex;

        public CleanItemTask(JunkItem item, int groupIndex) {
            this.item = item;
            this.groupIndex = groupIndex;
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            item.clean();
            return true;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            if (dialog != null) {
                dialog.dismiss();
            }
            Toast.makeText(StorageActivity.this, R.string.hv, Toast.LENGTH_SHORT).show();
            // groupIndex is the list position passed from the child click, which matches the index
            // in groups.
            JunkGroup group = groups.get(groupIndex);
            List<JunkItem> items = group.items;
            items.remove(item);
            group.size = sumSizes(items);
            group.allSelected = group.checkAllSelected();
            group.noneSelected = group.checkNoneSelected();
            adapter.setGroups(groups);
            // Recomputes savedSize and the button label without the removed item.
            onSelectionChanged(true);
        }
    }

    /**
     * Moves the bar from 0 to 75 over 15 seconds. If the scan runs longer it stays at 75 until
     * onScanFinished takes it to 100.
     */
    private void startScanProgress() {
        findViewById(R.id.m8).setVisibility(View.VISIBLE);
        progressAnimator = ValueAnimator.ofInt(0, 75).setDuration(15 * 1000);
        progressAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                progressBar.setProgress(value);
                scanText.setText(getString(R.string.l1));
            }
        });
        progressAnimator.start();
    }

    /**
     * Each result callback writes into a fixed position of groups and then calls animateTotalSize.
     * UI work is sent through runOnUiThread.
     */
    public class ScanCallbackImpl extends ScanTask {

        @Override
        protected void onScanStatus(String status) {
            StorageActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    statusText.setText(getString(R.string.l0, status));
                }
            });
        }

        @Override
        protected void onAppCacheResult(int progress, List<JunkItem> items) {
            // Group 0 gets the passed list itself, replacing any earlier partial list rather than
            // merging with it.
            JunkGroup group = groups.get(0);
            group.items = items;
            group.size = sumSizes(items);
            // Partial results only update the size. The loaded flag and the selection flags are
            // set once progress reaches 100.
            if (progress >= 100) {
                group.loaded = true;
                group.allSelected = group.checkAllSelected();
                group.noneSelected = group.checkNoneSelected();
            }
            animateTotalSize();
        }



        @Override
        protected void onAdCacheResult(int progress, List<JunkItem> items) {

            JunkGroup group = groups.get(1);
            group.items = items;
            group.size = sumSizes(items);
            if (progress >= 100) {
                group.loaded = true;
                group.allSelected = group.checkAllSelected();
                group.noneSelected = group.checkNoneSelected();
            }
            animateTotalSize();
        }



        @Override
        protected void onObsoleteApkResult(int progress, List<JunkItem> items) {

            JunkGroup group = groups.get(2);
            group.items = items;
            group.size = sumSizes(items);
            if (progress >= 100) {
                group.loaded = true;
                group.allSelected = group.checkAllSelected();
                group.noneSelected = group.checkNoneSelected();
            }
            animateTotalSize();
        }


        @Override
        protected void onResidualJunkResult(int progress, List<JunkItem> items) {


            JunkGroup group = groups.get(3);
            group.items = items;
            group.size = sumSizes(items);
            if (progress >= 100) {
                group.loaded = true;
                group.allSelected = group.checkAllSelected();
                group.noneSelected = group.checkNoneSelected();
            }
            animateTotalSize();

        }

        @Override
        protected void onMemoryJunkResult(int progress, List<JunkItem> items) {

            // The fifth group exists only when isMemoryCleanStale was true during setupScan. Results for
            // it are dropped otherwise.
            if (groups.size() > 4) {
                JunkGroup group = groups.get(4);
                group.items = items;
                group.size = sumSizes(items);
                if (progress >= 100) {
                    group.loaded = true;
                    group.allSelected = group.checkAllSelected();
                    group.noneSelected = group.checkNoneSelected();
                }
                animateTotalSize();
            } else {
                // Apps the user cannot see are not stopped by the clean.
                for (JunkItem item : items) {
                    item.setChecked(false);
                }
            }


        }

        @Override
        protected void onScanFinished() {
            // Returns early unless the scan is still marked as running, so the finish steps run at
            // most once.
            if (!scanning) {
                return;
            }
            scanning = false;

            DebugLog.log("All Scan Finish.");
            StorageActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    headerContainer.setVisibility(View.VISIBLE);
                    listView.setVisibility(View.VISIBLE);
                    cleanButton.setVisibility(View.VISIBLE);
                    findViewById(R.id.m8).setVisibility(View.GONE);
                }
            });

            long duration = System.currentTimeMillis() - scanStartTime;
            // The duration is reported in whole seconds, for example 4500 ms is reported as 4.
            EventReporter.report("JunkClean_Scan_Duration", null, duration / 1000);
            // junk group sizes
            StringBuilder thisTimeSize = new StringBuilder();
            // Worked example: group sizes of 2048, 1024, 0 and 0 bytes produce "(2,1,0,0)". The
            // last comma becomes the closing bracket, and the total 3072 / 1024 = 3 is put in
            // front, giving "3(2,1,0,0)".
            thisTimeSize.append("(");
            long size = 0;
            for (JunkGroup group : groups) {
                group.sizeKnown = true;
                size += group.size;
                thisTimeSize.append(group.size / 1024).append(",");
            }
            thisTimeSize.replace(thisTimeSize.length() - 1, thisTimeSize.length(), ")");
            thisTimeSize.insert(0, size / 1024);
            EventReporter.report("JunkClean_Scan_JunkSize", thisTimeSize.toString(), (long) 0);

            // Only checked items count toward savedSize, which can be less than the total shown
            // above.
            long resultSize = 0;
            for (JunkGroup group : groups) {
                for (JunkItem item : group.items) {
                    if (item.isChecked()) {
                        resultSize += item.getSize();
                    }
                }

            }
            final String[] formatSize = SizeFormatter.formatParts(resultSize);
            savedSize = resultSize;


            StorageActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    EventReporter.endEvent("CleanRubbish_Scan");
                    EventReporter.report("CleanRubbish_Scan_Result");
                    Analytics.log("Enter_CleanRubbish_Scan_Result");
                    listView.setEnabled(true);
                    adapter.notifyDataSetChanged();
                    worldBodyView.start();
                    LinearLayout.LayoutParams oldParams = (LinearLayout.LayoutParams) statusText.getLayoutParams();
                    oldParams.gravity = Gravity.CENTER_HORIZONTAL;
                    oldParams.leftMargin = 0;
                    oldParams.rightMargin = 0;
                    statusText.setLayoutParams(oldParams);
                    statusText.setText(R.string.i1);

                    final int initProgress;
                    // If the 15-second bar animation is still running, the bar continues from
                    // where it stopped. Otherwise it restarts from a random 65 to 86, because
                    // Math.random() * 22 is below 22.
                    if (progressAnimator.isRunning()) {
                        progressAnimator.cancel();
                        initProgress = progressBar.getProgress();
                    } else {
                        initProgress = (int) (65 + Math.random() * 22);
                    }
                    ValueAnimator anim = ValueAnimator.ofInt(initProgress, 100).setDuration(800);
                    anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            int value = (int) animation.getAnimatedValue();
                            progressBar.setProgress(value);
                            scanText.setText(getString(R.string.l1));
                        }
                    });

                    anim.start();
                    // Chain: the bar reaches 100 in 800 ms, then scanText slides out, is set to
                    // the checked total and slides back in. Only then is the clean button enabled.
                    anim.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            ValueAnimator slideOut = scanText.createSlideAnimator(400, 1);
                            slideOut.setInterpolator(new DecelerateInterpolator());
                            slideOut.addListener(new Animator.AnimatorListener() {
                                @Override
                                public void onAnimationStart(Animator animation) {

                                }

                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    float sizeTemp = Float.parseFloat(formatSize[0]);
                                    String unit = formatSize[1];
                                    String sizeStr = String.format("%s %s", getString(R.string.g5), sizeTemp + unit);
                                    scanText.setText(sizeStr);
                                    ValueAnimator slideIn = scanText.createSlideAnimator(500, 2);
                                    slideIn.setStartDelay(200);
                                    slideIn.start();
                                    slideIn.addListener(new Animator.AnimatorListener() {
                                        @Override
                                        public void onAnimationStart(Animator animation) {

                                        }

                                        @Override
                                        public void onAnimationEnd(Animator animation) {
                                            // Enabling the button here means a clean cannot start
                                            // before the checked total is on screen.
                                            cleanButton.setEnabled(true);
                                        }

                                        @Override
                                        public void onAnimationCancel(Animator animation) {

                                        }

                                        @Override
                                        public void onAnimationRepeat(Animator animation) {

                                        }
                                    });
                                }

                                @Override
                                public void onAnimationCancel(Animator animation) {

                                }

                                @Override
                                public void onAnimationRepeat(Animator animation) {

                                }
                            });

                            slideOut.start();

                        }
                    });
                }
            });

        }

        /**
         * Sums every group's size, including partial results, and animates the big number toward
         * it. It also refreshes the list rows.
         */
        private void animateTotalSize() {
            long sizeTemp = 0;
            final String[] formatSize;
            for (JunkGroup group : groups) {
                sizeTemp += group.size;
            }

            formatSize = SizeFormatter.formatParts(sizeTemp);
            StorageActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (sizeAnimator != null && sizeAnimator.isRunning()) {
                        sizeAnimator.cancel();
                    }

                    float targetSize = Float.parseFloat(formatSize[0]);
                    float currentSize = Float.parseFloat(sizeText.getText().toString());
                    // When the unit changes, for example from KB to MB, the old number would be in
                    // the wrong unit, so the count starts from 1.
                    if (!unitText.getText().toString().equals(formatSize[1])) {
                        currentSize = 1;
                    }
                    sizeAnimator = ValueAnimator.ofFloat(currentSize, targetSize);
                    sizeAnimator.setDuration(1500);
                    sizeAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            float value = (float) animation.getAnimatedValue();
                            String pattern = SizeFormatter.formatPattern(value);
                            DecimalFormat formatter = new DecimalFormat(pattern, new DecimalFormatSymbols(Locale.US));
                            String result = formatter.format(value);
                            sizeText.setText(result);
                            // The unit label is set on every frame, so it switches as soon as the
                            // count starts.
                            unitText.setText(formatSize[1]);
                        }
                    });
                    sizeAnimator.start();
                    // Redraws rows so that group sizes from the latest callback appear in the
                    // list.
                    adapter.notifyDataSetChanged();
                }
            });
        }
    }
}
