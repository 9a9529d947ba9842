/*
 * Builds a new TextLibFragment when text data arrives and passes the data to it in its arguments.
 * It swaps the fragment into the given container and hooks up the listener that receives the
 * edited text. The new fragment is stored on the host, so later code such as the sticker adder
 * works on that same instance.
 */
package app.text.library;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.ViewGroup;

public class TextFragmentLoader implements TextLoadListener {
	public final TextStickerHost textStickerHost;
	public final FragmentActivity activity;
	public final int containerId;
	public final ViewGroup container;

	public TextFragmentLoader(TextStickerHost textStickerHost, FragmentActivity activity, int containerId, ViewGroup container) {
		this.textStickerHost = textStickerHost;
		this.activity = activity;
		this.containerId = containerId;
		this.container = container;
	}

	@Override
	public void onLoad(TextData data) {
		this.textStickerHost.textLibFragment = new TextLibFragment();

		Bundle arg = new Bundle();
		// The "text_data" key is the one TextLibFragment.onCreateView reads back with
		// getSerializable.
		arg.putSerializable("text_data", data);
		this.textStickerHost.textLibFragment.setArguments(arg);
		activity.getSupportFragmentManager().beginTransaction().replace(containerId, this.textStickerHost.textLibFragment, "myTextLibFragmentTag").commitAllowingStateLoss();
		this.textStickerHost.textLibFragment.setTextReadyListener(textStickerHost.createTextReadyListener(activity, container, containerId));
	}
}
