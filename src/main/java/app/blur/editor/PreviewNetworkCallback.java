/*
 * After the premium dialog closes, refreshes the preview fragment's adapter. It does so only when
 * AppPrefs.getDeviceIdFlag is true for the host activity; otherwise the list stays as it was.
 */
package app.blur.editor;

import app.editor.overlay.AppPrefs;

public class PreviewNetworkCallback implements BuyPremiumDialog.DismissListener {
    public final PreviewThumbnailFragment.PreviewItemListener owner;

    public PreviewNetworkCallback(PreviewThumbnailFragment.PreviewItemListener owner) {
        this.owner = owner;
    }

    @Override
    public void onDismiss() {
        if (AppPrefs.getDeviceIdFlag(owner.fragment.hostActivity)) {
            owner.fragment.notifyAdapterChanged();
        }
    }
}
