package app.frame.editor.listeners;

import com.evrabex.photo.main.activity.FrameEditorActivity;

import app.eraser.EraserView;

import photoinphoto.pipcamera.blurphoto.R;

/**
 * Enables the undo or redo button when there is a stroke to take back or to bring back, and
 * disables it when its stack is empty.
 */
public class EraserHistoryListener implements EraserView.UndoRedoListener {

    public final FrameEditorActivity editor;

    public EraserHistoryListener(FrameEditorActivity editor) {
        this.editor = editor;
    }

    @Override
    public void onRedoPerformed() {
        editor.findViewById(R.id.btn_eraser_redo).setEnabled(true);
    }

    @Override
    public void onUndoStackEmpty() {
        editor.findViewById(R.id.btn_eraser_undo).setEnabled(false);
    }

    @Override
    public void onUndoPerformed() {
        editor.findViewById(R.id.btn_eraser_undo).setEnabled(true);
    }

    @Override
    public void onRedoStackEmpty() {
        editor.findViewById(R.id.btn_eraser_redo).setEnabled(false);
    }
}
