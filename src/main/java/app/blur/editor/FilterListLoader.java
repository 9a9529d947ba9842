/*
 * Builds the horizontal thumbnail strip for the effect fragment. It loads the item list, prepends
 * a "None" entry, pairs every item with the same source bitmap in ThumbnailStore, renders the
 * thumbnails and binds them to the RecyclerView. A tap on a thumbnail goes through
 * FilterResultCallback.
 */
package app.blur.editor;

import android.graphics.Bitmap;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import app.drawable.ThumbnailStore;
import photo.frame.pattern.ThumbnailAdapter;
import app.model2.BitmapHolder;

import java.util.ArrayList;
import java.util.List;

import photoinphoto.pipcamera.blurphoto.R;

public class FilterListLoader implements Runnable {

    public final EffectFragment fragment;
    public final Bitmap bitmap;

    public FilterListLoader(EffectFragment effectFragment, Bitmap bitmap) {
        this.fragment = effectFragment;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        List<e.g.a.b.a_2> items = e.g.a.a_2.i(fragment.context);
        e.g.a.b.a_2 filter = new e.g.a.b.a_2();
        filter.a("None");
        filter.a(new e.g.a.b.a.a_2(0));
        // The extra entry is inserted at index 0, so the strip always begins with it.
        items.add(0, filter);
        // Clears thumbnails left from an earlier run before this run adds its own sources.
        ThumbnailStore.clear();
        if (items != null && items.size() > 0) {
            // Iterates over a copy, so the loop works on a snapshot of the list.
            for (e.g.a.b.a_2 i : new ArrayList<>(items)) {
                BitmapHolder bitmapHolder = new BitmapHolder();
                // Every holder references the same bitmap; only the item paired with it differs.
                bitmapHolder.bitmap = bitmap;
                bitmapHolder.imageLoader = i;
                ThumbnailStore.addSource(bitmapHolder);
            }
            List<BitmapHolder> thumbnails = ThumbnailStore.buildThumbnails(fragment.context);
            LinearLayoutManager layoutManager = new LinearLayoutManager(fragment.context);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            // Touches the fragment's views, so this must run on the main thread once the
            // fragment's view exists.
            RecyclerView recyclerView = fragment.getView().findViewById(R.id.beauty_RecyclerView);
            recyclerView.setLayoutManager(layoutManager);
            FilterResultCallback resultCallback = new FilterResultCallback(this);
            ThumbnailAdapter adapter = new ThumbnailAdapter(thumbnails, fragment.context, resultCallback);
            recyclerView.setAdapter(adapter);
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            adapter.notifyDataSetChanged();
        }
    }
}
