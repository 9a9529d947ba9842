package app.blur.editor;

import frame.editor.adapters.FilterAdapter;

public class TextureChangeListener implements FilterAdapter.OnValueChangeListener {

    public final EffectFragment fragment;

    public TextureChangeListener(EffectFragment BFragment) {
        this.fragment = BFragment;
    }

    @Override
    public void onValueChanged(int value) {
        // Only records the chosen texture index in params; nothing is re-rendered here.
        fragment.params.textureIndex = value;
    }
}
