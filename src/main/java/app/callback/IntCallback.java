/*
 * Callback that reports a single selected position as an int.
 */
package app.callback;

public interface IntCallback {
    void onIndexSelected(int itemIndex);
}
