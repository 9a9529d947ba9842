package app.download;

import java.io.File;

/**
 * A file download response handler whose success and failure callbacks do nothing.
 */
public class ZipProgressListener extends e.d.a.a.h_2 {

    public final FileDownloader owner;

    public ZipProgressListener(FileDownloader _super , File file) {
        super(file);
        owner = _super;
    }

    @Override
    public void a(int statusCode, f.a.a.a.e_2[] headers, File file) {
    }

    @Override
    public void a(int statusCode, f.a.a.a.e_2[] headers, Throwable throwable, File extractedFile2) {
    }


}
