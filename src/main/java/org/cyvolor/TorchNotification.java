/*
 * Push rule 10, which fires while TorchState reports the flashlight on and shows the push_torch
 * text.
 */
package org.cyvolor;

import speedupram.freeclean.boost.junkclean.R;

/** Push 10: the flashlight is on; opens power optimization. */
public class TorchNotification extends PowerSaverNotificationBase {

    @Override
    public boolean shouldNotify() {
        // Applies the getScanInterval rate limit and records the check time before reading the
        // torch.
        if (!isPushAllowed()) return false;
        return TorchState.getInstance(AppContext.get()).isOn();
    }

    @Override
    public String getContent() {
        return AppContext.get().getString(R.string.push_torch);
    }

    @Override
    public String getTrackingName() {
        return "Notification_Torch_10";
    }

    @Override
    public int getPushId() {
        return 10;
    }
}
