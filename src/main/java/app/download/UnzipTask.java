/*
 * Extracts a zip archive, password-protected or not, on an AsyncTask background thread and hands
 * the resulting file paths to an UnzipListener on the main thread. execute takes the password, the
 * directory and the archive name in that order, and setCancelFlag must come first because
 * extraction reads the flag. After extraction each file in the directory except .io files gets a
 * .bin extension; null, meaning a missing archive, a cancel or a ZipException, reaches the
 * listener as onError.
 */
package app.download;

import android.os.AsyncTask;

import net.lingala.zip4j.core.ZipFile;
import net.lingala.zip4j.exception.ZipException;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class UnzipTask extends AsyncTask<String, Void, List<String>> {
    public UnzipListener listener;
    public AtomicBoolean cancelFlag;

    public final List<String> extractZip(String password, String path, String targetFilename,
                                         AtomicBoolean cancelFlag) throws ZipException {
        List<String> filenames = new ArrayList<>();
        // The name is appended without a separator, so path must end with one, e.g. "/d/p/" plus
        // "pack.zip".
        File zip = new File(path + targetFilename);
        if (!zip.exists()) {
            return null;
        }
        ZipFile zipFile = new ZipFile(zip);
        // the archive counts as encrypted as soon as one entry is; the password then goes to every
        // encrypted entry, and an empty one throws a NullPointerException
        if (zipFile.isEncrypted()) {
            zipFile.setPassword(password);
        }

        String unzipDirPath = new String(path);
        File inputFiles = new File(unzipDirPath);

        // Checked only before extraction and between files, so a running extractAll is not
        // interrupted.
        if (cancelFlag.get()) {
            return null;
        }
        // Extracts every entry, counting the progress monitor against the sum of the entry sizes.
        zipFile.extractAll(unzipDirPath);
        // Lists the whole directory, so files present before extraction are renamed as well.
        File[] files = inputFiles.listFiles();
        for (int i = 0; i < files.length; i++) {
            if (cancelFlag.get()) {
                return null;
            }
            if (files[i].getName().endsWith(".io")) {
                continue;
            }
            // Cuts the absolute path at its last dot, e.g. /d/p/1.png becomes /d/p/1.bin; if
            // renaming fails, the original path is reported.
            int index_dot = files[i].getAbsolutePath().lastIndexOf('.');
            if (index_dot > 0) {
                String new_filepath = files[i].getAbsolutePath().substring(0, index_dot) + ".bin";
                if (files[i].renameTo(new File(new_filepath))) {
                    filenames.add(new_filepath);
                    continue;
                }
            }
            filenames.add(files[i].getAbsolutePath());
        }
        return filenames;
    }

    @Override
    public List<String> doInBackground(String... strings) {
        final String password = strings[0];
        final String path = strings[1];
        final String targetFilename = strings[2];
        try {
            return extractZip(password, path, targetFilename, cancelFlag);
        } catch (ZipException e) {
            return null;
        }
    }

    public void setListener(UnzipListener listener) {
        this.listener = listener;
    }

    @Override
    public void onPostExecute(List<String> filenames) {
        super.onPostExecute(filenames);
        if (listener != null) {
            if (filenames == null) {
                listener.onError();
            } else {
                listener.onSuccess(filenames);
            }
        }
    }

    public void setCancelFlag(AtomicBoolean cancelFlag) {
        this.cancelFlag = cancelFlag;
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
    }

    public interface UnzipListener {
        void onSuccess(List<String> filename);

        void onError();
    }
}
