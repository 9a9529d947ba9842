/*
 * Dialog button handler that calls openStore on the activity, cancels the dialog, and finishes the
 * activity only if finishAfter was true at construction.
 */
package app.main;

import android.content.DialogInterface;

import com.evrabex.photo.main.MainActivity;

public class FinishClickListener implements DialogInterface.OnClickListener {

    public final MainActivity activity;

    public final boolean finishAfter;

    public FinishClickListener(MainActivity activity, boolean finishAfter) {
        this.activity = activity;
        this.finishAfter = finishAfter;
    }

    @Override
    public void onClick(DialogInterface dialog, int i) {
        activity.openStore();
        dialog.cancel();
        if (finishAfter) {
            activity.finish();
        }
    }


}
