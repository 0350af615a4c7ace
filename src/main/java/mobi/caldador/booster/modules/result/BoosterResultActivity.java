/*
 * Shows the result screen after a clean, boost or optimization run, choosing images, texts,
 * toolbar menu and ad placements from the integer "resultType" extra. onCreate drives a fixed
 * sequence: bind views, read the intent, set up the toolbar, fill the content, animate the card,
 * load ads, and 1.5 seconds later possibly offer a rating dialog. readIntent must run before
 * setupToolbar and setupResultContent, since both switch on resultType. setupResultContent sets
 * resultCategory, which loadAds then reads. The toolbar menu creates launcher shortcuts or opens
 * the white-list screen, and the back press logs per-type page-end events before finishing.
 */
package mobi.caldador.booster.modules.result;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.ActionMenuView;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.lang.ref.WeakReference;

import mobi.caldador.booster.modules.phoneBoost.PhoneBoostActivity;
import mobi.caldador.booster.modules.powerBoost.PowerBoostActivity;
import mobi.caldador.booster.modules.powerOptimize.activities.PowerOptimizationActivity;
import mobi.caldador.booster.modules.powerOptimize.activities.WhiteListSaveActivity;

import org.cyvolor.ResultAdManager;
import org.cyvolor.AdLoader;
import org.cyvolor.AppConfig;
import org.cyvolor.ResultCategory;
import org.cyvolor.RateDialogLauncher;
import org.cyvolor.RateConditionChecker;
import org.cyvolor.NotificationRecorder;
import org.cyvolor.ScoreDialog;
import org.cyvolor.Analytics;
import org.cyvolor.AppInfo;
import org.cyvolor.ShortcutHelper;
import org.cyvolor.AppContext;
import org.cyvolor.DebugLog;
import org.cyvolor.EventReporter;
import org.cyvolor.BaseActivity;
import org.cyvolor.DensityUtil;
import org.cyvolor.PrefsHelper;

import speedupram.freeclean.boost.junkclean.R;

public class BoosterResultActivity extends BaseActivity {
    private static final String TAG = BoosterResultActivity.class.getSimpleName();

    /**
     * Read from the "resultType" extra with 0 as default; the code fills content for 1 (super
     * boost), 2, 3 (memory boost) and 10, while 4 to 9 appear only in onBackPressed. With 0 no
     * content is set, the toolbar fades in on scroll and the menu view is hidden.
     */
    private int resultType;
    private String source;
    /**
     * Null or empty selects the plain message in type 1 and the "B" variant in types 2 and 3;
     * otherwise the text is shown and a timestamp is saved.
     */
    private String sizeToClean;
    private ImageView overlayImage;
    private ImageView statusIcon;
    private TextView messageText;
    private LinearLayout cardLayout;
    private NestedScrollView scrollView;
    private LinearLayout contentLayout;
    private View toolbarView;
    private View headerView;
    private ActionMenuView toolbarMenuView;
    private ImageView backButton;
    private ImageView resultImage;
    private TextView titleText;

    /**
     * Both are set in setupToolbar: toolbarHeight is the card dimension, and toolbarScrollRange is
     * that minus the theme's actionBarSize, e.g. 200 px card and 56 px bar give 144.
     */
    private int toolbarHeight;
    private int toolbarScrollRange;

