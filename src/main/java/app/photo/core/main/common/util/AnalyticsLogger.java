package app.photo.core.main.common.util;

import android.content.Context;

import app.drarotra.DebugLog;

/**
 * Records a named user event. No analytics service is built in, so events go to the debug log.
 */
public class AnalyticsLogger {

    /**
     * context is not read; the event is written to the log as given.
     */
    public static void logEvent(Context context, String event) {
        DebugLog.logMessage("Analytics", event);
    }
}
