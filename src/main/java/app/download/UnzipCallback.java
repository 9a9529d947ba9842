/*
 * Finishes an UnzipTask run for a DownloadHandler: it reports the outcome to the handler's
 * listener and tries to dismiss the progress dialog after either result. An error during a
 * cancelled download passes outputDir and path to BitmapRecycler.deleteFiles and counts as
 * finished; otherwise failure is reported with a toast.
 */
package app.download;

import android.widget.Toast;

import java.util.List;

import app.photo.util.BitmapRecycler;
import photoinphoto.pipcamera.blurphoto.R;

public class UnzipCallback implements UnzipTask.UnzipListener {

    public final DownloadHandler session;

    public final String path;

    public UnzipCallback(DownloadHandler _handler, String str) {
        session = _handler;
        path = str;
    }

    @Override
    public void onError() {
        if (session.cancelled.get()) {
            BitmapRecycler.deleteFiles(session.outputDir, path);
            if (session.listener != null) {
                session.listener.onFinished();
            }
        } else {
            if (session.listener != null) {
                session.listener.onFailed();
            }
            if (session.context != null) {
                Toast.makeText(session.context, R.string.download_failure, Toast.LENGTH_SHORT).show();
            }
        }
        // dismiss throws IllegalArgumentException when the dialog's window is already detached;
        // that case is ignored.
        try {
            session.progressDialog.dismiss();
        } catch (IllegalArgumentException e) {
        }
    }

    @Override
    public void onSuccess(List<String> filenames) {
        if (session.listener != null) {
            // Without a listener nothing is reported and no toast appears; a null list reports
            // failure.
            if (filenames == null) {
                session.listener.onFailed();
            } else {
                if (session.downloader.context != null) {
                    Toast.makeText(session.downloader.context, session.downloader.context.getString(R.string.download_completed), Toast.LENGTH_SHORT)
                            .show();
                }
                session.listener.onSucceeded(filenames);
            }
        }
        try {
            session.progressDialog.dismiss();
        } catch (IllegalArgumentException e) {
        }
    }
}
