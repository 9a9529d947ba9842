/*
 * Click listener that forwards any click on its view to the activity's shareImage; the clicked
 * view is ignored.
 */
package app.velnevia.tasks;

import android.view.View;

import com.evrabex.photo.main.velnevia.activity.VelneViaActivity;

public class VelneViaButtonClickListener implements View.OnClickListener {
    public final VelneViaActivity activity;

    public VelneViaButtonClickListener(VelneViaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.shareImage();
    }
}
