package lib.gesture.core.base;

/**
 * The blur settings of CanvasDispersion: where its blurred crop sits, how far it is blurred, and
 * the colour laid over it.
 */
public class GestureHelper {
    /**
     * All four fields are 0 until the owner sets them.
     */
    public int offsetX;
    public int offsetY;
    public int blurRadius;
    public int color;
}
