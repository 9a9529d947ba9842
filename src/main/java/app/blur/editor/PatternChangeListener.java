/*
 * Stores each selection change from the pattern list as params.patternIndex on the effect
 * fragment; nothing is redrawn here.
 */
package app.blur.editor;

import frame.editor.adapters.FilterAdapter;

public class PatternChangeListener implements FilterAdapter.SelectionListener {

    public final EffectFragment fragment;

    public PatternChangeListener(EffectFragment BFragment) {
        this.fragment = BFragment;
    }

    @Override
    public void onSelectionChanged(int value) {
        fragment.params.patternIndex = value;
    }
}
