package app.editor.overlay.feedback;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

import app.drawable.StringIds;

/**
 * The Class SaveErrorToast.
 */
public final class SaveErrorToast implements Runnable {

	/** The context. */
	public final Context context;

	/** The image path. */
	public final String imagePath;

	/**
	 * Instantiates a new save error toast.
	 *
	 * @param context
	 *            the context
	 * @param imagePath
	 *            the image path
	 */
	public SaveErrorToast(Context context, String imagePath) {
		this.context = context;
		this.imagePath = imagePath;
	}

	@Override
	public void run() {
		// The message resource is expected to hold a format placeholder that takes the image path.
		Toast toast = Toast.makeText(
		        context,
				String.format(context.getString(StringIds.save_image_error_message), imagePath),
		        Toast.LENGTH_LONG);
		// Centers the toast and halves its default offsets.
		toast.setGravity(Gravity.CENTER, toast.getXOffset() / 2, toast.getYOffset() / 2);
		toast.show();
	}

}
