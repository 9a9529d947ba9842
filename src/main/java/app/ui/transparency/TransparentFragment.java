/*
 * Fragment with a seek bar from 0 to 100 that writes its value into the global
 * AppConfig.alphaValue and shows it as a percentage. Every change sends a plain
 * "ACTION_CHANGE_TRANSPARENT" broadcast through the host activity. The intent carries no extras,
 * so the value reaches other code only through AppConfig.alphaValue.
 */
package app.ui.transparency;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import app.base.BaseFragment;
import app.config.AppConfig;
import app.config.ScreenSize;
import app.photo.util.BitmapRecycler;

import photoinphoto.pipcamera.blurphoto.R;

public class TransparentFragment extends BaseFragment implements SeekBar.OnSeekBarChangeListener {

    public SeekBar seekBar;
    public TextView percentText;

    public static TransparentFragment newInstance() {
        return new TransparentFragment();
    }

    @Override
    public void initViews(View v) {
        View viewTransparent = v.findViewById(R.id.view_transparent);
        ViewGroup.LayoutParams layoutParams = viewTransparent.getLayoutParams();
        // Sets the spacer view's height from the screen-size helper before the controls are wired.
        layoutParams.height = ScreenSize.getPaddingSmall();
        seekBar = (SeekBar) v.findViewById(R.id.seek_bar);
        percentText = (TextView) v.findViewById(R.id.tv_pecent_transparent);
        BitmapRecycler.initSeekBar(hostActivity, seekBar);
        // The listener is attached before setMax and setProgress, so when setting 100 changes the
        // progress, onProgressChanged stores the value and broadcasts it while the views are still
        // being set up.
        seekBar.setOnSeekBarChangeListener(this);
        seekBar.setMax(100);
        seekBar.setProgress(100);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_transparent;
    }

    @Override
    public void loadData() {

    }

    @Override
    public void readArguments() {

    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Runs for both user and programmatic changes because fromUser is ignored, so every step
        // of a drag sends one broadcast.
        AppConfig.alphaValue = progress;
        Intent itntBroadCast = new Intent("ACTION_CHANGE_TRANSPARENT");
        hostActivity.sendBroadcast(itntBroadCast);
        // The int cast makes the label show a whole number, for example 57 becomes "57%".
        percentText.setText((int) AppConfig.alphaValue + "%");
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Publishes the final value again on release, repeating the last onProgressChanged
        // broadcast.
        AppConfig.alphaValue = seekBar.getProgress();
        percentText.setText((int) AppConfig.alphaValue + "%");
        Intent itntBroadCast = new Intent("ACTION_CHANGE_TRANSPARENT");
        hostActivity.sendBroadcast(itntBroadCast);
    }
}
