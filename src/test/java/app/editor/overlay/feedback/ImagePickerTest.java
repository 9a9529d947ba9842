/*
 * Checks ImagePicker.handleResult for two kinds of URI: a content URI is copied into a file whose
 * bytes match the source, while a file URI reports its own path. pickAndWait polls because the
 * result may arrive from another thread; it sleeps 10 ms and drains the main looper up to 200
 * times, about two seconds, until the listener has counted a call.
 */
package app.editor.overlay.feedback;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;

/** A picked image reaches the listener as a readable file path. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ImagePickerTest {

    /**
     * Counts onFileReady calls; JUnit makes a new test instance for each method, so the count
     * starts at zero in each test.
     */
    private int calls;

    private ImagePicker pickAndWait(Uri uri) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ImagePicker picker = new ImagePicker(app);
        picker.setListener(new ImagePicker.DecodeFileResultCallback() {
            @Override
            public void onFileReady() {
                calls++;
            }
        });
        picker.handleResult(new Intent().setData(uri), 0);
        // The loop stops as soon as a call is counted, so the assertions below also catch a
        // second, late callback only if it arrived by then.
        for (int i = 0; i < 200 && calls == 0; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return picker;
    }

    @Test
    public void contentUriIsCopiedToAFileAndCalledBack() throws Exception {
        // The bytes need not form a valid image, because the test only compares them with the
        // copy.
        byte[] image = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};
        Uri uri = Uri.parse("content://media/external/images/media/7");
        // The shadow resolver serves these bytes when the picker opens this URI.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(image));
        ImagePicker picker = pickAndWait(uri);
        // Exactly one callback is expected for one result.
        assertEquals(1, calls);
        File file = new File(picker.imagePath);
        assertTrue(file.isFile());
        assertArrayEquals(image, Files.readAllBytes(file.toPath()));
    }

    @Test
    public void fileUriGivesItsOwnPath() throws Exception {
        ImagePicker picker = pickAndWait(Uri.fromFile(new File("/sdcard/DCIM/photo.jpg")));
        assertEquals(1, calls);
        assertEquals("/sdcard/DCIM/photo.jpg", picker.imagePath);
    }
}
