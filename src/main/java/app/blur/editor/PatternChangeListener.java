package app.blur.editor;

import frame.editor.adapters.FilterAdapter;

public class PatternChangeListener implements FilterAdapter.OnValueChangeListener {

    public final EffectFragment fragment;

    public PatternChangeListener(EffectFragment BFragment) {
        this.fragment = BFragment;
    }

    @Override
    public void onValueChanged(int value) {
        // Only records the chosen pattern index in params; nothing is re-rendered here.
        fragment.params.patternIndex = value;
    }
}
