/*
 * getWatermarks builds a new mutable list on each call, holding a single StickerInfo for the
 * watermark2 drawable.
 */
package app.watermark;

import android.content.Context;

import app.eraser.StickerInfo;

import java.util.ArrayList;
import java.util.List;

import photoinphoto.pipcamera.blurphoto.R;

public class WatermarkProvider {
    public static final int[] watermarkDrawables = new int[]{ R.drawable.watermarktext1 };

    public static List<StickerInfo> getWatermarks(Context context) {
        ArrayList list = new ArrayList();

        list.add(new StickerInfo(R.drawable.watermark2));
        return list;
    }
}
