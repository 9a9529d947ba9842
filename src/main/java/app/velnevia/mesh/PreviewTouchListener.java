/*
 * Shows a before/after comparison while the view is held. On press the editor's image view shows
 * its alternate bitmap, and on release or cancel it shows the original bitmap again. Every event
 * is reported as consumed, so moves and other actions are swallowed without any change.
 */
package app.velnevia.mesh;

import android.graphics.Bitmap;
import android.support.v7.widget.AppCompatImageView;
import android.view.MotionEvent;
import android.view.View;

public class PreviewTouchListener implements View.OnTouchListener {

    public final HipsEditor editor;

    public PreviewTouchListener(HipsEditor editor) {
        this.editor = editor;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        AppCompatImageView imageView;
        Bitmap bitmap;
        switch ( event.getAction() ) {
            case MotionEvent.ACTION_DOWN:
                imageView = HipsEditor.getImageView(editor);
                bitmap = HipsEditor.getAlternateBitmap(editor);
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                imageView = HipsEditor.getImageView(editor);
                bitmap = HipsEditor.getOriginalBitmap(editor);
                break;
            default:
                return true;
        }
        imageView.setImageBitmap(bitmap);
        return true;
    }

}
