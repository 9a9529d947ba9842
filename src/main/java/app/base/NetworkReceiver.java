/*
 * Turns each connectivity broadcast into a message string resource id and hands it to the owning
 * activity's onNetworkStatus.
 */
package app.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.drarotra.NetworkUtil;

import photoinphoto.pipcamera.blurphoto.R;

/**
 * Helper class to notify network status
 */
public class NetworkReceiver extends BroadcastReceiver {

    public final BaseActivity baseActivity;

    public NetworkReceiver(BaseActivity baseActivity) {
        this.baseActivity = baseActivity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Queries NetworkUtil when the broadcast arrives rather than reading the intent.
        int text = NetworkUtil.isConnected() ? R.string.msg_network_connected : R.string.msg_network_notify;
        baseActivity.onNetworkStatus(text);
    }
}
