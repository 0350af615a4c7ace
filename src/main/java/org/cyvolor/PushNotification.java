package org.cyvolor;

import android.content.Intent;
import android.text.format.DateUtils;

import java.util.Collections;
import java.util.List;

/**
 * A push rule that SwiftBoosterService checks every few minutes. Rules sort by priority, lowest
 * first. The rules without a pushN_* config show at most once a day (the defaults below).
 */
public abstract class PushNotification implements Comparable<PushNotification> {

    protected long lastCheckTime;
    private long lastShowTime;
    private int shownCount;
    private long lastScanTime;

    public abstract boolean shouldNotify();

    public abstract String getContent();

    public abstract String getTrackingName();

    public abstract int getPushId();

    public abstract String getActionText();

    public abstract int getIconRes();

    public abstract Intent getLaunchIntent();

    public abstract PushType getType();

    public long getIntervalMillis() {
        return DateUtils.DAY_IN_MILLIS;
    }

    public boolean isEnabled() {
        return true;
    }

    public int getMaxDays() {
        return 1;
    }

    public boolean isMutual() {
        return false;
    }

    public List<Integer> getMutualNumbers() {
        return Collections.emptyList();
    }

    public int getPriority() {
        return getPushId();
    }

    /** Least time between two costly checks of the condition. */
    public int getScanInterval() {
        return 0;
    }

    /** Records this check; false while the last allowed check is under getScanInterval() old. */
    protected boolean isPushAllowed() {
        long now = System.currentTimeMillis();
        lastCheckTime = now;
        if (now - lastScanTime < getScanInterval()) {
            return false;
        }
        lastScanTime = now;
        return true;
    }

    public long getLastCheckTime() {
        return lastCheckTime;
    }

    public long getLastShowTime() {
        return lastShowTime;
    }

    public void setLastShowTime(long lastShowTime) {
        this.lastShowTime = lastShowTime;
    }

    public void resetWindow(long now) {
        lastShowTime = now;
    }

    public int getShownCount() {
        return shownCount;
    }

    public void setShownCount(int shownCount) {
        this.shownCount = shownCount;
    }

    @Override
    public int compareTo(PushNotification other) {
        return getPriority() < other.getPriority() ? -1 : (getPriority() == other.getPriority() ? 0 : 1);
    }
}
