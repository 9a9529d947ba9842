/*
 * Holds the owning FilterFragment and adds no behaviour. FilterFragment registers it as the effect
 * child's select callback.
 */
package app.blur.editor;

public class EmptyCallback implements FilterFragment.MarkerCallback {

    public final FilterFragment owner;

    public EmptyCallback(FilterFragment applyFilterFragment) {
        this.owner = applyFilterFragment;
    }


}
