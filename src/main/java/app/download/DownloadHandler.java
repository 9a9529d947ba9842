/*
 * Response handler for the archive request started by FileDownloader: the response is written to
 * the archive file given to the constructor, and on success an UnzipTask extracts it, holding the
 * same cancel flag that the progress dialog's cancel button sets. On failure it notifies the
 * listener, shows a toast and dismisses the dialog; progress callbacks update the dialog's bar and
 * text.
 */
package app.download;

import android.content.Context;
import android.widget.Toast;

import java.io.File;
import java.util.concurrent.atomic.AtomicBoolean;

import app.editor.overlay.DownloadProgressDialog;
import app.photo.util.BitmapRecycler;
import photoinphoto.pipcamera.blurphoto.R;

public class DownloadHandler extends com.loopj.android.http.FileAsyncHttpResponseHandler {

    public final FileDownloader downloader;
    public final DownloadProgressDialog progressDialog;
    public final AtomicBoolean cancelled;
    public final FileDownloader.DownloadListener listener;
    public final File outputDir;
    public final Context context;
    public final String fileId;

    public DownloadHandler(
            FileDownloader downloader,
            File archiveFile,
            DownloadProgressDialog progressDialog,
            AtomicBoolean cancelled,
            FileDownloader.DownloadListener listener,
            File outputDir,
            Context context,
            String fileId
    ) {
        super(archiveFile);
        this.downloader = downloader;
        this.progressDialog = progressDialog;
        this.cancelled = cancelled;
        this.listener = listener;
        this.outputDir = outputDir;
        this.context = context;
        this.fileId = fileId;
    }

    // === Extract the downloaded archive into its folder ===
    @Override
    public void onSuccess(int statusCode, cz.msebera.android.httpclient.Header[] headers, File file) {
        String path = file.getAbsolutePath();
        // This local outputDir is the downloaded file's folder with a trailing separator, so
        // "/x/f/abc/abc.io" gives "/x/f/abc/"; it shadows the field of the same name.
        String outputDir = path.substring(0, path.lastIndexOf(File.separator) + 1);

        UnzipTask unzipTask = new UnzipTask();
        unzipTask.setCancelFlag(cancelled);
        unzipTask.setListener(new UnzipCallback(this, outputDir));
        // The task gets ENCODED_DATA as a string, the extraction folder and the archive name
        // fileId + ".io"; UnzipCallback receives the same folder.
        unzipTask.execute(new String(ConfigPaths.ENCODED_DATA), outputDir, fileId + ".io");
    }

    // === Handle failure ===
    @Override
    public void onFailure(int statusCode, cz.msebera.android.httpclient.Header[] headers, Throwable error, File response) {
        if (listener != null) {
            listener.onFailed();
        }
        if (context != null) {
            Toast.makeText(context, R.string.download_failure, Toast.LENGTH_SHORT).show();
        }
        // A dismiss that throws IllegalArgumentException is ignored, so failure handling ends
        // quietly after the listener and toast have run.
        try {
            progressDialog.dismiss();
        } catch (IllegalArgumentException ignored) {
        }
    }

    // === Update progress ===
    @Override
    public void onProgress(long bytesRead, long totalSize) {
        // Percent is bytesRead * 100 / totalSize, so 512 of 2048 gives 25; a zero or unknown total
        // skips the bar, but the text is still formatted.
        if (totalSize > 0) {
            progressDialog.setProgress((int) ((bytesRead * 100f) / totalSize));
        }
        String progress = BitmapRecycler.formatProgress(bytesRead, totalSize);
        progressDialog.setProgressFormat(progress);
    }

}
