/*
 * Builds the main screen: onCreate sets up the boost button, toolbar, navigation drawer and a
 * two-column grid of menu entries, preloads several ad placements and loads the main-page ad into
 * a panel over the boost button. While that panel is visible the boost button is disabled, and
 * hiding the panel enables it again. Work started from the drawer is deferred: runTask stores a
 * DrawerAction, and onDrawerClosed runs it. Leaving takes two back presses within two seconds,
 * then an exit interstitial whose close, error or missing cache opens ExitActivity.
 */
package mobi.caldador.booster.modules.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import mobi.caldador.booster.modules.phoneBoost.PhoneBoostActivity;
import mobi.caldador.booster.modules.powerBoost.PowerBoostActivity;
import mobi.caldador.booster.modules.powerOptimize.activities.PowerOptimizationActivity;
import mobi.caldador.booster.modules.storage.StorageActivity;

import org.cyvolor.DrawerToggle;
import org.cyvolor.AdCallback;
import org.cyvolor.AdLoader;
import org.cyvolor.ResultCategory;
import org.cyvolor.MainPageLauncher;
import org.cyvolor.Analytics;
import org.cyvolor.SpacingDecoration;
import org.cyvolor.EventReporter;
import org.cyvolor.BaseActivity;

import speedupram.freeclean.boost.junkclean.R;

public class MainActivity extends BaseActivity implements NavigationFragment.NavigationHost {

    ArrayList<MenuEntry> menuItems = new ArrayList<>();
    private MainPageLauncher mainPageLauncher;
    private Toolbar toolbar;
    private DrawerLayout drawerLayout;
    /**
     * Set by runTask and run from onDrawerClosed; opening the drawer resets it to null, which
     * discards any action not yet run.
     */
    private DrawerAction pendingAction;
    private RecyclerView itemList;
    private RelativeLayout boostButton;
    /**
     * Time of the last back press that showed the exit toast; because it starts at 0, the first
     * press always shows the toast.
     */
    private long lastBackPressTime;

