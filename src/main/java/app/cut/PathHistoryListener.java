/*
 * Undo and redo for the eraser view, working on either its restore lists or its erase lists
 * depending on restore mode. Each history list is treated as a prefix of its full list: undo drops
 * the last history entry, and redo appends the full list's element at the history's current size.
 * The view is redrawn after each change.
 */
package app.cut;

import java.util.List;

public class PathHistoryListener implements UndoClickListener {

  public final EraserView owner;

  public PathHistoryListener(EraserView owner) {
    this.owner = owner;
  }

  @Override
  public void onUndoClick() {
    if (EraserView.isRestoreMode(owner)) {
      // Undo on an empty history only redraws.
      if (owner.restoreHistory.size() > 0)
        owner.restoreHistory.remove(owner.restoreHistory.size() - 1);
    } else {
      if (owner.pathHistory.size() > 0)
        owner.pathHistory.remove(owner.pathHistory.size() - 1);
    }
    owner.invalidate();
  }

  @Override
  public void onRedoClick() {
    List paths;
    List pathHistory;
    if (EraserView.isRestoreMode(owner)) {
      paths = owner.restorePaths2;
      pathHistory = owner.restoreHistory;
    } else {
      paths = owner.paths;
      pathHistory = owner.pathHistory;
    }
    // Expects the history to be shorter than the full list; otherwise get throws
    // IndexOutOfBoundsException.
    pathHistory.add(paths.get(pathHistory.size()));
    owner.invalidate();
  }
}
