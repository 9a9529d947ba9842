package app.main;

import android.content.DialogInterface;

import com.evrabex.photo.main.MainActivity;

import k.a.b_2;

public class CancelClickListener implements DialogInterface.OnClickListener {

    public final MainActivity activity;

    public final b_2 dialog;

    public CancelClickListener(MainActivity activity, b_2 dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Cancels the wrapped dialog, not the DialogInterface that was clicked.
        dialog.cancel();
    }


}
