/*
 * Runs UnzipTask against archives written into a temporary folder and records the listener's
 * answers in fields. The helper starts the task, blocks on its result, then drains the main looper
 * so the callbacks land before the asserts.
 */
package app.download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/** The downloaded sticker archive is extracted beside itself, the way DownloadHandler starts it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class UnzipTaskTest {

    /**
     * A new folder tree for each test, deleted afterwards, so archives from one test never reach
     * another.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * JUnit makes a new instance for each test, so these start as null and false; succeeded stays
     * null unless onSuccess ran.
     */
    private List<String> succeeded;
    private boolean failed;

    /** Runs the task as DownloadHandler.onSuccess does and waits for its answer on the main thread. */
    private void unzip(File folder, String fileId) throws Exception {
        UnzipTask task = new UnzipTask();
        task.setCancelFlag(new AtomicBoolean(false));
        task.setListener(new UnzipTask.UnzipListener() {
            @Override
            public void onSuccess(List<String> filenames) {
                succeeded = filenames;
            }

            @Override
            public void onError() {
                failed = true;
            }
        });
        // The three parameters are the string built from ConfigPaths.ENCODED_DATA, the folder path
        // ending in a separator, and the archive name made of the id plus .io.
        task.execute(new String(ConfigPaths.ENCODED_DATA), folder.getAbsolutePath() + File.separator, fileId + ".io");
        // get waits up to 10 seconds for the background work and throws TimeoutException past
        // that; the listener answers on the main thread, hence the idle that follows.
        task.get(10, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void extractsTheEntriesAndRenamesThemToBin() throws Exception {
        File folder = tmp.newFolder("s", "7");
        byte[] sticker = {1, 2, 3, 4, 5};
        byte[] thumb = "thumb".getBytes("UTF-8");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(new File(folder, "7.io")))) {
            zip.putNextEntry(new ZipEntry("sticker_1.png"));
            zip.write(sticker);
            zip.closeEntry();
            zip.putNextEntry(new ZipEntry("thumb.webp"));
            zip.write(thumb);
            zip.closeEntry();
        }

        unzip(folder, "7");

        assertFalse(failed);
        assertEquals(2, succeeded.size());
        // Each entry comes out beside the archive with its extension swapped for .bin and its
        // bytes unchanged; the .png name is gone and the archive itself stays.
        assertArrayEquals(sticker, Files.readAllBytes(new File(folder, "sticker_1.bin").toPath()));
        assertArrayEquals(thumb, Files.readAllBytes(new File(folder, "thumb.bin").toPath()));
        assertFalse(new File(folder, "sticker_1.png").exists());
        assertTrue(new File(folder, "7.io").exists());
    }

    @Test
    public void missingArchiveReportsAnError() throws Exception {
        // No 8.io is written into this folder, so the task has nothing to open.
        unzip(tmp.newFolder("s", "8"), "8");

        assertTrue(failed);
        assertNull(succeeded);
    }
}
