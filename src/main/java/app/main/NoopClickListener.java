/*
 * Dialog button handler with an empty onClick, so pressing the button leaves everything to the
 * dialog's own handling.
 */
package app.main;

import android.content.DialogInterface;

import com.evrabex.photo.main.MainActivity;

public class NoopClickListener implements DialogInterface.OnClickListener {

    public final MainActivity activity;

    public NoopClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {

    }

}
