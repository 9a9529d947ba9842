/*
 * Click handler bound to one grid position; it reads the adapter's callback at click time and
 * passes the position to it, and does nothing if no callback is set.
 */
package app.photochooser;

import android.view.View;

public class ItemClickListener implements View.OnClickListener {

    public final ChoosePhotoAdapter adapter;

    public final int position;

    public ItemClickListener(ChoosePhotoAdapter adapter, int position) {
        this.adapter       = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (adapter.callback != null) {
            adapter.callback.onIndexSelected(position);
        }
    }
}
