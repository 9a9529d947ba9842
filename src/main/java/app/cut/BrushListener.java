/*
 * Reports progress changes and the start and end of tracking, with the final value.
 */
package app.cut;

public interface BrushListener {
    void onProgressChanged( int progress);

    void onStartTracking();

    void onStopTracking(int progress);
}
