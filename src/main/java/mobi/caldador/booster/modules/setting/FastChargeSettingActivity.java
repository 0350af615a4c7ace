/*
 * Sets up the toolbar and one SettingItemView row, then keeps that row in step with the stored
 * flag. The row shows the stored value when the page opens, and each click inverts the stored
 * value and redraws the row.
 */
package mobi.caldador.booster.modules.setting;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import mobi.caldador.booster.modules.setting.view.SettingItemView;

import org.cyvolor.BaseActivity;
import org.cyvolor.PrefsHelper;

import speedupram.freeclean.boost.junkclean.R;

/**
 * Fast charge settings: one switch, stored as fast_charge_enabled.
 */
public class FastChargeSettingActivity extends BaseActivity {

    private SettingItemView fastChargeItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fast_charge_setting);
        Toolbar toolbar = findViewById(R.id.ex);
        toolbar.setTitle(getString(R.string.g1));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        fastChargeItem = findViewById(R.id.fast_charge_switch);
        fastChargeItem.setLeftIcon(R.drawable.n8);
        fastChargeItem.setMainTitle(R.string.g1);
        // The row is drawn from the stored flag, which is false when nothing has been saved yet.
        showState(PrefsHelper.getBoolean(this, "fast_charge_enabled", false));
        fastChargeItem.setOnToggleChangeListener(new SettingItemView.OnToggleChangeListener() {
            @Override
            public void onToggleChanged() {
                // The new value comes from the stored flag, not from the row's image, so each
                // click flips what is saved. With nothing stored it starts from false, so the
                // first click enables it.
                boolean enabled = !PrefsHelper.getBoolean(FastChargeSettingActivity.this, "fast_charge_enabled", false);
                PrefsHelper.putBoolean(FastChargeSettingActivity.this, "fast_charge_enabled", enabled);
                showState(enabled);
            }
        });
    }

    /**
     * Sets both the toggle image and the content line. setToggleImage also makes the toggle
     * visible.
     */
    private void showState(boolean enabled) {
        fastChargeItem.setToggleImage(enabled ? R.drawable.n5 : R.drawable.mx);
        fastChargeItem.setContent(enabled ? R.string.ll : R.string.lk);
    }
}
