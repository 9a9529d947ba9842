package app.callback;

/**
 * Callback that pass two int values
 */
public interface IntPairCallback {
    /**
     * Reports a new size as width first, then height.
     */
    void onSizeChanged(int width, int height);
}
