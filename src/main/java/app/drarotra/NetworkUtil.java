package app.drarotra;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.evrabex.photo.AppController;

/**
 * Connectivity checks through the ConnectivityManager.
 */
public class NetworkUtil {

    /**
     * Uses the application instance, so it answers only once AppController has been created.
     */
    public static boolean isConnected() {
        return isConnected(AppController.getInstance());
    }

    public static boolean isConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network gives null, read as not connected.
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