    private ViewGroup adContainer;
    /**
     * Keeps JUNK unless setupResultContent handles types 1, 2, 3 or 10; loadAds picks placements
     * from it.
     */
    private ResultCategory resultCategory = ResultCategory.JUNK;

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.b7);

        EventReporter.sendEvent("ACT_RESULT_START","");

        bindViews();
        // Must come before setupToolbar and setupResultContent, which both branch on resultType
        // and sizeToClean.
        readIntent();
        Analytics.logEventWithSource("Enter_Result_Page", this.source);
        setupToolbar();
        setupResultContent();
        animateCardHeight();
        // Runs after setupResultContent so that resultCategory already matches the result type.
        loadAds();

        // The Handler is built on the main thread in onCreate, so the check runs there 1500 ms
        // later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (Analytics.isRatingAllowed(BoosterResultActivity.this)) {
                    showRatingIfEligible();
                }
            }
        }, 1500);
    }

    private void loadAds() {
        Log.d(TAG, "showAds : " + resultCategory.name());
        // Phone placements are the defaults, so POWER_BOOST (type 1) and BATTERY (type 10) fall
        // into the default branch and keep RESULT_PHONE_INTER_PAGE and RESULT_PHONE_PAGE.
        AdLoader.AdPlacement interstitialPlacement = AdLoader.AdPlacement.RESULT_PHONE_INTER_PAGE;
        AdLoader.AdPlacement nativePlacement = AdLoader.AdPlacement.RESULT_PHONE_PAGE;
        //show ads here base on the resultCategory
        switch (resultCategory) {
            case JUNK:
                interstitialPlacement = AdLoader.AdPlacement.RESULT_JUNK_INTER_PAGE;
                nativePlacement = AdLoader.AdPlacement.RESULT_JUNK_PAGE;
                break;
            case PHONE_BOOST:
                interstitialPlacement = AdLoader.AdPlacement.RESULT_PHONE_INTER_PAGE;
                nativePlacement = AdLoader.AdPlacement.RESULT_PHONE_PAGE;
                break;
            default:
                break;

        }
        // Both loaders receive the activity only through a WeakReference; the native ad goes into
        // the same container that types 2 and 3 also pass to ResultAdManager.
        AdLoader.loadNativeAd(new WeakReference<Activity>(this), nativePlacement, adContainer);
        AdLoader.loadInterstitialAd(new WeakReference<>(this), interstitialPlacement);
    }

    /****************************************************************************************
     *功　　能：评分
     ****************************************************************************************/
    private void showRatingIfEligible() {
        String channel = AppInfo.getChannel(this);
        // The score flow is only attempted when the channel string is exactly "472" and a package
        // named com.android.vending is installed.
        if (channel.equals("472")
                && AppInfo.isPackageInstalled(
                AppContext.get(),
                "com.android.vending")) {
            showGpScoreDialog();
        }
    }

    /**
     * The visit counter is read, then stored incremented on every call, so the comparison uses the
     * count before this visit. The stored index selects which interval must match: with intervals
     * {3, 10}, index 0 and enterTimes 3, the dialog shows and index 1 is saved, so the next match
     * needs enterTimes 10.
     */
    private void showGpScoreDialog() {
        ScoreDialog scoreDialog = new ScoreDialog(this);

        int enterTimes = NotificationRecorder.getEnterTimes(this);
        DebugLog.log("NewScoreDialog", "enterTimes" + enterTimes);
        NotificationRecorder.setEnterTimes(this, enterTimes + 1);
        int[] gpScoreIntervals = AppConfig.getInstance().getGpScore()
                .getIndex_gpScore_interval();
        boolean gpScoreEnabled = AppConfig.getInstance().getGpScore().isShowGpScore();
        int index = NotificationRecorder.getGpScoreIndex(this);
        // clamp to the last interval once every interval has been used
        if (index >= gpScoreIntervals.length) {
            index = gpScoreIntervals.length - 1;
        }
        int times = gpScoreIntervals[index];
        // A stored rated flag blocks the score dialog for good, even when the count matches.
        boolean gpScoreShown = NotificationRecorder.isRated(this);
        if (enterTimes == times
                && gpScoreEnabled && !gpScoreShown) {
            scoreDialog.show();
            index++;
            NotificationRecorder.setGpScoreIndex(this, index);
            Analytics.logEvent("Show_GP_Score");
        }
        // When the score dialog is not on screen, because a condition failed or it did not show,
        // the separate rate dialog is tried under its own conditions.
        if (!scoreDialog.isShowing()) {
            if (RateConditionChecker.canShow(this)) {
                RateDialogLauncher.show(this);
            }
        }
    }

    /**
     * Slides the content in from below, and unless animation is skipped, first stretches the card
     * to full screen height and shrinks it back to its dimension.
     */
    private void animateCardHeight() {
        cardLayout.post(new Runnable() {
            @Override
            public void run() {
                // Runs inside post so the decor view has been laid out and reports a real height.
                // The content starts pushed down by that height and slides back up after the card.
                contentLayout.setTranslationY(getWindow().getDecorView().getHeight());
                contentLayout.animate().translationY(0).setStartDelay(500).setDuration(500);
                if(!Analytics.shouldSkipAnimation()){
                    // The card is set to the screen height first, so the animator below reads that
                    // height as its start value.
                    ViewGroup.LayoutParams layoutParams = cardLayout.getLayoutParams();
                    layoutParams.height = DensityUtil.getScreenSize().y;
                    cardLayout.setLayoutParams(layoutParams);
                    // Animates from screen height to R.dimen.j3 over 500 ms; the content slide
                    // uses a 500 ms start delay, so it begins as the card settles.
                    ValueAnimator animator = ValueAnimator.ofInt(cardLayout.getLayoutParams().height, getResources().getDimensionPixelSize(R.dimen.j3));
                    animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            int h = (Integer) animation.getAnimatedValue();
                            ViewGroup.LayoutParams layoutParams = cardLayout.getLayoutParams();
                            layoutParams.height = h;
                            cardLayout.setLayoutParams(layoutParams);
                        }
                    });
                    // Tension 1.2 lets the height dip slightly below the target before settling on
                    // it.
                    animator.setInterpolator(new OvershootInterpolator(1.2f));
                    animator.setDuration(500).start();
                }
            }
        });
    }

    private void bindViews() {
        statusIcon = findViewById(R.id.lh);
        messageText = findViewById(R.id.il);
        cardLayout = findViewById(R.id.le);
        scrollView = findViewById(R.id.cz);
        contentLayout = findViewById(R.id.lo);
        titleText = findViewById(R.id.title);
        resultImage = findViewById(R.id.lv);
        backButton = findViewById(R.id.lw);
        toolbarMenuView = findViewById(R.id.lx);
        headerView = findViewById(R.id.lf);
        overlayImage = findViewById(R.id.lm);
        // The overlay starts invisible and nothing here makes it visible again.
        overlayImage.setVisibility(View.INVISIBLE);
        adContainer = findViewById(R.id.ln);

        // The back arrow goes through onBackPressed so the same page-back events are logged as for
        // the system back key.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private void setupToolbar() {
        toolbarView = findViewById(R.id.toolbar);

        int cardSize = getResources().getDimensionPixelSize(R.dimen.j3);
        TypedArray a = getTheme().obtainStyledAttributes(new int[]{android.R.attr.actionBarSize});
        // The header fade finishes over this shorter range, leaving the action-bar-sized strip;
        // the toolbar fades over the full card height.
        toolbarScrollRange = cardSize - a.getDimensionPixelSize(0, 0);
        toolbarHeight = cardSize;
        a.recycle();

        // Type 10 hides the card in setupResultContent, so there is no header to scroll past and
        // the toolbar stays fully opaque.
        if (resultType == 10) {
            toolbarView.setAlpha(1f);
        } else {
            toolbarView.setAlpha(0f);

            scrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
                @Override
                public void onScrollChanged() {
                    // With toolbarHeight 200, toolbarScrollRange 144 and scrollY 100, the toolbar
                    // alpha is 0.5 and the header alpha is 1 - 100/144*1.2, about 0.17.
                    toolbarView.setAlpha(scrollView.getScrollY() * 1f / (toolbarHeight));
                    headerView.setAlpha(1f - scrollView.getScrollY() * 1f / toolbarScrollRange * 1.2f);
                }
            });
        }

        Menu menu = toolbarMenuView.getMenu();
        // Items in this standalone ActionMenuView do not reach the activity on their own, so
        // clicks are forwarded to onOptionsItemSelected.
        toolbarMenuView.setOnMenuItemClickListener(new ActionMenuView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                return onOptionsItemSelected(item);
            }
        });

        // -1 marks no menu: types 1 and 3 share menu b, type 10 uses menu c, and every other type
        // hides the menu view.
        int menuId = -1;
        switch (resultType) {
            case 1:
            case 3:
                menuId = R.menu.b;
                break;

            case 10:
                menuId = R.menu.c;
                break;
        }

        if (menuId != -1) {
            getMenuInflater().inflate(menuId, menu);
        } else {
            toolbarMenuView.setVisibility(View.GONE);
        }
    }

    private void readIntent() {
        Intent intent = getIntent();
        // A missing extra yields 0, which no content branch handles.
        resultType = intent.getIntExtra("resultType", 0);
        sizeToClean = intent.getStringExtra("resultSize");
        DebugLog.log("mSizeToClean " + sizeToClean);
        source = intent.getStringExtra("source");
        // A "Ball" source additionally reports a dedicated start event.
        if ("Ball".equals(source)) {
            EventReporter.sendEvent("ACT_RAM_BOOST_RESULT_START","");
        }
        DebugLog.log( TAG, source);
    }

    private void setupResultContent() {
        switch (resultType) {
            case 1: {//super boost
                // Taken before any drawing, but saved under "super_boost_time" only when a size
                // was passed.
                long time = System.currentTimeMillis();
                resultImage.setImageResource(R.drawable.kk);
                titleText.setText(getString(R.string.i8));
                statusIcon.setImageResource(R.drawable.m4);
                if (TextUtils.isEmpty(sizeToClean)) {
                    messageText.setText(getString(R.string.ft).replace("\n", ""));
                } else {
                    PrefsHelper.putLong(this, "super_boost_time", time);
                    // "<br/>" is replaced by a space before HTML parsing, so the formatted message
                    // renders on one line.
                    SpannableString content = new SpannableString(Html.fromHtml(getString(R.string.j3, sizeToClean).replace("<br/>", " ")));
                    // The size is searched in the parsed text; if formatting or HTML changed it,
                    // indexOf returns -1 and the guard skips the span.
                    int start = content.toString().indexOf(sizeToClean);
                    if (start >= 0 && start < content.length()) {
                        // Enlarges only the size text, e.g. "120MB" at index 10 spans characters
                        // 10 to 15 at 1.2 times size.
                        content.setSpan(new RelativeSizeSpan(1.2f), start, start + sizeToClean.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    messageText.setText(content);
                }
                resultCategory = ResultCategory.POWER_BOOST;
                EventReporter.sendValueEvent("Enter_ResultPage_Super", null, null);
                EventReporter.sendValueEvent("Enter_ResultPage_Super_Number", sizeToClean, 0L);
                Analytics.logEventWithSource("Enter_SuperBoost_Result_Page", this.source);
            }
            break;
            case 2: {
                resultImage.setImageResource(R.drawable.kl);
                titleText.setText(getString(R.string.i7));
                statusIcon.setImageResource(R.drawable.m2);
                if (TextUtils.isEmpty(sizeToClean)) {
                    // Overrides the icon just set above, so the empty case shows drawable o1
                    // instead of m2.
                    statusIcon.setImageResource(R.drawable.o1);
                    messageText.setText(R.string.g6);
                    Analytics.logEvent("Enter_CleanRubbish_Result_B");
                    EventReporter.onPageStart("CleanRubbish_Result_B");
                } else {
                    PrefsHelper.putLong(this, "junk_time", System.currentTimeMillis());
                    messageText.setText(getResources().getString(R.string.kt) + "  " + sizeToClean);
                    Analytics.logEvent("Enter_CleanRubbish_Result_A");
                    EventReporter.onPageStart("CleanRubbish_Result_A");
                    EventReporter.sendValueEvent("Enter_ResultPage_Clean_Number", sizeToClean, 0L);
                }
                resultCategory = ResultCategory.JUNK;
                EventReporter.sendValueEvent("Enter_ResultPage_Clean", null, null);
                Analytics.logEventWithSource("Enter_CleanRubbish_Result_Page", this.source);

                // R.id.ln is the same view bound as adContainer, cast here to RelativeLayout for
                // the ResultAdManager builder.
                ResultAdManager.getInstance(this).load("cleanResult", new ResultAdManager.ResultAdConfig(new ResultAdManager.ResultAdConfig.ResultAdConfigBuilder()
                        .setAdContainer((RelativeLayout)findViewById(R.id.ln))));
            }
            break;
            case 3: {//memory boost
                resultImage.setImageResource(R.drawable.kk);
                titleText.setText(getString(R.string.jp));
                statusIcon.setImageResource(R.drawable.m3);
                if (TextUtils.isEmpty(sizeToClean)) {
                    statusIcon.setImageResource(R.drawable.o1);
                    messageText.setText(R.string.fs);
                    Analytics.logEvent("Enter_PhoneBoost_Result_B");
                    EventReporter.onPageStart("PhoneBoost_Result_B");
                } else {
                    PrefsHelper.putLong(this, "phone_boost_time", System.currentTimeMillis());
                    messageText.setText(sizeToClean);
                    Analytics.logEvent("Enter_PhoneBoost_Result_A");
                    EventReporter.onPageStart("PhoneBoost_Result_A");
                    EventReporter.sendValueEvent("Enter_ResultPage_Phone_Number", sizeToClean, 0L);
                }
                resultCategory = ResultCategory.PHONE_BOOST;
                Analytics.logEventWithSource("Enter_PhoneBoost_Result_Page", this.source);

                // Uses the "boostResult" key where type 2 uses "cleanResult", both with the same
                // container.
                ResultAdManager.getInstance(this).load("boostResult", new ResultAdManager.ResultAdConfig(new ResultAdManager.ResultAdConfig.ResultAdConfigBuilder()
                        .setAdContainer((RelativeLayout)findViewById(R.id.ln))));
            }
            break;
            case 10: {
                // animateCardHeight still runs on this hidden card, but only the content slide is
                // visible.
                cardLayout.setVisibility(View.GONE);

                    // Posted so the toolbar has been measured; the content then gets a top margin
                    // of the toolbar height plus 10 dp.
                    contentLayout.post(new Runnable() {
                        @Override
                        public void run() {
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            params.setMargins(0, toolbarView.getHeight() + DensityUtil.dpToPx(AppContext.get(), 10), 0, 0);
                            contentLayout.setLayoutParams(params);
                        }
                    });

                Analytics.logEventWithSource("Enter_PowerOptimization_Result_Page", this.source);
                resultCategory = ResultCategory.BATTERY;
            }
            break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean isHandled = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return isHandled;

            case R.id.zh: {
                try {
                    // Looks up this app's own ApplicationInfo to put its package name in the
                    // shortcut bundle; NameNotFoundException is caught below, and then no toast
                    // shows.
                    ApplicationInfo appInfo = AppContext.get().getPackageManager().getApplicationInfo(AppContext.get().getPackageName(), 0);
                    //Add Shortcut in Launcher
                    Bundle bundle = new Bundle();
                    // The bundle carries the package name, a from_shortcut flag and, per type, the
                    // target class name to ShortcutHelper.
                    bundle.putString("packageName", appInfo.packageName);
                    bundle.putBoolean("from_shortcut", true);

                    // Each type gets its own label, icon and target activity; for a resultType
                    // outside 1, 3 and 10 no shortcut is made, yet the toast below still shows.
                    switch (resultType) {
                        case 1: {
                            String shortNamePowerBoost = AppContext.get().getString(R.string.ge);
                            Bitmap bitmap = BitmapFactory.decodeResource(AppContext.get().getResources(), R.drawable.o5);
                            bundle.putString("className", PowerBoostActivity.class.getName());
                            ShortcutHelper.createShortcut(AppContext.get(), shortNamePowerBoost, bitmap, PowerBoostActivity.class, bundle);
                            Analytics.logEvent("Create_Hibernate");
                        }
                        break;
                        case 3: {
                            String shortNameBoost = AppContext.get().getString(R.string.gd);
                            Bitmap bitmap = BitmapFactory.decodeResource(AppContext.get().getResources(), R.drawable.o4);
                            bundle.putString("className", PhoneBoostActivity.class.getName());
                            ShortcutHelper.createShortcut(AppContext.get(), shortNameBoost, bitmap, PhoneBoostActivity.class, bundle);
                            Analytics.logEvent("Create_Boost");
                        }
                        break;
                        case 10: {
                            String shortNameOptimizer = AppContext.get().getString(R.string.gf);
                            Bitmap bitmap = BitmapFactory.decodeResource(AppContext.get().getResources(), R.drawable.o6);
                            bundle.putString("className", PowerOptimizationActivity.class.getName());
                            ShortcutHelper.createShortcut(AppContext.get(), shortNameOptimizer, bitmap, PowerOptimizationActivity.class, bundle);
                            Analytics.logEvent("Click_Optimize");
                        }
                        break;
                    }

                    Toast.makeText(AppContext.get(), R.string.gg, Toast.LENGTH_SHORT).show();
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
            }
            return isHandled;

            case R.id.zj: {
                // Opens the white-list screen without finishing this activity, so back returns
                // here.
                Intent intent = new Intent(this, WhiteListSaveActivity.class);
                startActivity(intent);
            }
            return isHandled;
        }
        // Any other item reaches the superclass, and its result is what gets returned.
        isHandled = super.onOptionsItemSelected(item);
        return isHandled;
    }

    @Override
    public void onBackPressed() {
        // The generic back events are sent for every type before the per-type events.
        Analytics.onPageBack(this);
        EventReporter.sendValueEvent("Back_ResultPage",null,null);
        switch (resultType) {
            case 3:
                // Mirrors the A/B choice made in setupResultContent, so the page end matches the
                // page started there.
                if (TextUtils.isEmpty(sizeToClean)) {
                    Analytics.logEvent("Back_PhoneBoost_Result_B");
                    EventReporter.onPageEnd("PhoneBoost_Result_B");
                } else {
                    Analytics.logEvent("Back_PhoneBoost_Result_A");
                    EventReporter.onPageEnd("PhoneBoost_Result_A");
                }
                break;
            case 4:
                Analytics.logEvent("Back_CPUCool_Result_A");
                EventReporter.onPageEnd("CPUCool_Result_A");
                break;
            case 5:
                Analytics.logEvent("Back_CPUCool_Result_D");
                EventReporter.onPageEnd("CPUCool_Result_D");
                break;
            case 6:
                Analytics.logEvent("Back_CPUCool_Result_C");
                EventReporter.onPageEnd("CPUCool_Result_C");
                break;
            case 7:
                Analytics.logEvent("Back_CPUCool_Result_E");
                EventReporter.onPageEnd("CPUCool_Result_E");
                break;
            case 8:
                Analytics.logEvent("Back_CPUCool_Result_B");
                EventReporter.onPageEnd("CPUCool_Result_B");
                break;
            case 9:
                Analytics.logEvent("Back_Security_Result_Page");
                break;
            case 10:
                Analytics.logEvent("Back_PowerOptimization_Result_Page");
                break;
            default:
                break;
        }
        // Finishes directly instead of calling super.onBackPressed, after all events have been
        // sent.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
