/*
 * Starts a two-part download for one item while a progress dialog with a cancel button is shown: a
 * request for encodedUrl is handled by ZipProgressListener with an output folder derived from
 * fileId, and a request for dataUrl is handled by DownloadHandler, which extracts the archive. The
 * cancel button and DownloadHandler share one AtomicBoolean, and DownloadListener reports success,
 * failure and completion to the caller.
 */
package app.download;

import android.content.Context;

import java.io.File;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import app.editor.overlay.DownloadProgressDialog;
import app.photo.util.BitmapRecycler;

public class FileDownloader {

    public Context context;

    public FileDownloader(Context context) {
        this.context = context;
    }

    public void download(
            Context activityContext,
            String encodedUrl,
            String dataUrl,
            String message,
            String fileId,
            DownloadListener listener,
            boolean isStamp
    ) {

        // === Build file structure path ===
        String folder = isStamp ? "/f/" : "/s/";
        // isStamp picks the "/f/" subfolder, otherwise "/s/"; the archive path adds fileId as a
        // further folder, so fileId "abc" with isStamp gives abc.io under /f/abc, resolved with
        // the constructor's context.
        File archiveFile = BitmapRecycler.getFile(fileId + ".io", context, folder + fileId, "");

        AtomicBoolean cancelRequested = new AtomicBoolean(false);

        // Returns before any dialog or request when no archive path is available or its folder
        // does not exist, and the listener then receives no callback.
        if (archiveFile == null || !archiveFile.getParentFile().isDirectory()) return;

        File outputFolder = BitmapRecycler.getFile(
                ConfigPaths.getDataFileName(fileId),
                activityContext,
                folder,
                ""
        );

        // === Setup progress dialog ===
        DownloadProgressDialog progressDialog = new DownloadProgressDialog(activityContext);
        progressDialog.setMessageText(message);
        progressDialog.setProgress(0);
        // cancelRequested is shared with DownloadHandler, which passes it on to the UnzipTask.
        progressDialog.setCancelButton(new DialogConfirmListener(this, cancelRequested, activityContext, listener));
        progressDialog.show();

        // === Download data file ===
        ZipClientHolder.downloadTo(activityContext, encodedUrl, null, new ZipProgressListener(this, outputFolder));

        // === Download archive and extract it ===
        ZipClientHolder.downloadTo(activityContext, dataUrl, null, new DownloadHandler(
                this,
                archiveFile,
                progressDialog,
                cancelRequested,
                listener,
                outputFolder,
                activityContext,
                fileId
        ));
    }

    public interface DownloadListener {
        void onSucceeded(List<String> filePaths);
        void onFailed();
        void onFinished();
    }



}
