/*
 * Fragment holding one seek bar and one number label for a blur value; each move of the bar goes
 * through BlurSeekBarListener, which updates the label and forwards the new progress to the
 * ProgressListener. Call setListener before the user can drag the bar, because the change handler
 * calls the listener without checking it for null.
 */
package app.blur.editor;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import photoinphoto.pipcamera.blurphoto.R;

public class BlurCutFragment extends Fragment {

    public View rootView;
    public ProgressListener listener;
    public SeekBar seekBar;
    public TextView valueText;

    public void setListener(ProgressListener progressListener) {
        this.listener = progressListener;
    }

    public void onBlurCountChanged(int i) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.cut_blur_fragment, container, false);
        this.seekBar = (SeekBar) this.rootView.findViewById(R.id.seekbar_blur_cut);
        this.valueText = (TextView) this.rootView.findViewById(R.id.tvBlurCount);
        // Label and bar both start at 10, so the number shown matches the thumb before any change
        // arrives.
        this.valueText.setText(String.valueOf(10));
        this.seekBar.setProgress(10);
        this.seekBar.setOnSeekBarChangeListener(new BlurSeekBarListener(this));
        return this.rootView;
    }

    public interface ProgressListener {
        void onProgress(int i);
    }
}
