/*
 * After an ad closes, shares the saved image, and optional text, with one named app through a send
 * intent. If the share cannot start, it shows a centered "no app installed" toast instead.
 */
package app.frame.editor.listeners;

import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import com.evrabex.photo.main.activity.SaveAndShareActivity;

import java.io.File;

import app.ads.CloseListener;
import app.photo.util.BitmapRecycler;
import photoinphoto.pipcamera.blurphoto.R;

public class ShareIntentCloseListener implements CloseListener {
    public final SaveAndShareActivity activity;
    public final String text;
    public final String packageName;

    public ShareIntentCloseListener(SaveAndShareActivity activity, String text, String packageName) {
        this.activity = activity;
        this.text = text;
        this.packageName = packageName;
    }

    @Override
    public void onClose() {
        try {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("image/*");
            if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.N){
                // setFlags replaces all flags with the read grant, which lets the receiving app
                // open the content URI on Android 7 and later.
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            // The stream is a URI built by BitmapRecycler for the saved image file, not a raw file
            // path.
            intent.putExtra(Intent.EXTRA_STREAM, BitmapRecycler.getUriForFile(activity, new File(SaveAndShareActivity.getImagePath(activity)), false));
            // TextUtils.isEmpty is true for null and for "", so no text extra is added in either
            // case.
            if (!TextUtils.isEmpty(text)) {
                intent.putExtra(Intent.EXTRA_TEXT, text);
            }
            // Limiting the intent to packageName means that if this app is not installed,
            // startActivity throws and the catch shows the toast.
            intent.setPackage(packageName);
            activity.startActivity(intent);
        } catch (Exception e) {
            Toast toast;
            toast = Toast.makeText(activity, activity.getString(R.string.no_app_install), Toast.LENGTH_LONG);
            // The toast is centered, with half of its default offsets.
            toast.setGravity(Gravity.CENTER, toast.getXOffset() / 2, toast.getYOffset() / 2);
            toast.show();
        }
    }
}
