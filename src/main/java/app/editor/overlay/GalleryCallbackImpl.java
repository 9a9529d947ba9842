/*
 * Answers gallery events for one activity and its gallery fragment: hiding hides that fragment,
 * and opening a collage starts CollageArtActivity with the picked photos.
 */
package app.editor.overlay;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;

import app.gallery.grid.GalleryFragment;

import com.evrabex.photo.main.activity.CollageArtActivity;

public final class GalleryCallbackImpl  implements GalleryFragment.GalleryFragmentListener {

    public final FragmentActivity activity;
    public final GalleryFragment fragment;
    
    public GalleryCallbackImpl(FragmentActivity activity, GalleryFragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    @Override
    public void hideFragment() {
        activity.getSupportFragmentManager().beginTransaction().hide(fragment).commitAllowingStateLoss();
    }

    @Override
    public void openCollage(long[] ids, int[] indices, boolean isScrap, boolean isShape) {
        Intent intent = new Intent(activity,
                CollageArtActivity.class);
        // The ids and indices arrays travel under their own extra keys, and the result comes back
        // to the activity's onActivityResult with request code 404.
        intent.putExtra("photo_id_list", ids);
        intent.putExtra("photo_orientation_list", indices);
        intent.putExtra("is_scrap_book", isScrap);
        intent.putExtra("is_shape", isShape);
        activity.startActivityForResult(intent, 404);
    }
}
