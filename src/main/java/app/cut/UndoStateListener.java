/*
 * Receives whether undo and redo should be enabled; EraserView updates it from onDraw.
 */
package app.cut;

public interface UndoStateListener {

    void onUndoEnabledChanged(boolean enabled);

    void onRedoEnabledChanged(boolean enabled);
}
