package lib.photo.app.feature.collage.colorpicker;

import android.graphics.Color;

/**
 * The colours a ColorListPicker shows in the layout editor's preview.
 */
public class PhotoPickerActivity {
    /**
     * Static and not final: whatever is stored here is what every picker reads afterwards.
     */
    public static int[] colors = {Color.WHITE, Color.BLACK, Color.RED, Color.YELLOW, Color.GREEN, Color.BLUE};
}
