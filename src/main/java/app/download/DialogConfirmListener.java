/*
 * Dialog click handler for a FileDownloader: a press cancels the shared HTTP client's requests for
 * the context unless the AtomicBoolean is already set, then sets it and calls onFinished if a
 * listener exists.
 */
package app.download;

import android.content.Context;
import android.content.DialogInterface;

import java.util.concurrent.atomic.AtomicBoolean;

public class DialogConfirmListener implements DialogInterface.OnClickListener {

    public final FileDownloader owner;

    public final AtomicBoolean doneFlag;

    public final Context context;

    public final FileDownloader.DownloadListener callback;

    public DialogConfirmListener(FileDownloader _dialogInterface, AtomicBoolean atomicBoolean, Context context, FileDownloader.DownloadListener downloadListener) {
        owner = _dialogInterface;
        doneFlag = atomicBoolean;
        this.context = context;
        callback = downloadListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // An earlier press or any other holder of the same flag can set it first, which skips the
        // cancel.
        if (!doneFlag.get()) {
            ZipClientHolder.initClient(context);
        }
        doneFlag.set(true);
        if (callback != null) {
            callback.onFinished();
        }
    }
}
