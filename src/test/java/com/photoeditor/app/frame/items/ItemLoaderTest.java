package com.photoeditor.app.frame.items;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.support.v7.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.blur.editor.ToolHost;
import photoinphoto.pipcamera.blurphoto.R;

/**
 * The frame editor's effect list on a photo of one colour.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ItemLoaderTest {
    static final int PHOTO = 0xFF3366CC;

    @Test
    public void theShadowEffectTintsThePhotoAndItsIntensitySetsTheShadow() throws Exception {
        ToolHost host = new ToolHost(ToolHost.plain(200, 100, PHOTO));
        host.click(R.id.button_pip_effect);
        RecyclerView list = (RecyclerView) host.activity.findViewById(R.id.rcv_effects);
        // findViewHolderForAdapterPosition gives null for an entry that is not laid out, so the
        // list is scrolled to entry 9 and the main looper is run first.
        list.scrollToPosition(9);
        host.idle();
        // entry 9 is ShadowFilterGroup; it starts at a third of its bar, 33: level 3, a shadow
        // from 0.3 to 3 of the way out
        list.findViewHolderForAdapterPosition(9).itemView.findViewById(R.id.imv_item_sticker_frame).performClick();
        // The wait ends only when currentBitmap is another object than originalBitmap, so a result
        // written into the original bitmap would never end it.
        host.waitFor(() -> host.activity.currentBitmap != host.activity.originalBitmap);
        // the red tint of the photo's luminance, 0.386, in the middle; the corner kept by 0.94
        assertTrue(ToolHost.near(0xFFC52720, host.activity.currentBitmap.getPixel(100, 50), 1));
        assertTrue(ToolHost.near(0xFFB9251E, host.activity.currentBitmap.getPixel(0, 0), 2));

        // 10: level 1, a shadow from 0.1 to 1 that keeps 0.26 of the corner
        host.activity.intensitySeekBar.setProgress(10);
        host.waitFor(() -> ToolHost.near(0xFF330A08, host.activity.currentBitmap.getPixel(0, 0), 2));
        assertTrue(ToolHost.near(0xFFC52720, host.activity.currentBitmap.getPixel(100, 50), 1));
    }
}
