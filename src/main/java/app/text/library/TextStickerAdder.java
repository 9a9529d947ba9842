/*
 * Turns finished text from the editor into a sticker on the container. It either updates the
 * sticker whose TextData id matches or creates and places a new one, then hides the editor
 * fragment stored on the host. The sticker control bitmaps are decoded lazily and kept on the
 * host, so every sticker shares them.
 */
package app.text.library;

import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;

import photoinphoto.pipcamera.blurphoto.R;

public class TextStickerAdder implements TextLibFragment.TextReadyListener {
	public final TextStickerHost textStickerHost;
	public final FragmentActivity activity;
	public final ViewGroup container;
	public final int layoutId;
	public final FragmentManager fragmentManager;

	public TextStickerAdder(TextStickerHost textStickerHost, FragmentActivity activity, ViewGroup container, int layoutId, FragmentManager fragmentManager) {
		this.textStickerHost = textStickerHost;
		this.activity = activity;
		this.container = container;
		this.layoutId = layoutId;
		this.fragmentManager = fragmentManager;
	}

	@Override
	public void onTextReady(TextData textDatas) {
		// Each bitmap is decoded only while the host's field is null; later stickers reuse the
		// decoded instances.
		if (this.textStickerHost.deleteBitmap == null) {
			this.textStickerHost.deleteBitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.ic_delete);
		}
		if (this.textStickerHost.zoomBitmap == null) {
			this.textStickerHost.zoomBitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.ic_zoom);
		}
		if (this.textStickerHost.keyboardBitmap == null) {
			this.textStickerHost.keyboardBitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.ic_keybroad_frame);
		}
		if (this.textStickerHost.aiBitmap == null) {
			this.textStickerHost.aiBitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.ic_ai);
		}
		if (this.textStickerHost.circleBitmap == null) {
			this.textStickerHost.circleBitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.ic_text_circle);
		}

		TextStickerView view = null;
		// Scans every child of the container; if several stickers carry the same id, the last one
		// found wins.
		for (int i = 0; i < this.container.getChildCount(); i++) {
			View v = this.container.getChildAt(i);
			if ((v instanceof TextStickerView)) {
				TextStickerView canvasView = (TextStickerView)v;
				if (canvasView.textData.id.compareTo(textDatas.id) == 0) {
					view = canvasView;
				}
			}
		}

		if (view == null) {
			// lineCount ends as the pixel width of the widest line, and height accumulates
			// per-line ascent plus descent, which then offsets posY.
			int lineCount = 0;
			Rect bounds = new Rect();
			int height = 0;
			String[] lines = textDatas.text.split("\n");
			for (String line : lines) {
				height = (int)(height - (-textDatas.paint.ascent() + textDatas.paint.descent()));
				textDatas.paint.getTextBounds(line, 0, line.length(), bounds);
				if (bounds.width() > lineCount) {
					lineCount = bounds.width();
				}
			}
			height = (int)(height + (-textDatas.paint.ascent() + textDatas.paint.descent()));
			int screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
			int screenHeight = activity.getResources().getDisplayMetrics().heightPixels;
			// Centres the widest line: a 1080-pixel screen and a 400-pixel line give posX = 540 -
			// 200 = 340. posY starts from the screen height divided by 3.5.
			float posX = screenWidth / 2.0F - lineCount / 2;
			float posY = screenHeight / 3.5F - height;

			textDatas.posX = posX;
			textDatas.posY = posY;

			view = new TextStickerView(activity, textDatas, this.textStickerHost.deleteBitmap, this.textStickerHost.zoomBitmap, this.textStickerHost.keyboardBitmap, this.textStickerHost.aiBitmap, this.textStickerHost.circleBitmap);
			view.setTextAndStickerViewSelectedListener(this.textStickerHost.createFrontListener(this.container));
			view.setSingleTapListener(this.textStickerHost.createSingleTapListener(activity, this.container, this.layoutId));

			this.container.addView(view);
		} else {
			// An existing sticker takes the new data in place and reloads its font only when a
			// font name is set.
			view.textData.copyFrom(textDatas);
			if (textDatas.getFontName() != null) {
				view.textData.loadFont(textDatas.getFontName(), activity);
			}
		}

		view.invalidate();
		// The editor fragment is hidden rather than removed, so it stays in the fragment manager.
		fragmentManager.beginTransaction()
				.hide(this.textStickerHost.textLibFragment).commitAllowingStateLoss();
	}
}
