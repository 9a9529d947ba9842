package app.main;

import android.content.DialogInterface;

import com.evrabex.photo.main.MainActivity;

import k.a.b_2;

public class ConfirmClickListener implements DialogInterface.OnClickListener {

    public final MainActivity activity;

    public final b_2 dialog;

    public ConfirmClickListener(MainActivity activity, b_2 dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // The confirm action runs on the wrapped dialog, not on dialogInterface.
        dialog.b();
    }

}
