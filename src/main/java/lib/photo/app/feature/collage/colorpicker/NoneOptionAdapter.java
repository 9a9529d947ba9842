package lib.photo.app.feature.collage.colorpicker;

/**
 * Listener of a ColorListPicker: told the colour the user moved onto or lifted the finger on.
 */
public interface NoneOptionAdapter {
    /**
     * Can be called several times in one gesture, on each move and on lift.
     */
    void onColorChanged(int color);
}
