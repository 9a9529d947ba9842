/*
 * Stores each selection change from the texture list as params.textureIndex on the effect
 * fragment; nothing is redrawn here.
 */
package app.blur.editor;

import frame.editor.adapters.FilterAdapter;

public class TextureChangeListener implements FilterAdapter.SelectionListener {

    public final EffectFragment fragment;

    public TextureChangeListener(EffectFragment BFragment) {
        this.fragment = BFragment;
    }

    @Override
    public void onSelectionChanged(int value) {
        fragment.params.textureIndex = value;
    }
}
