package app.editor.overlay.feedback;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Turns the image a picker returned into a file path. A file Uri gives its own path; a content Uri
 * is copied into the cache folder first. The work runs off the UI thread, and the listener is
 * called back on the UI thread with imagePath set.
 */
public class ImagePicker {

    public interface DecodeFileResultCallback {
        void onFileReady();
    }

    public final Context context;
    public DecodeFileResultCallback listener;
    public String imagePath;

    public ImagePicker(Context context) {
        this.context = context;
    }

    public void setListener(DecodeFileResultCallback listener) {
        this.listener = listener;
    }

    /**
     * Takes the result Intent of a pick; the request code does not change how the path is found.
     * An Intent without data is ignored.
     */
    public void handleResult(Intent data, int requestCode) {
        if (data == null || data.getData() == null) {
            return;
        }
        // resolvePath can copy a whole file, so it runs in ResolveTask off the UI thread. The Uri
        // is read once here and passed in.
        new ResolveTask(this).execute(data.getData());
    }

    /**
     * Returns null when the content cannot be read, and then no callback is made.
     */
    public String resolvePath(Uri uri) {
        // A file Uri already names a file on disk, so its path is returned as is and nothing is
        // copied.
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        try {
            InputStream in = context.getContentResolver().openInputStream(uri);
            if (in == null) {
                return null;
            }
            // createTempFile picks a new name for every pick, so an earlier copy in the cache
            // folder is never overwritten. The suffix is ".jpg" whatever the content is.
            File file = File.createTempFile("picked", ".jpg", context.getCacheDir());
            OutputStream out = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            } finally {
                in.close();
                out.close();
            }
            return file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            // On any failure the result is null, and onPostExecute then leaves imagePath alone and
            // makes no callback.
            return null;
        }
    }

    public static class ResolveTask extends AsyncTask<Uri, Void, String> {
        public final ImagePicker picker;

        public ResolveTask(ImagePicker picker) {
            this.picker = picker;
        }

        @Override
        protected String doInBackground(Uri... uris) {
            return picker.resolvePath(uris[0]);
        }

        @Override
        protected void onPostExecute(String path) {
            if (path == null) {
                return;
            }
            // imagePath is set before the listener runs, so onFileReady can read it.
            picker.imagePath = path;
            if (picker.listener != null) {
                picker.listener.onFileReady();
            }
        }
    }
}
