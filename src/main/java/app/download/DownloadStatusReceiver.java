/*
 * Turns a broadcast's integer "status" extra into a callback: 1 calls onSuccess and 2 calls
 * onFailure on the listener given to setListener.
 */
package app.download;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class DownloadStatusReceiver extends BroadcastReceiver {
    public DownloadStatusListener listener;

    public void setListener(DownloadStatusListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing extra reads as -1 and, like any other value or a null listener, is ignored.
        int status = intent.getIntExtra("status", -1);
        if (status == 1) {
            if (listener != null) {
                listener.onSuccess();
            }
        } else if (status == 2) {
            if (listener != null) {
                listener.onFailure();
            }
        }
    }

    public interface DownloadStatusListener {
        void onSuccess();

        void onFailure();
    }
}
