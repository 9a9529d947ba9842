/*
 * Shows the image whose path arrives in the imagePath extra and wraps that path in a single
 * PhotoItem built with the file's EXIF orientation. When the intent has no extras at all, it shows
 * the launcher icon decoded at reduced size instead. The twitter_message extra is stored in a
 * field, and imageItems holds the one PhotoItem.
 */
package com.evrabex.photo.main.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

import app.photo.model.PhotoItem;
import app.drarotra.DebugLog;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import photoinphoto.pipcamera.blurphoto.R;

public class SaveActivity extends AppCompatActivity {

    public String imagePath;
    public String twitterMessage;
    public ArrayList<PhotoItem> imageItems;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_save);
        final ImageView imageView = (ImageView) findViewById(R.id.imvSaveImage);
        Bundle extras = getIntent().getExtras();
        Bitmap bitmap;
        if (extras != null) {
            imagePath = extras.getString("imagePath");
            // A bundle without imagePath closes the screen at once, and nothing below runs.
            if (imagePath == null) {
                finish();
                return;
            }
            twitterMessage = extras.getString("twitter_message");
            File imgFile = new  File(imagePath);
            // The bitmap is decoded only for an existing file; decodeFile returns null for
            // unreadable data, which leaves the view with no image.
            if (imgFile.exists()) {
                DebugLog.logDebug(imgFile.getAbsolutePath());
                bitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
                imageView.setImageBitmap(bitmap);
            }
            // Stays ORIENTATION_UNDEFINED when reading EXIF fails, so the PhotoItem is still built
            // after an IOException.
            int orientation = ExifInterface.ORIENTATION_UNDEFINED;
            final ExifInterface exifInterface;
            try {
                exifInterface = new ExifInterface(imagePath);
                orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
            } catch (IOException e) {
                e.printStackTrace();
            }
            imageItems = new ArrayList<>();
            final PhotoItem photoItem = new PhotoItem(this, orientation, imagePath);
            imageItems.add(photoItem);
        } else {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // inSampleSize 4 decodes a quarter of the width and height; for example a 192x192 icon
            // becomes 48x48, one sixteenth of the pixels.
            options.inSampleSize = 4;
            bitmap = BitmapFactory.decodeResource(getResources(),
                    R.mipmap.ic_launcher, options);
            // decodeResource returns null when the resource cannot be decoded as a bitmap, so the
            // view is left unchanged then.
            if (bitmap != null) {
                imageView.setImageBitmap(bitmap);
            }
        }
    }
}
