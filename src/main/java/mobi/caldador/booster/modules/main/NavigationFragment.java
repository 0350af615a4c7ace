/*
 * Runs the side navigation menu: it inflates the menu layout, sends every item's clicks to one
 * listener and hides items based on app config flags and a rating condition. A click is not
 * handled on the spot. onClick wraps it in a MainActivity.DrawerAction and hands it to the host
 * activity through runTask, and the host decides when onDrawerAction runs. When it runs, it
 * switches on the clicked view's id to start a screen and log an event. The photo-manager badge
 * depends on the "first_open_photo_clean" preference: onCreateView reads it to show or hide the
 * badge, and openPhotoManager sets it to false.
 */
package mobi.caldador.booster.modules.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.Locale;

import mobi.supo.cleaner.bigfilemanager.ui.BigFileActivity;
import mobi.caldador.booster.modules.deviceinfo.DeviceInfoActivity;
import mobi.caldador.booster.modules.phoneBoost.PhoneBoostActivity;
import mobi.caldador.booster.modules.photomanager.PhotoManagerActivity;
import mobi.caldador.booster.modules.powerOptimize.activities.PowerOptimizationActivity;
import mobi.caldador.booster.modules.setting.FastChargeSettingActivity;
import mobi.caldador.booster.modules.setting.SettingActivity;
import mobi.caldador.booster.modules.setting.SettingWebViewActivity;
import mobi.caldador.booster.modules.storage.StorageActivity;
import mobi.caldador.booster.modules.whitelist.WhiteListActivity;

import org.cyvolor.AppConfig;
import org.cyvolor.Analytics;
import org.cyvolor.BaseFragment;
import org.cyvolor.EventReporter;
import org.cyvolor.PrefsHelper;
import org.cyvolor.RateConditionChecker;

import speedupram.freeclean.boost.junkclean.R;

public class NavigationFragment extends BaseFragment implements View.OnClickListener {

    /**
     * The hosting activity, cast from getActivity() in onCreateView; onClick ignores clicks while
     * this is null.
     */
    private NavigationHost host;

    /**
     * Visible while "first_open_photo_clean" is true; openPhotoManager hides it.
     */
    private ImageView badgeView;

    /**
     * The contract the host activity must implement. The fragment only passes the action on, so
     * when or whether onDrawerAction is called is up to the implementation.
     */
    public interface NavigationHost {

        void runTask(MainActivity.DrawerAction action);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the framework attaches the returned view to the container
        // itself.
        View view = inflater.inflate(R.layout.c_, container, false);

        // Every item shares this listener, so onClick tells the items apart only by view id; a new
        // item needs both a listener here and a case there.
        view.findViewById(R.id.p8).setOnClickListener(this);
        view.findViewById(R.id.p9).setOnClickListener(this);
        view.findViewById(R.id.ph).setOnClickListener(this);
        view.findViewById(R.id.p5).setOnClickListener(this);
        view.findViewById(R.id.p6).setOnClickListener(this);
        view.findViewById(R.id.pg).setOnClickListener(this);
        view.findViewById(R.id.p7).setOnClickListener(this);
        view.findViewById(R.id.pa).setOnClickListener(this);
        view.findViewById(R.id.p_).setOnClickListener(this);
        view.findViewById(R.id.pc).setOnClickListener(this);
        view.findViewById(R.id.pd).setOnClickListener(this);
        view.findViewById(R.id.pf).setOnClickListener(this);
        view.findViewById(R.id.pe).setOnClickListener(this);
        badgeView = view.findViewById(R.id.pb);
        // The preference defaults to true, so on a fresh install the badge shows until
        // openPhotoManager first writes false.
        badgeView.setVisibility(PrefsHelper.getBoolean(getActivity(), "first_open_photo_clean", true) ? View.VISIBLE : View.GONE);
        // Throws ClassCastException if the activity does not implement NavigationHost.
        host = (NavigationHost) getActivity();
        view.findViewById(R.id.p7).setVisibility(View.GONE);

        // GONE removes an item from the layout entirely, so the remaining items close up with no
        // gap.
        if(!AppConfig.getInstance().getConsts().isShowFastCharge()){
            view.findViewById(R.id.p5).setVisibility(View.GONE);
        }
        if(!AppConfig.getInstance().getConsts().isShowClean()){
            view.findViewById(R.id.p6).setVisibility(View.GONE);
        }
        // The rating entry is shown only while RateConditionChecker reports that its conditions
        // are met.
        if (!RateConditionChecker.isRateConditionMet(getActivity())) {
            view.findViewById(R.id.pg).setVisibility(View.GONE);
        }
        // This item is set explicitly in both branches, and the show event is logged each time the
        // view is created with the flag on.
        if(AppConfig.getInstance().getConsts().isShowBigFile()){
            view.findViewById(R.id.pe).setVisibility(View.VISIBLE);
            Analytics.logEvent("Show_Leftside_BigFileClean");
        }else {
            view.findViewById(R.id.pe).setVisibility(View.GONE);
        }
        return view;
    }

