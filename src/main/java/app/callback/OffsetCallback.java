/*
 * Callback that reports a changed offset as left and top values.
 */
package app.callback;

public interface OffsetCallback {
    void onOffsetChanged(int left, int top);
}
