/*
 * Shows a protection summary: days since the first run, the boost and saved totals formatted as
 * sizes, and the private and risky counts read from preferences. It also adds up the current junk
 * result into totalJunkBytes, which the share text uses. onCreate binds the views before
 * updateStats fills them, and both onCreate and onNewIntent pass the intent to handleIntent, which
 * logs an event when the notification bar sends the "protect" action. The home icon opens
 * HiddenSplashActivity and the share button opens a send chooser, and each of these then closes
 * the screen.
 */
package mobi.caldador.booster.modules.notificationBar;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.text.Html;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import mobi.caldador.booster.junkclean.SwiftBoosterService;
import mobi.caldador.booster.modules.main.HiddenSplashActivity;

import org.cyvolor.Analytics;
import org.cyvolor.BaseActivity;
import org.cyvolor.JunkItem;
import org.cyvolor.JunkManager;
import org.cyvolor.PrefsHelper;
import org.cyvolor.SizeFormatter;

import speedupram.freeclean.boost.junkclean.R;

public class ProtectDialogActivity extends BaseActivity implements View.OnClickListener{

	private CardView protectCard;

	private ImageView homeIcon;

	private TextView daysText;
	private TextView boostTotalView, savedTotalView, privateTotalView, riskyTotalView;

	private Button shareButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.aq);

		// Must run before updateStats, which sets listeners and text on these fields.
		bindViews();
		updateStats();

		handleIntent(getIntent());

	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		handleIntent(intent);
	}

	/**
	 * Logs Click_Protect only when the "NotificationBar" extra equals "protect"; a missing extra
	 * or a null intent logs nothing.
	 */
	private void handleIntent(Intent intent){
		if(intent != null){
			String action = intent.getStringExtra("NotificationBar");
			if("protect".equals(action)){
				Analytics.logEvent("Click_Protect");
			}
		}

	}

	/**
	 * Summed in updateStats from the JunkManager result and read only by the share action.
	 */
	private long totalJunkBytes;

	private void updateStats() {
		homeIcon.setOnClickListener(this);
		shareButton.setOnClickListener(this);
		for(JunkItem data: JunkManager.getInstance().getResult().getItems()){
			totalJunkBytes += data.getSize();
		}
		// Rounds elapsed time up to whole days. For example, 36 hours gives 1.5 and becomes 2,
		// while 0 elapsed time gives 0.
		int days = (int) Math.ceil(1.0f * (System.currentTimeMillis() - SwiftBoosterService.getFirstRunTime()) / DateUtils.DAY_IN_MILLIS);
		daysText.setText(Html.fromHtml(getString(R.string.f7, days)));

		// Each counter reads 0 if its preference was never written.
		long boostTotal = PrefsHelper.getLong(this, "Bar_BOOST_TOTAL", 0);
		boostTotalView.setText(Html.fromHtml(getString(R.string.f2, SizeFormatter.format(boostTotal))));

		long savedTotal = PrefsHelper.getLong(this, "Bar_SAVED_TOTAL", 0);
		savedTotalView.setText(Html.fromHtml(getString(R.string.f9, SizeFormatter.format(savedTotal))));

		long privateTotal = PrefsHelper.getLong(this, "Bar_PRIVATE_TOTAL", 0);
		// The private and risky counts go into their strings as raw numbers, not through
		// SizeFormatter.
		privateTotalView.setText(Html.fromHtml(getString(R.string.f5, privateTotal)));

		long riskyTotal = PrefsHelper.getLong(this, "Bar_RISKY_TOTAL", 0);
		riskyTotalView.setText(Html.fromHtml(getString(R.string.f8, riskyTotal)));
	}

	@Override
	public void finish() {
		super.finish();
		// Called after super.finish() so that closing this screen plays no exit animation.
		overridePendingTransition(0, 0);
	}


	private void bindViews() {
		protectCard = findViewById(R.id.ir);
		homeIcon = findViewById(R.id.is);
		daysText = findViewById(R.id.it);
		boostTotalView = findViewById(R.id.iu);
		savedTotalView = findViewById(R.id.iv);
		privateTotalView = findViewById(R.id.iw);
		riskyTotalView = findViewById(R.id.ix);
		shareButton = findViewById(R.id.iy);
	}

	@Override
	public void onClick(View v) {
		// Clicks are matched by identity against the fields set in bindViews.
		if(v == homeIcon){
			startActivity(new Intent(this, HiddenSplashActivity.class));
			finish();
		}else if(v == shareButton){
			Intent share = new Intent();
			share.setAction(Intent.ACTION_SEND);
			share.putExtra(Intent.EXTRA_TEXT, getString(R.string.my, SizeFormatter.format(totalJunkBytes), "http://m.onelink.me/ONELINK_ID"));
			share.setType("text/plain");
			// The chooser shows its title and lets the user pick a target app each time; the
			// screen then closes.
			startActivity(Intent.createChooser(share, getString(R.string.ko)));
			Analytics.logEvent("Click_Share");
			finish();
		}
	}
}
