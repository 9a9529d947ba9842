package app.download;

import android.content.Context;

import app.common.AppLogger;
import e.d.a.a.x;

public class ZipClientHolder {
    /**
     * One client shared by every download.
     */
    public static e.d.a.a.e_2 client = new e.d.a.a.e_2();

    public static void initClient(Context context) {
        client.a(context, true);
    }

    public static void downloadTo(Context context, String url, x params, e.d.a.a.g_2 responseHandler) {
        // The client is recreated if it is null, but initClient is not called for the new one.
        if (client == null) {
            client = new e.d.a.a.e_2();
            AppLogger.log("null client");
        }
        // A null context makes the download request be dropped without any callback.
        if (context != null) {
            client.a(context, url, params, responseHandler);
        }
    }
}
