/*
 * Base adapter with no items and no-op hooks. reset() is an override point; PatternAdapter uses it
 * to clear its selection. onCreateViewHolder returns null here, so any subclass that reports items
 * must override it.
 */
package photo.frame.pattern;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

public class BaseRecyclerAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    public void reset() {
    }

    @Override
    public VH onCreateViewHolder(ViewGroup viewGroup, int i) {
        return null;
    }

    @Override
    public void onBindViewHolder(VH vh, int i) {
    }

    @Override
    public int getItemCount() {
        return 0;
    }
}
