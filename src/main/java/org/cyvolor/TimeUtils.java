package org.cyvolor;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtils {

    // Days left of a seven-day period that began at startTime, capped at 7.
    public static int remainingDays(long endTime, long startTime) {
        // Partial days are dropped, so 2.9 elapsed days count as 2 and leave 5.
        int diff = (int) ((endTime - startTime) / 1000 / 60 / 60 / 24);
        int remaining = 7 - diff;
        return remaining > 7 ? 7 : remaining;
    }

    public static String formatYearMonth(long timestamp) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
        return sdf.format(new Date(timestamp));
    }
}
