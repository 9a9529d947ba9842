/*
 * Drives the crop tool through ToolHost: a cancel that leaves the photo alone, then two applied
 * fixed-ratio crops in turn, and a cancel followed by two seconds of looper time.
 */
package app.crop.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

import app.blur.editor.ToolHost;
import photoinphoto.pipcamera.blurphoto.R;

/**
 * The crop tool opened in the frame editor on a 200 x 100 photo.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CropFragmentTest {

    @Test
    public void aFixedRatioCropsTheLargestPartOfThatRatio() throws Exception {
        ToolHost host = new ToolHost(ToolHost.plain(200, 100, 0xFF3366CC));
        host.openAndCancel(R.id.button_pip_crop, R.id.button_cancel_action);

        host.open(R.id.button_pip_crop);
        // 1:1
        host.click(R.id.button2);
        host.click(R.id.button_apply_action);
        assertNull(host.tool());
        // The largest 1:1 part of 200 x 100 is 100 x 100, so the width is halved and the height
        // kept.
        assertEquals(100, host.activity.editedBitmap.getWidth());
        assertEquals(100, host.activity.editedBitmap.getHeight());

        host.open(R.id.button_pip_crop);
        // 2:1 of the 100 x 100 square
        host.click(R.id.button3);
        host.click(R.id.button_apply_action);
        // The second crop works on the 100 x 100 result: the widest 2:1 part keeps width 100 and
        // takes height 100 / 2 = 50.
        assertEquals(100, host.activity.editedBitmap.getWidth());
        assertEquals(50, host.activity.editedBitmap.getHeight());
    }

    @Test
    public void closingWithinHalfASecondLeavesNoTaskThatThrows() throws Exception {
        ToolHost host = new ToolHost(ToolHost.plain(200, 100, 0xFF3366CC));
        host.openAndCancel(R.id.button_pip_crop, R.id.button_cancel_action);
        // the crop row's delayed layout tasks come due after the tool has gone
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Had one of those delayed tasks thrown, idleFor would have failed the test before this
        // check; the tool container must also still be empty.
        assertNull(host.tool());
    }
}
