/*
 * Glitch effect screen. It shows a full-size FilterPreviewView of the source bitmap, a horizontal
 * list of seven effects with thumbnails, and an intensity bar. setSourceBitmap must be called
 * before the view is created, because the list thumbnails and the main view both read the bitmaps
 * it sets. onCreateView creates the provider first, since the adapter is built from it, then binds
 * views and listeners. Save and back are reported through EraserFragment2.EraserCallback.
 */
package app.blur.editor;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import frame.editor.adapters.GlitchAdapter;
import app.drarotra.MatrixUtils;
import app.filterpreview.FilterPreviewView;

import photoinphoto.pipcamera.blurphoto.R;

public class GlitchFragment extends Fragment {

    /**
     * The order matters: each name's index is the mode number passed to FilterPreviewView.
     */
    public static final String[] FILTER_NAMES = new String[]{
            "RGB",
            "RB",
            "GB",
            "RG",
            "Negative",
            "Swirl",
            "Pixel"};

    public ImageView backButton;
    public ImageView saveButton;
    public ImageView noneButton;
    public LinearLayout contentLayout;
    public FilterPreviewView glitchView;
    public RecyclerView filterList;
    public SeekBar intensitySeekBar;

    /**
     * Screen height less 180dp. For example, 1920px at density 3 gives 1920 - 540 = 1380.
     */
    public int glitchViewHeight;
    public int screenWidth;

    public GlitchAdapter filterAdapter;
    public GlitchAdapter.GlitchSource filterProvider;

    public Bitmap sourceBitmap;
    /**
     * A fixed 400x400 copy used only to render list thumbnails; the aspect ratio is not kept.
     */
    public Bitmap scaledBitmap;
    public EraserFragment2.EraserCallback callback;

    public static Bitmap getScaledBitmap(GlitchFragment fragment) {
        return fragment.scaledBitmap;
    }

    public final float dpToPx(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }


    public void setSourceBitmap(Bitmap source) {
        sourceBitmap = source;
        // false selects unfiltered scaling for the thumbnail copy.
        scaledBitmap = Bitmap.createScaledBitmap(sourceBitmap, 400, 400, false);
    }

    /**
     * Position 0 is marked as selected in the adapter when the list is set up.
     */
    public final void setupFilterList(RecyclerView list, GlitchAdapter adapter) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        list.setLayoutManager(linearLayoutManager);
        list.setAdapter(adapter);
        adapter.setSelectedPosition(0);
    }

    public final void bindViews(View rootView) {
        backButton = rootView.findViewById(R.id.btnBack_glitch);
        saveButton = rootView.findViewById(R.id.btnSave_glitch);
        noneButton = rootView.findViewById(R.id.imvNone);
        filterList = rootView.findViewById(R.id.rcyGlitch);
        intensitySeekBar = rootView.findViewById(R.id.seekbarGlitch);
        contentLayout = rootView.findViewById(R.id.contentGlitch);
        filterAdapter = new GlitchAdapter(filterProvider);

        // Both sizes must be known before setupGlitchView, which fits the bitmap into a
        // screenWidth by glitchViewHeight area.
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        glitchViewHeight = (int) (getResources().getDisplayMetrics().heightPixels - dpToPx(180));

        setupFilterList(filterList, filterAdapter);
        setupGlitchView();
    }

    public void setCallback(EraserFragment2.EraserCallback callback) {
        this.callback = callback;
    }

    public final void setupGlitchView() {

        glitchView = new FilterPreviewView(getContext(), sourceBitmap);

        // The fit matrix is built from the full source bitmap and the area computed in bindViews.
        glitchView.setSetUpMatrix(MatrixUtils.createFitMatrix(sourceBitmap, glitchViewHeight, screenWidth));
        contentLayout.addView(glitchView);
    }

    public final void createFilterProvider() {
        filterProvider = new GlitchFilterProvider(this);
    }

    public final void bindListeners() {
        // "None" sets mode -1 and clears the list selection, so no item appears selected.
        noneButton.setOnClickListener(v -> {
            glitchView.setMode(-1);
            filterAdapter.setSelectedPosition(-1);
        });
        backButton.setOnClickListener(v -> notifyBack());
        // The callback receives the glitch view's preview render. Nothing is sent if no callback
        // was set.
        saveButton.setOnClickListener(v -> {
            if (callback != null) {
                callback.onApply(glitchView.getPreview());
            }
        });
        intensitySeekBar.setOnSeekBarChangeListener(new GlitchSeekListener(this));

    }

    /**
     * Requires setCallback to have been called first, since callback is not checked here.
     */
    public void notifyBack() {
        callback.onCancel();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_glitch, container, false);
        createFilterProvider();
        bindViews(rootView);
        bindListeners();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the bitmaps held by the glitch view when the fragment is destroyed.
        this.glitchView.recycleBitmaps();
    }
}
