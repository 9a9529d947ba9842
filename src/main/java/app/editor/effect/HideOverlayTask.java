/*
 * Runs on the image view's thread after ApplyEffectTask. It hides the loading view and unlocks
 * input before calling onEffectApplied, so that call sees input already unlocked.
 */
package app.editor.effect;

import android.view.View;

public class HideOverlayTask implements Runnable {
    public final ApplyEffectTask task;

    public HideOverlayTask(ApplyEffectTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        ImageEditor.getHostActivity(task.editor).loadingView.setVisibility(View.GONE);
        ImageEditor.getHostActivity(task.editor).inputLocked = false;
        ImageEditor.onEffectApplied(task.editor);
    }
}
