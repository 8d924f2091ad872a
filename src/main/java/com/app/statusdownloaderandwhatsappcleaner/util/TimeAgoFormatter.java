package com.app.statusdownloaderandwhatsappcleaner.util;

import android.content.Context;
import android.text.format.DateUtils;

/**
 * Formats a modification time relative to now, such as "5 minutes ago".
 */
public class TimeAgoFormatter {
    private Context context;

    public void setContext(Context context) {
        this.context = context;
    }

    public String format(long time) {
        // Minute resolution, so times under a minute apart are not shown in seconds.
        return DateUtils.getRelativeTimeSpanString(time, System.currentTimeMillis(),
                DateUtils.MINUTE_IN_MILLIS).toString();
    }
}
