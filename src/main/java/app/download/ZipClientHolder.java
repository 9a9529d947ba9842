/*
 * Keeps one process-wide loopj AsyncHttpClient: initClient cancels every request tied to the given
 * context, interrupting running ones, and downloadTo issues a GET through it.
 */
package app.download;

import android.content.Context;

import app.drarotra.DebugLog;
import com.loopj.android.http.RequestParams;

public class ZipClientHolder {
    public static com.loopj.android.http.AsyncHttpClient client = new com.loopj.android.http.AsyncHttpClient();

    public static void initClient(Context context) {
        client.cancelRequests(context, true);
    }

    public static void downloadTo(Context context, String url, RequestParams params, com.loopj.android.http.ResponseHandlerInterface responseHandler) {
        // The client is recreated if the field was nulled, and a null context skips the request
        // silently.
        if (client == null) {
            client = new com.loopj.android.http.AsyncHttpClient();
            DebugLog.logDebug("null client");
        }
        if (context != null) {
            client.get(context, url, params, responseHandler);
        }
    }
}
