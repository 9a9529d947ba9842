package app.callback;

/**
 * A signal with no data: a step is done, or (as the error listener of BitmapUtils' load task) the
 * load failed.
 */
public interface ActionCallback {
    /**
     * Takes no arguments, so a listener that needs a slot or a view has to hold it itself.
     */
    void onAction();
}
