/*
 * Receives undo and redo requests; EraserView supplies a PathHistoryListener.
 */
package app.cut;

public interface UndoClickListener {
    void onUndoClick();

    void onRedoClick();
}
