package e.f.a;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.io.InputStream;
import java.io.OutputStream;

import app.crop.fragment.CropView;

/**
 * The crop screen of the uCrop stand-in (see i_2). It shows the picked image in the app's own free
 * crop view (CropView), whose frame covers all of it at first; dragging an edge or a corner resizes
 * the frame and dragging inside moves it. OK
 * writes the framed part as PNG to the destination Uri and returns RESULT_OK with that Uri as the
 * data; Cancel, back, or an image that cannot be read or written returns RESULT_CANCELED.
 */
public class UCropActivity extends Activity {

    private Bitmap image;
    private CropView cropView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Uri source = intent.getParcelableExtra(i_2.EXTRA_INPUT_URI);
        try (InputStream in = getContentResolver().openInputStream(source)) {
            image = BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            image = null;
        }
        if (image == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        // As uCrop, the photo is shown and cropped turned as its EXIF orientation says (a camera's JPEG).
        try (InputStream in = getContentResolver().openInputStream(source)) {
            int orientation = new ExifInterface(in).getAttributeInt(ExifInterface.TAG_ORIENTATION, 1);
            Matrix turn = new Matrix();
            turn.postRotate(orientation == 6 ? 90 : orientation == 3 ? 180 : orientation == 8 ? 270 : 0);
            image = Bitmap.createBitmap(image, 0, 0, image.getWidth(), image.getHeight(), turn, true);
        } catch (Exception e) {
            // no readable EXIF data: the photo stays as decoded
        }
        if (intent.hasExtra(i_2.EXTRA_STATUS_BAR_COLOR) && Build.VERSION.SDK_INT >= 21) {
            getWindow().setStatusBarColor(intent.getIntExtra(i_2.EXTRA_STATUS_BAR_COLOR, 0));
        }

        DisplayMetrics metrics = getResources().getDisplayMetrics();
        cropView = new CropView(this, null, metrics.widthPixels, metrics.heightPixels, image, 1);
        FrameLayout cropArea = new FrameLayout(this);
        cropArea.addView(cropView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        Button cancel = new Button(this);
        cancel.setText(android.R.string.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });
        Button ok = new Button(this);
        ok.setText(android.R.string.ok);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveCrop();
            }
        });
        LinearLayout buttons = new LinearLayout(this);
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(ok, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(cropArea, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(buttons, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        setContentView(root);
    }

    private void saveCrop() {
        Uri destination = getIntent().getParcelableExtra(i_2.EXTRA_OUTPUT_URI);
        Rect crop = new Rect(cropView.getLeftPos(), cropView.getTopPos(), cropView.getRightPos(), cropView.getBottomPos());
        crop.intersect(0, 0, image.getWidth(), image.getHeight());
        Bitmap cropped = Bitmap.createBitmap(image, crop.left, crop.top, crop.width(), crop.height());
        try (OutputStream out = getContentResolver().openOutputStream(destination)) {
            // Always PNG at full quality, unlike uCrop, whose default output is JPEG.
            cropped.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            // A failed write gives RESULT_CANCELED, unlike uCrop, which returns its own error
            // result with the error.
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        // Sets only the data Uri, unlike uCrop, which returns the output Uri and the crop's size
        // as extras.
        setResult(RESULT_OK, new Intent().setData(destination));
        finish();
    }
}
