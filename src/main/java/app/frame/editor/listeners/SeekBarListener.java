/*
 * Routes seek bar changes in the frame editor, by bar id, to the selected sticker or to the editor
 * view's paints. Sticker opacity and blur follow every progress change. Background and foreground
 * alpha, motion blur and zoom blur are applied only when the finger lifts. Sticker changes are
 * skipped when no sticker is selected.
 */
package app.frame.editor.listeners;

import android.widget.SeekBar;

import com.evrabex.photo.main.activity.FrameEditorActivity;

import app.photo.util.BitmapRecycler;

import photoinphoto.pipcamera.blurphoto.R;

public class SeekBarListener implements SeekBar.OnSeekBarChangeListener {

    public final FrameEditorActivity editor;

    public SeekBarListener(FrameEditorActivity editor) {
        this.editor = editor;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // fromUser is ignored, so programmatic setProgress calls also change the sticker.
        if (seekBar.getId() == R.id.seekbar_sticker_opacity) {
            if (FrameEditorActivity.getSelectedSticker(editor) != null) FrameEditorActivity.getSelectedSticker(editor).setBitmapAlpha(progress);
        }
        // sticker blur effect
        else if (seekBar.getId() == R.id.seekbar_sticker_blur) {

            if (FrameEditorActivity.getSelectedSticker(editor) != null) {
                // BitmapRecycler maps the progress to a radius, and the int cast drops any
                // fraction.
                int blur = (int) BitmapRecycler.progressToRadius(progress);
                FrameEditorActivity.getSelectedSticker(editor).setBlurSticker(blur);
            }
        }


    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // ignore
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Ids not matched below fall through with no effect.
        int id = seekBar.getId();
        int alpha = seekBar.getProgress();

        // background and foreground alpha
        if (id == R.id.skb_pip_background) {
            // The progress is used unscaled as the Paint alpha, which Android takes in the range 0
            // to 255.
            editor.editorView.backgroundPaint.setAlpha(alpha);
            editor.editorView.postInvalidate();
        } else if (id == R.id.skb_pip_foreground) {
            editor.editorView.foregroundPaint.setAlpha(alpha);
            editor.editorView.postInvalidate();
        }

        else if (id == R.id.pip_blur_seek_bar) { return;
        }

        // sticker motion blur effect
        else if (id == R.id.seekbar_sticker_motion_blur_distance ||
                id == R.id.seekbar_sticker_motion_blur_angle) {

            // Either bar reapplies both values, read from the activity's two motion blur bars, so
            // distance and angle always change as a pair. Dividing by 1.0f only converts the int
            // progress to float.
            if (FrameEditorActivity.getSelectedSticker(editor) != null) {
                float mb = (float) FrameEditorActivity.getMotionBlurFirstSeekBar(editor).getProgress() / 1.0f;
                float aa = (float) FrameEditorActivity.getMotionBlurSecondSeekBar(editor).getProgress() / 1.0f;
                FrameEditorActivity.getSelectedSticker(editor).setMotionBlur(mb, aa);
            }
        }

        // zoom blur effect
        else if (id == R.id.seekbar_sticker_focal_zoom_vertical ||
                id == R.id.seekbar_sticker_focal_zoom_horizontal) {
            // As with motion blur, both zoom bars are read on each release and passed on as raw
            // int progress.
            if (FrameEditorActivity.getSelectedSticker(editor) != null)
                FrameEditorActivity.getSelectedSticker(editor).setZoomBlur(FrameEditorActivity.getFocalZoomFirstSeekBar(editor).getProgress(), FrameEditorActivity.getFocalZoomSecondSeekBar(editor).getProgress());
        }

    }
}
