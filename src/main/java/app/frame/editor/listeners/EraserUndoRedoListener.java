package app.frame.editor.listeners;

import com.evrabex.photo.main.activity.CollageArtActivity;

import app.eraser.EraserView;
import photoinphoto.pipcamera.blurphoto.R;

/**
 * Enables or disables the eraser buttons as undo and redo change the history.
 */
public class EraserUndoRedoListener implements EraserView.UndoRedoListener {
    public final CollageArtActivity activity;

    public EraserUndoRedoListener(CollageArtActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRedoPerformed() {
        // The callback named for redo enables the redo button; the one named for an empty undo
        // stack disables it.
        activity.findViewById(R.id.btn_eraser_redo).setEnabled(true);
    }

    @Override
    public void onUndoStackEmpty() {
        activity.findViewById(R.id.btn_eraser_redo).setEnabled(false);
    }

    @Override
    public void onUndoPerformed() {
        // The callback named for undo enables the undo button; the one named for an empty redo
        // stack disables it.
        activity.findViewById(R.id.btn_eraser_undo).setEnabled(true);
    }

    @Override
    public void onRedoStackEmpty() {
        activity.findViewById(R.id.btn_eraser_undo).setEnabled(false);
    }
}
