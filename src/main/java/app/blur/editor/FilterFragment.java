/*
 * Hosts an EffectFragment child inside an apply/cancel header and previews the image it produces.
 * Images flow in through onFilterResult, which shows them and hands them to the child. Results
 * flow back through BitmapUpdateListener into sourceBitmap. The applied flag, set by
 * ProgressTextListener when a tab is chosen, decides whether apply and cancel leave the screen
 * through FilterApplyListener or only end the current edit inside the child. The child is created
 * once and found again by the tag "MY_FRAGMENT" after recreation.
 */
package app.blur.editor;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.editor.overlay.OverlayItem;
import app.filterpreview.font.FontManager;

import java.lang.reflect.Field;

import photoinphoto.pipcamera.blurphoto.R;

public class FilterFragment extends Fragment {
    public Activity activity;
    public FilterApplyListener listener;
    public EffectFragment filterFragment;
    public View headerView;
    public Context context;
    public ImageView imageView;
    public Bitmap previewBitmap;
    public Bitmap sourceBitmap;
    public TextView titleView;
    /**
     * True while a tab edit is in progress. It is set by ProgressTextListener and cleared at the
     * end of the apply and cancel paths of myClickHandler.
     */
    public boolean applied;

    /**
     * Static accessors used by ProgressTextListener to reach the title and the applied flag.
     */
    public static TextView getTitleView(FilterFragment applyFilterFragment) {
        return applyFilterFragment.titleView;
    }

    public static boolean setApplied(FilterFragment applyFilterFragment, boolean applied) {
        return applyFilterFragment.applied = applied;
    }

    /**
     * Stores the image as previewBitmap, shows it if the view exists, and passes it to the child.
     * If params is null, or the child has no params yet, or the item ids differ, the child's
     * source is replaced. Only a matching item id takes the setSourceBitmap path. Non-null params
     * are then handed over and the preview is posted.
     */
    public void onFilterResult(Bitmap image, OverlayItem params) {
        previewBitmap = image;
        if (imageView != null) {
            imageView.setImageBitmap(image);
        }

        if (filterFragment != null) {
            if (params == null || filterFragment.params == null) {
                filterFragment.replaceSource(previewBitmap);
            } else if (params.getItemId() == filterFragment.params.itemId) {
                filterFragment.setSourceBitmap(previewBitmap);
            } else {
                filterFragment.replaceSource(previewBitmap);
            }
            if (params != null)
                filterFragment.setParams(params);
        }

        if (previewBitmap != null) {
            if (filterFragment != null) {
                filterFragment.postPreview(previewBitmap);
            }
        }
    }

    public void setCallback(FilterApplyListener listener) {
        this.listener = listener;
    }

    /**
     * Runs its body only while filterFragment is null. The child manager is searched by tag first,
     * so a child restored by the system is reused and only gets a fresh preview flag and change
     * callback rather than being added twice.
     */
    public void initFilterChild(boolean previewEnabled) {
        if (this.filterFragment == null) {
            this.filterFragment = (EffectFragment) this.getChildFragmentManager().findFragmentByTag("MY_FRAGMENT");
            if (this.filterFragment == null) {
                this.filterFragment = new EffectFragment();
                this.filterFragment.setNavigationVisible(false);
                this.filterFragment.setPreviewEnabled(previewEnabled);
                // The child receives this fragment's own arguments unchanged.
                this.filterFragment.setArguments(this.getArguments());
                this.filterFragment.setChangeCallback(new ProgressTextListener(this));
                this.getChildFragmentManager().beginTransaction().add(R.id.fragment_container, this.filterFragment, "MY_FRAGMENT").commit();
            } else {
                this.filterFragment.setPreviewEnabled(previewEnabled);
                this.filterFragment.setChangeCallback(new ProgressTextListener(this));
            }

            // Shown explicitly in both branches, and the result and select callbacks are attached
            // to whichever instance was found or created.
            this.getChildFragmentManager().beginTransaction().show(this.filterFragment).commit();
            this.filterFragment.setResultListener(new BitmapUpdateListener(this));
            this.filterFragment.setSelectCallback(new EmptyCallback(this));
        }

    }

    /**
     * Returns true only when the child is visible and consumes the back press. In that case the
     * header is made visible again.
     */
    public boolean updateHeaderVisibility() {
        boolean back = filterFragment != null && filterFragment.isVisible();
        if (back) {
            back = filterFragment.consumeBack();
        }

        if (back) {
            headerView.setVisibility(View.VISIBLE);
        }

        return back;
    }

    /**
     * Apply and cancel take one of two paths. With no edit in progress they close through the
     * listener. With an edit in progress they reset the title and end that edit in the child. Any
     * other button is forwarded to the child and leaves applied unchanged.
     */
    public void myClickHandler(View v) {
        if (v.getId() == R.id.button_apply_filter) {
            if (!applied) {
                if (sourceBitmap != null) {
                    // The parameters are copied before resetAll runs, so the values passed to
                    // onApply are captured ahead of the reset.
                    OverlayItem params = new OverlayItem(filterFragment.params);
                    filterFragment.resetAll();
                    listener.onApply(sourceBitmap, params);
                } else {
                    filterFragment.resetAll();
                    listener.onCancel();
                    return;
                }
            } else {
                titleView.setText(this.getString(R.string.fragment_effect_filter_title));
                filterFragment.discardPending();
            }
        } else if (v.getId() == R.id.button_lib_cancel) {
            if (!applied) {
                filterFragment.resetAll();
                this.listener.onCancel();
                return;
            }
            titleView.setText(this.getString(R.string.fragment_effect_filter_title));
            filterFragment.cancelEdit();
        } else {
            // The header is looked up lazily, because these buttons can be clicked through this
            // handler whether or not onCreateView stored it.
            if (headerView == null) {
                headerView = getView().findViewById(R.id.full_fragment_apply_filter_header);
            }
            int id = v.getId();
            if (id == R.id.button_filter_reset) {
                headerView.setVisibility(View.VISIBLE);
            }
            filterFragment.handleButton(id);
            return;
        }
        // Reached only by the in-edit paths and by a successful apply. Both early returns skip it.
        applied = false;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // imageView was assigned in onCreateView, which runs before this callback.
        imageView.setImageBitmap(previewBitmap);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        context = getActivity();
        this.activity = getActivity();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Does not call super, so no instance state is saved.
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_full_filter, container, false);
        imageView = (ImageView) rootView.findViewById(R.id.imageView1);
        headerView = rootView.findViewById(R.id.full_fragment_apply_filter_header);
        titleView = (TextView) rootView.findViewById(R.id.txt_fragment_effect_title);
        titleView.setTypeface(FontManager.getInstance().titleTypeface);
        // Passing false creates the child with preview disabled when it is first built here.
        initFilterChild(false);
        // an image handed in before the view existed goes to the new child too
        if (previewBitmap != null) {
            onFilterResult(previewBitmap, null);
        }

        return rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();

        // Clears the support library's private child fragment manager field.
        try {
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);
        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Reports the index of the tab chosen in the effect child.
     */
    public interface ProgressCallback {
        void onProgress(int tabIndex);
    }

    public interface MarkerCallback {
    }

    /**
     * Receives the final bitmap with a copy of its parameters, or a cancel when the user leaves
     * without a result.
     */
    public interface FilterApplyListener {
        void onApply(Bitmap s, OverlayItem s2);

        void onCancel();
    }
}
