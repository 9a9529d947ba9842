/*
 * Saves an HTTP response into the File passed to the constructor through loopj's
 * FileAsyncHttpResponseHandler and keeps the FileDownloader that created it; the success and
 * failure overrides add no action.
 */
package app.download;

import java.io.File;

public class ZipProgressListener extends com.loopj.android.http.FileAsyncHttpResponseHandler {

    public final FileDownloader owner;

    public ZipProgressListener(FileDownloader _super , File file) {
        super(file);
        owner = _super;
    }

    @Override
    public void onSuccess(int statusCode, cz.msebera.android.httpclient.Header[] headers, File file) {
    }

    @Override
    public void onFailure(int statusCode, cz.msebera.android.httpclient.Header[] headers, Throwable throwable, File extractedFile2) {
    }


}
