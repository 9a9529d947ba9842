/*
 * On each tab change reported by the effect child, marks the owning FilterFragment as applied and
 * shows that tab's label as its title. Setting applied makes the apply and cancel buttons take the
 * in-edit path.
 */
package app.blur.editor;

public class ProgressTextListener implements FilterFragment.ProgressCallback {

    public final FilterFragment owner;

    public ProgressTextListener(FilterFragment applyFilterFragment) {
        this.owner = applyFilterFragment;
    }

    @Override
    public void onProgress(int progress) {
        FilterFragment.setApplied(owner, true);
        FilterFragment.getTitleView(owner).setText(owner.filterFragment.getTabLabel(progress));

    }
}