    @Override
    public void onClick(final View view) {
        if (host != null) {
            // The anonymous action captures the final clicked view, so the id is read when the
            // host runs the action, not when the click happens.
            host.runTask(new MainActivity.DrawerAction() {
                @Override
                public void onDrawerAction() {
                    switch (view.getId()) {
                        case R.id.p5:
                            openFastCharge(view);
                            EventReporter.report("Click_FastChanger",null,null);
                            break;
                        case R.id.p6:
                            autoClean();
                            EventReporter.report("Click_AutoClean",null,null);
                            break;
                        case R.id.p7:
                            muteNotification();
                            EventReporter.report("Click_Muting_Notification",null,null);
                            break;
                        case R.id.p8:
                            openWhiteList(view);
                            EventReporter.report("Click_WhitePage",null,null);
                            break;
                        case R.id.p9:
                            EventReporter.report("Click_EquipmentInformation",null,null);
                            openDeviceInfo(view);
                            break;
                        case R.id.ph:
                            Analytics.logEvent("Click_Settings_Leftside");
                            openSettings(view);
                            break;
                        case R.id.pg:
                            openRating();
                            EventReporter.report("Click_FaceBook_Like",null,null);
                            break;
                        case R.id.pa:
                            openPhotoManager();
                            Analytics.logEvent("Click_PhotoManager_Leftside");
                            break;
                        case R.id.p_:
                            // The "source" extra set to "Leftside" tells the started screen that
                            // it was opened from this menu.
                            startActivity(new Intent()
                                    .setClass(getActivity(), StorageActivity.class)
                                    .putExtra("source","Leftside"));
                            Analytics.logEvent("Click_CleanRubbish_Leftside");
                            break;
                        case R.id.pc:
                            startActivity(new Intent()
                                    .setClass(getActivity(), PhoneBoostActivity.class)
                                    .putExtra("source","Leftside"));
                            Analytics.logEvent("Click_PhoneBoost_Leftside");
                            break;
                        case R.id.pd:
                            startActivity(new Intent()
                                    .setClass(getActivity(), PowerOptimizationActivity.class)
                                    .putExtra("source","Leftside"));
                            Analytics.logEvent("Click_PowerOptimization_Leftside");
                            break;
                        case R.id.pe:
                            startActivity(new Intent()
                                    .setClass(getActivity(), BigFileActivity.class));
                            Analytics.logEvent("Click_Leftside_BigFileClean");
                            break;
                        case R.id.pf:
                            // Builds the privacy URL from the configured base plus the default
                            // locale's language and country and a fixed channel; for example, with
                            // locale en_US the base gets "?language=en&country=US&channel=…".
                            Locale locale = Locale.getDefault();
                            Intent intent = new Intent();
                            intent.setClass(getActivity(), SettingWebViewActivity.class);
                            intent.putExtra("url",
                                    AppConfig.getInstance().getProtocolUrl().getPrivacy()+"?language="+locale.getLanguage()+"&country="+locale.getCountry()+"&channel=supocleaner" );
                            // The web view screen receives its title as a string extra next to the
                            // URL.
                            intent.putExtra("title",getString(R.string.ln));
                            startActivity(intent);
                            break;
                    }
                }
            });
        }
    }

    private void openFastCharge(View view) {
        startActivity(
                new Intent().setClass(getActivity(), FastChargeSettingActivity.class)
        );
    }

    public void openWhiteList(View view) {
        startActivity(
                new Intent().setClass(getActivity(), WhiteListActivity.class)
        );
    }

    public void openDeviceInfo(View view) {
        startActivity(
                new Intent().setClass(getActivity(), DeviceInfoActivity.class)
        );
    }

    public void openSettings(View view) {
        startActivity(
                new Intent().setClass(getActivity(), SettingActivity.class)
        );
    }

    public void autoClean() {

    }

    /**
     * RateConditionChecker handles the rating flow itself, given the activity.
     */
    public void openRating() {
        RateConditionChecker.openRating(getActivity());
    }

    public void muteNotification() {

    }

    /**
     * Clears the first-open flag and hides the badge after the launch, so the badge stays hidden
     * the next time onCreateView runs; badgeView must already be set by onCreateView.
     */
    public void openPhotoManager(){
        startActivity(new Intent(getActivity(),PhotoManagerActivity.class)
                .putExtra("source","Leftside") );
        PrefsHelper.putBoolean(getActivity(),"first_open_photo_clean",false);
        badgeView.setVisibility(View.GONE);
    }

}
