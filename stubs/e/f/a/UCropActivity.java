package e.f.a;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The crop screen of the uCrop stand-in (see i_2). It shows the picked image inside a crop frame
 * that covers all of it; dragging a corner resizes the frame and dragging inside moves it. OK
 * writes the framed part as PNG to the destination Uri and returns RESULT_OK with that Uri as the
 * data; Cancel, back, or an image that cannot be read or written returns RESULT_CANCELED.
 */
public class UCropActivity extends Activity {

    private Bitmap image;
    private FrameView frameView;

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

        frameView = new FrameView(this, image);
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
        root.addView(frameView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(buttons, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        setContentView(root);
    }

    private void saveCrop() {
        Uri destination = getIntent().getParcelableExtra(i_2.EXTRA_OUTPUT_URI);
        Rect crop = frameView.getCropRect();
        Bitmap cropped = Bitmap.createBitmap(image, crop.left, crop.top, crop.width(), crop.height());
        // A file Uri is written as a file (the test host cannot open an output descriptor for one).
        try (OutputStream out = "file".equals(destination.getScheme())
                ? new FileOutputStream(destination.getPath())
                : getContentResolver().openOutputStream(destination)) {
            cropped.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        setResult(RESULT_OK, new Intent().setData(destination));
        finish();
    }

    /** The image fitted into the view, with the crop frame over it. */
    static final class FrameView extends View {

        private static final int MOVE = 4;
        private static final int NONE = -1;

        private final Bitmap image;
        private final RectF imageBounds = new RectF();
        private final RectF frame = new RectF();
        private final Paint shadePaint = new Paint();
        private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final float touchSize;
        private float scale;
        private int dragged = NONE;
        private float lastX, lastY;

        FrameView(Context context, Bitmap image) {
            super(context);
            this.image = image;
            touchSize = 24 * context.getResources().getDisplayMetrics().density;
            shadePaint.setColor(0x99000000);
            framePaint.setColor(0xFFFFFFFF);
            framePaint.setStyle(Paint.Style.STROKE);
            framePaint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            super.onSizeChanged(w, h, oldw, oldh);
            scale = Math.min(w / (float) image.getWidth(), h / (float) image.getHeight());
            float left = (w - image.getWidth() * scale) / 2f;
            float top = (h - image.getHeight() * scale) / 2f;
            imageBounds.set(left, top, left + image.getWidth() * scale, top + image.getHeight() * scale);
            frame.set(imageBounds);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawBitmap(image, null, imageBounds, null);
            canvas.drawRect(imageBounds.left, imageBounds.top, imageBounds.right, frame.top, shadePaint);
            canvas.drawRect(imageBounds.left, frame.bottom, imageBounds.right, imageBounds.bottom, shadePaint);
            canvas.drawRect(imageBounds.left, frame.top, frame.left, frame.bottom, shadePaint);
            canvas.drawRect(frame.right, frame.top, imageBounds.right, frame.bottom, shadePaint);
            canvas.drawRect(frame, framePaint);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            float x = event.getX();
            float y = event.getY();
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    dragged = NONE;
                    float[][] corners = {{frame.left, frame.top}, {frame.right, frame.top},
                            {frame.left, frame.bottom}, {frame.right, frame.bottom}};
                    for (int i = 0; i < corners.length; i++) {
                        if (Math.abs(x - corners[i][0]) <= touchSize && Math.abs(y - corners[i][1]) <= touchSize) {
                            dragged = i;
                        }
                    }
                    if (dragged == NONE && frame.contains(x, y)) {
                        dragged = MOVE;
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (dragged == MOVE) {
                        float dx = Math.max(imageBounds.left - frame.left, Math.min(x - lastX, imageBounds.right - frame.right));
                        float dy = Math.max(imageBounds.top - frame.top, Math.min(y - lastY, imageBounds.bottom - frame.bottom));
                        frame.offset(dx, dy);
                    } else if (dragged != NONE) {
                        float min = 2 * touchSize;
                        if (dragged == 0 || dragged == 2) {
                            frame.left = Math.max(imageBounds.left, Math.min(x, frame.right - min));
                        } else {
                            frame.right = Math.min(imageBounds.right, Math.max(x, frame.left + min));
                        }
                        if (dragged == 0 || dragged == 1) {
                            frame.top = Math.max(imageBounds.top, Math.min(y, frame.bottom - min));
                        } else {
                            frame.bottom = Math.min(imageBounds.bottom, Math.max(y, frame.top + min));
                        }
                    }
                    invalidate();
                    break;
                default:
                    dragged = NONE;
                    break;
            }
            lastX = x;
            lastY = y;
            return true;
        }

        /** The frame in the image's own pixels; all of the image before the view is laid out. */
        Rect getCropRect() {
            Rect crop = new Rect(0, 0, image.getWidth(), image.getHeight());
            if (scale > 0) {
                crop.set(Math.round((frame.left - imageBounds.left) / scale),
                        Math.round((frame.top - imageBounds.top) / scale),
                        Math.round((frame.right - imageBounds.left) / scale),
                        Math.round((frame.bottom - imageBounds.top) / scale));
                crop.intersect(0, 0, image.getWidth(), image.getHeight());
            }
            return crop;
        }
    }
}
