package mobi.caldador.booster.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import org.cyvolor.TorchState;
import org.cyvolor.WifiStateManager;

/** Flashlight and Wi-Fi switches of the notification bar and the floating ball: each flips its state. */
public class SystemStateChangeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("mobi.supo.cleaner.action.torch".equals(intent.getAction())) {
            TorchState torch = TorchState.getInstance(context);
            torch.setOn(!torch.isOn());
        } else if ("mobi.supo.cleaner.action.wifi".equals(intent.getAction())) {
            WifiStateManager wifi = WifiStateManager.getInstance(context);
            wifi.setEnabled(!wifi.isEnabled());
        }
    }
}