    private View adCloseButton;
    private ViewGroup adLayout;
    private ViewGroup adContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.al);
        // initBoostViews must run before AdLoader.load below, which needs adContainer, and
        // initToolbar must run before initDrawer, whose DrawerToggle takes the toolbar.
        initBoostViews();
        initToolbar();
        initDrawer();

        mainPageLauncher = new MainPageLauncher(this);

        // Insertion order is grid order; with two entries and two columns, the grid is one row.
        menuItems.add(new MenuEntry(ResultCategory.JUNK, getString(R.string.i7), R.drawable.ov));
        menuItems.add(new MenuEntry(ResultCategory.PHONE_BOOST, getString(R.string.jp), R.drawable.p5));

        itemList = findViewById(R.id.hy);
        itemList.setLayoutManager(new GridLayoutManager(this, 2));
        itemList.addItemDecoration(new SpacingDecoration(this, 0, (int) getResources().getDimension(R.dimen.g_), (int) getResources().getDimension(R.dimen.d), getResources().getColor(R.color.am)));
        itemList.setAdapter(new MenuAdapter(this));

        //广告预加载
        AdLoader.preload(new WeakReference<Activity>(this), AdLoader.AdPlacement.MAIN_PAGE);
        // Each placement gets a WeakReference, so the loader's handle to this activity does not by
        // itself keep the activity alive.
        AdLoader.preload(new WeakReference<Activity>(this), AdLoader.AdPlacement.POWER_BOOST);
        AdLoader.preload(new WeakReference<Activity>(this), AdLoader.AdPlacement.RESULT_PHONE_PAGE);
        AdLoader.preload(new WeakReference<Activity>(this), AdLoader.AdPlacement.RESULT_JUNK_PAGE);
        AdLoader.preload(new WeakReference<Activity>(this), AdLoader.AdPlacement.RESULT_PHONE_INTER_PAGE);
        AdLoader.preload(new WeakReference<Activity>(this), AdLoader.AdPlacement.RESULT_JUNK_INTER_PAGE);
        AdLoader.preload(new WeakReference<Activity>(this), AdLoader.AdPlacement.EXIT_INTER);

        //主页booster按钮广告
        AdLoader.load(new WeakReference<Activity>(this), AdLoader.AdPlacement.MAIN_PAGE, adContainer, new AdCallback() {
            // onAdPrepared and onError only log; onCacheLoaded, onAdLoaded and onShown show the
            // panel and disable the boost button; onHidden and onClosed hide the panel and enable
            // the button again.
            @Override
            public void onAdPrepared(String msg) {
                super.onAdPrepared(msg);
                Log.d(tag, "onAdPrepared");
            }

            @Override
            public <T> void onCacheLoaded(T data) {
                super.onCacheLoaded(data);
                Log.d(tag, "onCacheLoaded");
                if (adLayout != null) {
                    adLayout.setVisibility(View.VISIBLE);
                }
                if (boostButton != null) {
                    boostButton.setEnabled(false);
                }
            }

            @Override
            public <T> void onAdLoaded(T data) {
                super.onAdLoaded(data);
                Log.d(tag, "onAdLoaded");
                if (adLayout != null) {
                    adLayout.setVisibility(View.VISIBLE);
                }
                if (boostButton != null) {
                    boostButton.setEnabled(false);
                }
            }

            @Override
            public void onError(int code, String message) {
                super.onError(code, message);
                Log.d(tag, "onError : " + message);
            }

            @Override
            public <T> void onShown(T data) {
                super.onShown(data);
                Log.d(tag, "onShown");
                if (adLayout != null) {
                    adLayout.setVisibility(View.VISIBLE);
                }
                if (boostButton != null) {
                    boostButton.setEnabled(false);
                }
            }

            @Override
            public <T> void onHidden(T data) {
                super.onHidden(data);
                if (adLayout != null) {
                    adLayout.setVisibility(View.GONE);
                }
                if (boostButton != null) {
                    boostButton.setEnabled(true);
                }
            }

            @Override
            public <T> void onClosed(T data) {
                super.onClosed(data);
                if (adLayout != null) {
                    adLayout.setVisibility(View.GONE);
                }
                if (boostButton != null) {
                    boostButton.setEnabled(true);
                }
            }
        });
    }

    private void initBoostViews() {
        boostButton = findViewById(R.id.hs);
        boostButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing launches once the activity is no longer alive; this opens the same
                // screen, with the same extra and event, as the PHONE_BOOST grid entry.
                if (Analytics.isActivityAlive(MainActivity.this)) {
                    startActivity(new Intent(MainActivity.this, PhoneBoostActivity.class).putExtra("source", "Main"));
                    EventReporter.report("Click_RamBoost", null, null);
                }
            }
        });

        adLayout = findViewById(R.id.hu);
        adCloseButton = findViewById(R.id.hw);
        adContainer = findViewById(R.id.hx);
        // The close button does locally what onHidden and onClosed do, without calling AdLoader.
        adCloseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adLayout.setVisibility(View.GONE);
                boostButton.setEnabled(true);
            }
        });
    }

    private void initToolbar() {
        toolbar = findViewById(R.id.ex);
        setSupportActionBar(toolbar);
        toolbar.setTitleTextColor(Color.WHITE);
    }

    private void initDrawer() {
        // 侧边栏视图
        drawerLayout = findViewById(R.id.ho);
        drawerLayout.setFocusableInTouchMode(false);

        DrawerToggle toggle = new DrawerToggle(this, drawerLayout, toolbar,
                R.string.gs, R.string.gr) {
            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                // Rebuilds the options menu so it reflects whether the drawer is open or closed.
                invalidateOptionsMenu();
                EventReporter.report("Show_Sidebar", null, null);
                pendingAction = null;
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
                invalidateOptionsMenu();

                // The stored action runs only after the drawer has finished closing.
                if (pendingAction != null) {
                    pendingAction.onDrawerAction();
                }
            }
        };
        // syncState matches the toolbar's drawer indicator to the drawer's current state.
        toggle.syncState();
        drawerLayout.setDrawerListener(toggle);
    }

    @Override
    protected void onResume() {
        super.onResume();
        EventReporter.report("Enter_App", null, null);
        mainPageLauncher.hide();
    }

    @Override
    public void onBackPressed() {
        // An open drawer is closed first. Otherwise, with lastBackPressTime at 0, a press at 10000
        // ms shows the toast and stores 10000; a press at 11500 (gap 1500) shows the exit ad; a
        // press at 12000 (gap exactly 2000) also shows the exit ad, because only a gap above 2000
        // goes back to the toast step.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else if (System.currentTimeMillis() - lastBackPressTime > 2 * 1000) {
            // If the activity is not alive the timestamp is not updated, so the next press takes
            // this branch again.
            if (Analytics.isActivityAlive(this)) {
                Toast.makeText(this, R.string.mn, Toast.LENGTH_SHORT).show();
                lastBackPressTime = System.currentTimeMillis();
            }
        } else {
            showExitAd();
        }
    }

    /**
     * The alive check means a late ad callback after the activity has died starts nothing;
     * ExitActivity is started in a new task and this activity finishes.
     */
    private void exitApp() {
        if (Analytics.isActivityAlive(this)) {
            Intent intent = new Intent(this, ExitActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
        }
    }

    //退出插屏广告
    private void showExitAd() {
        Log.d(tag, "showExitAd");
        // Every outcome except onShown ends in exitApp: close, error and no cached ad alike; a
        // shown ad delays the exit until it is closed.
        AdLoader.show(new WeakReference<Activity>(this), AdLoader.AdPlacement.EXIT_INTER, new AdCallback() {
            @Override
            public <T> void onShown(T data) {
                super.onShown(data);
                Log.d(tag, "exit inter show");
            }

            @Override
            public <T> void onClosed(T data) {
                super.onClosed(data);
                exitApp();
                Log.d(tag, "exit inter close");
            }

            @Override
            public void onError(int code, String message) {
                super.onError(code, message);
                exitApp();
                Log.d(tag, "exit inter error");
            }

            @Override
            public <T> void onNoCache(T data) {
                super.onNoCache(data);
                exitApp();
                Log.d(tag, "exit inter noCached");
            }
        });
    }

    @Override
    public void runTask(DrawerAction action) {
        // If the drawer is already closed, no onDrawerClosed follows, so the stored action waits
        // and is cleared when the drawer next opens.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        }
        pendingAction = action;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            // A true language extra makes this activity restart itself with the received intent
            // and finish; any other intent becomes the one getIntent returns.
            if (intent.getBooleanExtra("language", false)) {
                startActivity(intent);
                finish();
            } else {
                setIntent(intent);
            }
        }
    }

    /**
     * category decides which screen a click opens; label and iconRes fill the cell.
     */
    public class MenuEntry {
        public String label;
        public int iconRes;
        public ResultCategory category;

        public MenuEntry(ResultCategory category, String label, int iconRes) {
            this.category = category;
            this.label = label;
            this.iconRes = iconRes;
        }
    }

    /**
     * Reads the outer menuItems list directly rather than keeping its own list.
     */
    class MenuAdapter extends RecyclerView.Adapter {

        private Context context;

        public MenuAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getItemCount() {
            return menuItems == null ? 0 : menuItems.size();
        }

        @Override
        public long getItemId(int position) {
            // Ids equal positions, so an item's id changes if the list is reordered.
            return position;
        }

        public MenuEntry getMenuItem(int position) {
            return menuItems.get(position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return inflateHolder(parent, viewType);
        }

        public MenuViewHolder inflateHolder(ViewGroup parent, int viewType) {
            // Inflating with a null parent drops the layout_ attributes of the cell's root, so
            // RecyclerView applies its default layout params.
            ViewGroup rootView = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.dv, null);
            return new MenuViewHolder(rootView);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindItem((MenuViewHolder) holder, position);
        }

        public void bindItem(MenuViewHolder holder, final int position) {
            final MenuEntry item = getMenuItem(position);
            // These guards return without binding, which leaves a recycled holder's old text, icon
            // and listener in place.
            if (item == null) return;
            if (holder == null) return;
            holder.title.setText(item.label);
            holder.icon.setImageResource(item.iconRes);
            // Each bind sets a new listener that replaces the old one, so a recycled holder opens
            // the screen for its current item.
            holder.itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Each branch starts its screen with source "Main" and reports its own event;
                    // a category with no case does nothing.
                    switch (item.category) {
                        case POWER_BOOST:
                            context.startActivity(new Intent(context, PowerBoostActivity.class).putExtra("source", "Main"));
                            EventReporter.report("Click_SuperBooster", null, null);
                            break;
                        case BATTERY:
                            context.startActivity(new Intent().setClass(context, PowerOptimizationActivity.class).putExtra("source", "Main"));
                            EventReporter.report("Click_PowerOptimization_Mainpage", null, null);
                            break;
                        case PHONE_BOOST:
                            context.startActivity(new Intent(context, PhoneBoostActivity.class).putExtra("source", "Main"));
                            EventReporter.report("Click_RamBoost", null, null);
                            break;
                        case JUNK:
                            context.startActivity(new Intent().setClass(context, StorageActivity.class).putExtra("source", "Main"));
                            EventReporter.report("Click_JunkClean", null, null);
                            break;
                    }
                }
            });
        }

        class MenuViewHolder extends RecyclerView.ViewHolder {

            private ImageView icon;
            private TextView title;

            public MenuViewHolder(View view) {
                super(view);
                icon = view.findViewById(R.id.v5);
                title = view.findViewById(R.id.v6);
            }
        }


    }

    /**
     * Work queued through runTask and run from onDrawerClosed.
     */
    public interface DrawerAction {
        void onDrawerAction();
    }
}
