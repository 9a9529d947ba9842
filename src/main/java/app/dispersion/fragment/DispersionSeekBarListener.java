/*
 * Routes seek bar movements to the dispersion effect, choosing the setting from the fragment's
 * current mode: 1 stretch, 2 size, 3 fade, 4 blur. Changes are ignored until the dispersion view
 * exists and whenever the change did not come from the user, so programmatic setProgress calls
 * leave the stored values alone. Each handled change updates the count label, the dispersion view
 * and the fragment's stored value for that mode.
 */
package app.dispersion.fragment;

import android.widget.SeekBar;

public class DispersionSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final DispersionFragment fragment;

    public DispersionSeekBarListener(DispersionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean fromUser) {
        // Before the outline is applied there is no dispersion view, so no movement has any
        // effect.
        if (DispersionFragment.getDispersionView(this.fragment) == null) {
            return;
        }
        switch (DispersionFragment.getCurrentMode(this.fragment)) {
            // Stretch always applies, even when the value is unchanged, and its label is floored
            // at 1.
            case 1:
                if (fromUser) {
                    synchronized (this) {
                        DispersionFragment.refreshCount(this.fragment, i, true);
                        DispersionFragment.getDispersionView(this.fragment).setTranslate(i);
                        DispersionFragment.setStretchValue(this.fragment, i);
                    }
                }
                return;
            case 2:
                if (fromUser) {
                    DispersionFragment.refreshCount(this.fragment, i, true);
                    // Size is pushed to the view only when it differs from the stored value,
                    // though the label is refreshed either way.
                    if (DispersionFragment.getSizeValue(this.fragment) != i) {
                        DispersionFragment.getDispersionView(this.fragment).setSize(i);
                        DispersionFragment.setSizeValue(this.fragment, i);
                        return;
                    }
                    return;
                }
                return;
            case 3:
                if (fromUser) {
                    synchronized (this) {
                        if (DispersionFragment.getFadeValue(this.fragment) != i) {
                            // Fade and blur show the raw value, 0 included, and apply only on a
                            // real change.
                            DispersionFragment.refreshCount(this.fragment, i, false);
                            DispersionFragment.getDispersionView(this.fragment).setFade(i);
                            DispersionFragment.setFadeValue(this.fragment, i);
                        }
                    }
                }
                return;
            case 4:
                if (fromUser) {
                    synchronized (this) {
                        // Blur reads and writes the fragment's public field directly, as it has no
                        // static accessor.
                        if (this.fragment.blurValue != i) {
                            DispersionFragment.refreshCount(this.fragment, i, false);
                            DispersionFragment.getDispersionView(this.fragment).setTransparentBlurCroppedBitmap(i);
                            this.fragment.blurValue = i;
                        }
                    }
                }
                return;
        }
    }
}
