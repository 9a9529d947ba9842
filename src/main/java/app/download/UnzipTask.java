package app.download;

import android.os.AsyncTask;

import d.a.a.e.k_2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class UnzipTask extends AsyncTask<String, Void, List<String>> {
    public UnzipListener listener;
    public AtomicBoolean cancelFlag;

    /**
     * Returns null if the archive is missing or cancelFlag is set. Otherwise it returns the
     * absolute paths of the files found in path, with extensions other than .io changed to .bin.
     */
    public final List<String> extractZip(String password, String path, String targetFilename,
                                         AtomicBoolean cancelFlag) throws d.a.a.c.a_2 {
        List<String> filenames = new ArrayList<>();
        // path is joined straight onto targetFilename, so path has to end with a separator.
        File zip = new File(path + targetFilename);
        if (!zip.exists()) {
            return null;
        }
        d.a.a.a.b_2 zipFile = new d.a.a.a.b_2(zip);
        if (zipFile.c == null) {
            zipFile.a();
            if (zipFile.c == null) {
                throw new d.a.a.c.a_2("Zip Model is null");
            }
        }
        d.a.a.e.b_2 directory = zipFile.c.a;
        if (directory == null || directory.a == null) {
            throw new d.a.a.c.a_2("invalid zip file");
        }
        ArrayList headers = directory.a;
        // the archive counts as encrypted as soon as one entry is
        for (int i = 0; i < headers.size(); i++) {
            d.a.a.e.e_2 header = (d.a.a.e.e_2) headers.get(i);
            if (header != null && header.m) {
                zipFile.d_4 = true;
                break;
            }
        }
        if (zipFile.d_4) {
            // Once any entry is encrypted, the password must pass the library's string check or a
            // NullPointerException is thrown.
            if (!d.a.a.g.d_2.b(password)) {
                throw new NullPointerException();
            }
            char[] passwords = password.toCharArray();
            if (zipFile.c == null) {
                zipFile.a();
                if (zipFile.c == null) {
                    throw new d.a.a.c.a_2("Zip Model is null");
                }
            }
            d.a.a.e.b_2 endRecord = zipFile.c.a;
            if (endRecord == null || endRecord.a == null) {
                throw new d.a.a.c.a_2("invalid zip file");
            }
            for (int a = 0; a < zipFile.c.a.a.size(); ++a) {
                if (zipFile.c.a.a.get(a) != null && ((d.a.a.e.e_2) zipFile.c.a.a.get(a)).m) {
                    ((d.a.a.e.e_2) zipFile.c.a.a.get(a)).o = passwords;
                }
            }
        }

        String unzipDirPath = new String(path);
        File inputFiles = new File(unzipDirPath);

        // Cancellation is checked before extraction and again for each file afterwards, but not
        // while extraction is in progress.
        if (cancelFlag.get()) {
            return null;
        }
        int unzipMode = 1;
        if (!d.a.a.g.d_2.b(unzipDirPath)) throw new d.a.a.c.a_2("output path is null or invalid");
        if (!d.a.a.g.d_2.b(unzipDirPath)) {
            throw new d.a.a.c.a_2(new NullPointerException("output path is null"));
        }
        File outPath = new File(unzipDirPath);
        if (outPath.exists()) {
            if (!outPath.isDirectory()) {
                throw new d.a.a.c.a_2("output folder is not valid");
            }
            if (!outPath.canWrite()) {
                throw new d.a.a.c.a_2("no write access to output folder");
            }

        } else {
            try {
                outPath.mkdirs();
                if (!outPath.isDirectory()) {
                    throw new d.a.a.c.a_2("output folder is not valid");
                }
                if (!outPath.canWrite()) {
                    throw new d.a.a.c.a_2("no write access to destination folder");
                }

            } catch (Exception e) {
                throw new d.a.a.c.a_2("Cannot create destination folder");
            }
        }
        if (zipFile.c == null) {
            zipFile.a();
        }
        k_2 zipModel1 = zipFile.c;
        if (zipModel1 == null) {
            throw new d.a.a.c.a_2("Internal error occurred when extracting zip file");
        } else if (zipFile.e.a == 1) {
            throw new d.a.a.c.a_2("invalid operation - Zip4j is in busy state");
        } else {
            d.a.a.g.b_2 centralDirectory = new d.a.a.g.b_2(zipModel1);
            d.a.a.f.a_2 progressMonitor = zipFile.e;
            boolean runInThread = zipFile.f;

            // The expected total is the sum of every entry's size, using the zip64 value when its
            // second field is positive, and it is what the progress monitor counts against.
            long totalWork = 0L;
            d.a.a.e.b_2 cd = centralDirectory.a.a;
            if (cd != null && cd.a != null) {
                ArrayList fileHeaders = cd.a;
                progressMonitor.a(unzipMode);

                for (int headerItr = 0; headerItr < fileHeaders.size(); ++headerItr) {
                    d.a.a.e.e_2 outputFile = (d.a.a.e.e_2) fileHeaders.get(headerItr);
                    d.a.a.e.j_2 zip64ExtendedInfo = outputFile.p;
                    long outputFile1;
                    if (zip64ExtendedInfo != null && zip64ExtendedInfo.b > 0L) {
                        outputFile1 = zip64ExtendedInfo.a;
                    } else {
                        outputFile1 = outputFile.e;
                    }

                    totalWork += outputFile1;
                }

                progressMonitor.b = totalWork;
                progressMonitor.a = 1;
                if (!runInThread) {
                    centralDirectory.a(fileHeaders, null, progressMonitor, unzipDirPath);
                } else {
                    Thread thread = new d.a.a.g.a_2(centralDirectory, "Zip4j", fileHeaders, progressMonitor, unzipDirPath);
                    thread.start();
                }

                // All files in the output folder are listed, including files that were there
                // before this archive.
                File[] files = inputFiles.listFiles();
                for (int i = 0; i < files.length; i++) {
                    if (cancelFlag.get()) {
                        return null;
                    }
                    if (files[i].getName().endsWith(".io")) {
                        continue;
                    }
                    int index_dot = files[i].getAbsolutePath().lastIndexOf('.');
                    if (index_dot > 0) {
                        String new_filepath = files[i].getAbsolutePath().substring(0, index_dot) + ".bin";
                        files[i].renameTo(new File(new_filepath));
                    }
                    filenames.add(files[i].getAbsolutePath());
                }
                return filenames;
            } else {
                throw new d.a.a.c.a_2("invalid central directory in zipModel");
            }
        }

    }

    @Override
    public List<String> doInBackground(String... strings) {
        final String password = strings[0];
        final String path = strings[1];
        final String targetFilename = strings[2];
        try {
            return extractZip(password, path, targetFilename, cancelFlag);
        } catch (d.a.a.c.a_2 e) {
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
