package mobi.caldador.booster.modules.phoneBoost;

import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import mobi.caldador.booster.modules.result.BoosterResultActivity;
import mobi.caldador.booster.modules.whitelist.WhiteListActivity;

import org.cyvolor.BaseActivity;
import org.cyvolor.CleanItem;
import org.cyvolor.MemoryInfo;
import org.cyvolor.PhoneBoostBridgeFragment;
import org.cyvolor.PhoneBoostScanFragment;
import org.cyvolor.PrefsHelper;
import org.cyvolor.RunningApps;
import org.cyvolor.SizeFormatter;

import speedupram.freeclean.boost.junkclean.R;

/**
 * Phone boost: lists the running apps that are not on the white list, stops the ones left ticked,
 * shows the share of memory freed, then the result page (type 3).
 */
public class PhoneBoostActivity extends BaseActivity {

    /** Told by each step (scan list, bridge) when it is done. */
    public interface StepListener {
        void onStepFinished();
    }

    private String source;
    private List<CleanItem> items;

    /** Who opened the screen ("Main", "NotificationBar", "Ball", ...), or null. */
    public String getSource() {
        return source;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.boost_activity_phone);
        setTitle(R.string.jp);
        source = getIntent().getStringExtra("source");
        items = scan();

        PhoneBoostScanFragment scanStep = new PhoneBoostScanFragment();
        scanStep.setItems(items);
        scanStep.setListener(new StepListener() {
            @Override
            public void onStepFinished() {
                boost();
            }
        });
        getSupportFragmentManager().beginTransaction().replace(R.id.boost_steps, scanStep).commit();
    }

    /** The running apps not on the white list, with the memory each uses. */
    private List<CleanItem> scan() {
        Map<String, Long> running = RunningApps.getMemoryUsage(this, false);
        running.keySet().removeAll(WhiteListActivity.getWhiteList(this));
        List<CleanItem> found = new ArrayList<CleanItem>();
        for (Map.Entry<String, Long> app : running.entrySet()) {
            found.add(new CleanItem(this, app.getKey(), app.getValue()));
        }
        return found;
    }

    /** Stops the ticked apps, then shows the freed memory as a share of all RAM. */
    private void boost() {
        long freed = 0;
        for (CleanItem item : items) {
            if (item.isChecked()) {
                item.clean(this);
                freed += item.getSize();
            }
        }
        // Added to the running total that the protection summary shows.
        long boostTotal = PrefsHelper.getLong(this, "Bar_BOOST_TOTAL", 0);
        PrefsHelper.putLong(this, "Bar_BOOST_TOTAL", boostTotal + freed);
        final long freedSize = freed;
        long totalRam = MemoryInfo.getTotalMemory();
        PhoneBoostBridgeFragment bridgeStep = new PhoneBoostBridgeFragment();
        bridgeStep.setPercent(totalRam > 0 ? (int) (freed * 100 / totalRam) : 0);
        bridgeStep.setListener(new StepListener() {
            @Override
            public void onStepFinished() {
                showResult(freedSize);
            }
        });
        getSupportFragmentManager().beginTransaction().replace(R.id.boost_steps, bridgeStep).commitAllowingStateLoss();
    }

    private void showResult(long freed) {
        startActivity(new Intent(this, BoosterResultActivity.class)
                .putExtra("resultType", 3)
                .putExtra("resultSize", freed > 0 ? getString(R.string.boost_freed, SizeFormatter.format(freed)) : "")
                .putExtra("source", source));
        finish();
    }
}
