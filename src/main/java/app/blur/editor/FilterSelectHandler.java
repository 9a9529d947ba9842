/*
 * Forwards a selection from the filter thumbnail list to PipFragment. Each selection runs a new
 * FilterApplyTask on the chosen item.
 */
package app.blur.editor;

import app.callback.ItemSelectCallback;

public class FilterSelectHandler implements ItemSelectCallback {
    private final PipFragment fragment;

    public FilterSelectHandler(PipFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(e.g.a.b.a_2 filter, int position) {
        // FilterApplyTask is an inner class, so it has to be created through the fragment
        // instance. An AsyncTask runs only once, so each selection needs a new task.
        fragment.new FilterApplyTask().execute(filter);
    }
}
