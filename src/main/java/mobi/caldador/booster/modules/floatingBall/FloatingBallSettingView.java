/*
 * A compound toggle tile: this LinearLayout holds a CheckBox and a status TextView, set up for one
 * of five numbered function types (Wi-Fi, ControlManager, torch, ringer, Bluetooth). setInfo(type)
 * sets the label and checkbox drawable, then calls refreshState(type) to read the current state
 * into the box, then calls bindClickAction(type) to handle clicks. On click, types 1 and 3 only
 * send an in-package broadcast, type 2 calls ControlManager and reverts the box on failure, and
 * types 4 and 5 write the new state through FunctionState. The box is read again only when
 * refreshState is called again.
 */
package mobi.caldador.booster.modules.floatingBall;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import org.cyvolor.CameraTorch;
import org.cyvolor.ControlManager;
import org.cyvolor.TorchManager;
import org.cyvolor.Analytics;
import org.cyvolor.FunctionState;
import org.cyvolor.AppContext;
import org.cyvolor.DebugLog;
import org.cyvolor.WifiStateManager;

import speedupram.freeclean.boost.junkclean.R;

public class FloatingBallSettingView extends LinearLayout {

    private CheckBox checkBox;
    private TextView statusText;
    private long lastClickTime = 0;

    public FloatingBallSettingView(Context context) {
        this(context, null);
    }

    public FloatingBallSettingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FloatingBallSettingView(Context context, AttributeSet attrs,
                                   int defStyleAttr) {
        // All three constructors end up here, so the child views are inflated once, whichever
        // constructor is used.
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        // With attachToRoot true, the layout's children are added to this LinearLayout and inflate
        // returns this view, so the lookups below search this tile.
        View view = LayoutInflater.from(getContext()).inflate(
                R.layout.dl, this, true);
        checkBox = view.findViewById(R.id.tn);
        statusText = view.findViewById(R.id.to);
    }

    private void setText(String text) {
        statusText.setText(text);
    }

    /**
     * The int goes to TextView.setText(int), which treats it as a string resource id, so only
     * R.string values belong here.
     */
    private void setText(int text) {
        statusText.setText(text);
    }


    /**
     * 设置CheckBox图片
     */
    private void setButtonDrawable(int resId) {
        checkBox.setButtonDrawable(resId);
    }


    /**
     * 根据系统设置更新CheckBox状态
     */
    public void refreshState(int type) {
        // A type outside 1 to 5 matches no case and leaves the box unchanged.
        switch (type) {
            case 1:
                // Checked only when the Wi-Fi state is WIFI_STATE_ENABLED. Every other state unchecks the box.
                if (WifiStateManager.getInstance(getContext()).getState() == WifiManager.WIFI_STATE_ENABLED){
                    checkBox.setChecked(true);
                }else {
                    checkBox.setChecked(false);
                }
                break;
            case 2:
                if(!ControlManager.getInstance().isSupported()){
                    checkBox.setChecked(false);

                }else{
                    checkBox.setChecked(ControlManager.getInstance().isEnabled());
                }
                break;
            case 3:
                // API 23 and above read the torch through TorchManager; older releases use
                // CameraTorch.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    checkBox.setChecked(TorchManager.getInstance(getContext()).isTorchOn());
                } else {
                    checkBox.setChecked(CameraTorch.getInstance().isTorchOn());
                }

                break;
            case 4:
                // Case 4 also rewrites the label, because its text depends on the ringer state;
                // the state is read separately for the box and for the text.
                checkBox.setChecked(FunctionState.isRingerOn(AppContext.get()));
                if (FunctionState.isRingerOn(AppContext.get())) {
                    setText(R.string.h5);
                } else {
                    setText(R.string.h6);
                }
                break;
            case 5:
                DebugLog.log(new Object[]{"FloatingBallSettingView", "TYPE_BLUETOOTH" +  FunctionState.getBluetoothState()+ FunctionState.isBluetoothOn()});
                checkBox.setChecked(FunctionState.isBluetoothOn());
                break;
        }
    }
    /**
     * The label and drawable are set first, then the box is synced, then the listener is bound;
     * for a type outside 1 to 5 the text and drawable stay as they were and the bound listener
     * does nothing.
     */
    public void setInfo(final int type) {
        switch (type) {
            case 1:
                setText("Wi-Fi");
                setButtonDrawable(R.drawable.cp);
                break;
            case 2:
                setText(R.string.h4);
                setButtonDrawable(R.drawable.cm);
                break;
            case 3:
                setText(R.string.f3);
                setButtonDrawable(R.drawable.co);
                break;
            case 4:
                if (FunctionState.isRingerOn(AppContext.get())) {
                    setText(R.string.h5);
                } else {
                    setText(R.string.h6);
                }
                setButtonDrawable(R.drawable.cn);
                break;
            case 5:
                setText(R.string.h3);
                setButtonDrawable(R.drawable.cl);
                break;
        }

        refreshState(type);
        bindClickAction(type);
    }

    /**
     * 设置功能控制点击事件
     */
    private void bindClickAction(final int type) {
        // setOnClickListener replaces any earlier listener, so calling setInfo again rebinds the
        // tile to the new type.
        checkBox.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // CheckBox toggles its own checked state before onClick runs, so isChecked is the
                // value the user just asked for; for example, clicking an unchecked box gives
                // true.
                boolean isChecked = checkBox.isChecked();

                switch (type) {
                    case 1:
                        Analytics.logEvent(" Click_FunctionKey_FloatingWidget", "1");

                        // The broadcast is limited to this app's package, and the box keeps its
                        // toggled state until refreshState is called.
                        Intent intent = new Intent("mobi.supo.cleaner.action.wifi").setPackage(getContext().getPackageName());
                        getContext().sendBroadcast(intent);

                        break;
                    case 2:
                        Analytics.logEvent(" Click_FunctionKey_FloatingWidget", "2");

                        // When unsupported, a toast is shown and the toggle is undone; for
                        // example, a click that made isChecked true sets the box back to false.
                        if(!ControlManager.getInstance().isSupported()){
                            Toast.makeText(getContext(),R.string.mg, Toast.LENGTH_SHORT).show();
                            checkBox.setChecked(!isChecked);
                        }else if(!ControlManager.getInstance().setEnabled(getContext(), isChecked)){
                            checkBox.setChecked(!isChecked);
                        }
                        break;
                    case 3:
                        Analytics.logEvent(" Click_FunctionKey_FloatingWidget", "3");

                        Intent intent2 = new Intent("mobi.supo.cleaner.action.torch").setPackage(getContext().getPackageName());
                        getContext().sendBroadcast(intent2);

                        break;
                    case 4:
                        Analytics.logEvent(" Click_FunctionKey_FloatingWidget", "4");

                        // The label follows the requested value rather than a fresh read of the
                        // ringer state.
                        FunctionState.setRingerOn(AppContext.get(), isChecked);
                        if (isChecked) {
                            setText(R.string.h5);
                        } else {
                            setText(R.string.h6);
                        }

                        break;
                    case 5:
                        Analytics.logEvent(" Click_FunctionKey_FloatingWidget", "5");

                        FunctionState.setBluetoothOn(isChecked);

                        break;
                }
            }
        });
    }
}
