package app.frame.editor.listeners;

import com.evrabex.photo.main.activity.CollageArtActivity;

import app.eraser.EraserView;
import photoinphoto.pipcamera.blurphoto.R;

/**
 * Enables the undo or redo button when there is a stroke to take back or to bring back, and
 * disables it when its stack is empty.
 */
public class EraserUndoRedoListener implements EraserView.UndoRedoListener {
    public final CollageArtActivity activity;

    public EraserUndoRedoListener(CollageArtActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRedoPerformed() {
        activity.findViewById(R.id.btn_eraser_redo).setEnabled(true);
    }

    @Override
    public void onUndoStackEmpty() {
        activity.findViewById(R.id.btn_eraser_undo).setEnabled(false);
    }

    @Override
    public void onUndoPerformed() {
        activity.findViewById(R.id.btn_eraser_undo).setEnabled(true);
    }

    @Override
    public void onRedoStackEmpty() {
        activity.findViewById(R.id.btn_eraser_redo).setEnabled(false);
    }
}
