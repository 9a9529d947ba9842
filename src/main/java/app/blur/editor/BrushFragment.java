/*
 * Hosts a BrushView that paints over a bitmap, with tabs switching between a brush panel and an
 * eraser panel, a horizontal list of brush styles read from the "brushes" asset folder, and seek
 * bars for brush size, eraser stroke and alpha. onCreateView runs bindViews, initBrushListener,
 * setupCanvas, setupRecycler and setupListeners in that order: setupCanvas needs the screen size
 * from bindViews and the listener from initBrushListener, and setupRecycler needs the BrushView
 * for loadBrushBitmaps. setBitmap must be called before the view is created. Sizes and alpha
 * persist in three SharedPreferences files, and the separate listener classes read and change
 * state through the public fields and accessors.
 */
package app.blur.editor;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import app.brush.view.BrushView;
import app.drarotra.BitmapUtils;
import app.drarotra.TabIconSets;
import app.editor.overlay.feedback.ImageUtils;
import app.eraser.StickerInfo;
import app.filterpreview.font.FontManager;
import frame.editor.adapters.StickerAdapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import photoinphoto.pipcamera.blurphoto.R;

public class BrushFragment extends Fragment {

    /**
     * Set by setCallback and cleared in onDetach; notifyCallback does not check it for null.
     */
    public BrushCallback callback;

    public Bitmap bitmap;

    public RelativeLayout brushContainer;
    public TabLayout brushTabs;
    public RecyclerView brushList;
    public LinearLayout customBrushes, eraserBrushes;
    public BrushView brushView;
    public SeekBar eraserSeekBar, sizeSeekBar, alphaSeekBar;
    public TextView eraserText, sizeText, alphaText;
    public ImageButton backButton, saveButton;
    public ImageView circlePreview;
    public final int unset = -1;
    public StickerAdapter brushAdapter;
    public BrushView.OnBrushListener brushListener;
    public ArrayList<StickerInfo> brushes;
    public String[] brushFolders;
    /**
     * Icon resource ids from TabIconSets, passed to setCustomTabs; tab 0 gets sizeValues[0].
     */
    public int[] sizeValues = TabIconSets.brushEraserActiveIcons;
    public int screenWidth, screenHeight;
    public int bitmapWidth, bitmapHeight;
    /**
     * Also icon resource ids from TabIconSets; tab 1 gets alphaValues[1].
     */
    public int[] alphaValues = TabIconSets.brushEraserDefaultIcons;
    public int maxValue = 1000;
    /**
     * Handed to brushView in setupCanvas and rebuilt in place by applyMatrix from scale and the
     * translations.
     */
    public Matrix matrix = new Matrix();
    public boolean enabled = true;
    public boolean brushMode;
    /**
     * Set from outside through the setters and read only by applyMatrix.
     */
    public float scale, translateX, translateY;
    public int viewSize, selectedIndex = 0;

    public FrameLayout headerCut;
    public BrushFragment() {
        brushMode = true;
    }

    public static BrushFragment newInstance() {
        Bundle args = new Bundle();
        BrushFragment fragment = new BrushFragment();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Key "size" in file "setting" holds the eraser stroke width; getSavedSize returns 50 when
     * nothing was stored.
     */
    public final void saveSizeSetting(int value) {
        SharedPreferences prefs = getContext().getSharedPreferences("setting", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("size", value);
        editor.apply();
    }

    /**
     * Key "width" in file "brush" holds the brush bitmap size shown on sizeSeekBar;
     * getSavedBrushWidth returns 50 when nothing was stored.
     */
    public final void saveBrushWidth(int value) {
        SharedPreferences prefs = getContext().getSharedPreferences("brush", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("width", value);
        editor.apply();
    }

    public final int getSavedSize() {
        SharedPreferences prefs = getContext().getSharedPreferences("setting", Context.MODE_PRIVATE);
        return prefs.getInt("size", 50);
    }

    public final int getSavedBrushWidth() {
        SharedPreferences prefs = getContext().getSharedPreferences("brush", Context.MODE_PRIVATE);
        return prefs.getInt("width", 50);
    }

    /**
     * Key "alpha" in file "alpha"; 255, fully opaque, when nothing was stored.
     */
    public final int getSavedAlpha() {
        SharedPreferences prefs = getContext().getSharedPreferences("alpha", Context.MODE_PRIVATE);
        return prefs.getInt("alpha", 255);
    }

    public final void saveAlphaSetting(int value) {
        SharedPreferences prefs = getContext().getSharedPreferences("alpha", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("alpha", value);
        editor.apply();
    }

    /**
     * Makes one StickerInfo of kind 3 per subfolder of assets/brushes, pointing at the first file
     * its listing returns, so folders a and b give two entries. An IOException on one subfolder
     * skips only that folder, but any other failure, such as an empty subfolder, ends the loop and
     * returns the entries made so far. brushFolders is kept for loadBrushBitmaps.
     */
    public final List<StickerInfo> loadBrushes() {
        brushes = new ArrayList<>();

        try {
            brushFolders = getActivity().getAssets().list("brushes");
            if (brushFolders != null && brushFolders.length > 0) {

                for (int i = 0; i < brushFolders.length; i++) {
                    try {
                        String[] brushItems = getActivity().getAssets().list("brushes/" + brushFolders[i]);

                        StickerInfo brush = new StickerInfo(-1, "brushes/" + brushFolders[i] + "/" + brushItems[0]);
                        brush.setKind(3);
                        brushes.add(brush);

                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
        }
        return brushes;
    }

    /**
     * Loads every file of the first brush folder as a bitmap for brushView, matching the selection
     * at position 0, then applies the saved stroke width and brush size. Needs loadBrushes to have
     * filled brushFolders with at least one folder and needs brushView to exist; only IOException
     * is caught here.
     */
    public final void loadBrushBitmaps() {
        brushAdapter.setSelectedPosition(0);

        List<Bitmap> bitmaps = new ArrayList<>();

        try {
            String[] brushItems = getActivity().getAssets().list("brushes/" + brushFolders[0]);

            for (int i = 0; i < brushItems.length; i++) {
                StickerInfo sticker = new StickerInfo(-1, "brushes/" + brushFolders[0] + "/" + brushItems[i]);
                Bitmap brushBitmap = ImageUtils.loadAssetBitmap(getContext(), sticker.title, -1);
                bitmaps.add(brushBitmap);
            }
            brushView.setBitmaps(bitmaps);
            brushView.setStrokeWidth(getSavedSize());
            brushView.setSizeBitmap(getSavedBrushWidth());

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_brushes, container, false);

        bindViews(rootView);
        initBrushListener();
        setupCanvas();
        setupRecycler();
        setupListeners();

        return rootView;
    }


    public void bindViews(View rootView) {

        Typeface typeface = FontManager.getInstance().typeface;
        TextView header = rootView.findViewById(R.id.textView_header);
        header.setTypeface(typeface);

        brushContainer = rootView.findViewById(R.id.linear_brushes);
        brushTabs = rootView.findViewById(R.id.tablayout_brushes);
        brushList = rootView.findViewById(R.id.listBrushes);
        customBrushes = rootView.findViewById(R.id.custom_brushes);
        eraserBrushes = rootView.findViewById(R.id.eraser_brushes);
        backButton = rootView.findViewById(R.id.btnBack_brush);
        headerCut = rootView.findViewById(R.id.pip_header_cut);

        sizeSeekBar = rootView.findViewById(R.id.sizeBitmap);
        eraserSeekBar = rootView.findViewById(R.id.sizeEraser);
        alphaSeekBar = rootView.findViewById(R.id.alphaBitmap);
        eraserText = rootView.findViewById(R.id.txtEraser);
        alphaText = rootView.findViewById(R.id.txtAlpha);
        sizeText = rootView.findViewById(R.id.txtSizeBitmap);
        // Alpha starts at 100 on screen whatever alpha is saved, while the two size bars are
        // restored from preferences.
        alphaText.setText("100");
        alphaSeekBar.setProgress(100);
        sizeText.setText(getSavedBrushWidth() + "");
        sizeSeekBar.setProgress(getSavedBrushWidth());
        eraserText.setText(getSavedSize() + "");
        eraserSeekBar.setProgress(getSavedSize());
        saveButton = rootView.findViewById(R.id.btnSave_brush);
        // Screen size is read here so setupCanvas can fit the bitmap to it.
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        screenHeight = getResources().getDisplayMetrics().heightPixels;

        circlePreview = rootView.findViewById(R.id.imvCircle);

        brushTabs.addOnTabSelectedListener(new TabSelectionHandler(this));
        // Runs before setupCanvas creates brushView, which is why resetToBrushMode checks
        // brushView for null.
        resetToBrushMode();
        TabIconSets.setCustomTabs(alphaValues, sizeValues, brushTabs);
        // Assumes the tab layout holds at least two tabs after setCustomTabs.
        brushTabs.getTabAt(0).setIcon(sizeValues[0]);
        brushTabs.getTabAt(1).setIcon(alphaValues[1]);

        // Seek bar listeners are attached only after the initial setProgress calls above, so
        // restoring saved values does not reach them.
        sizeSeekBar.setOnSeekBarChangeListener(new BrushSizeListener(this));
        eraserSeekBar.setOnSeekBarChangeListener(new BrushStrokeListener(this));
        alphaSeekBar.setOnSeekBarChangeListener(new AlphaSeekListener(this));

        brushTabs.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutReadyListener(this));
    }

    public BrushView getBrushView() {
        return brushView;
    }

    public LinearLayout getCustomBrushes() {
        return customBrushes;
    }

    public RelativeLayout getBrushContainer() {
        return brushContainer;
    }

    public RecyclerView getBrushList() {
        return brushList;
    }

    public TabLayout getBrushTabs() {
        return brushTabs;
    }

    public String[] getBrushFolders() {
        return brushFolders;
    }

    public int getScreenWidth() {
        return screenWidth;
    }

    public int getScreenHeight() {
        return screenHeight;
    }

    public int getBitmapWidth() {
        return bitmapWidth;
    }

    public int getBitmapHeight() {
        return bitmapHeight;
    }

    public int getViewSize() {
        return viewSize;
    }

    public void setViewSize(int viewSize) {
        this.viewSize = viewSize;
    }

    public float getScale() {
        return scale;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public void setTranslateX(float translateX) {
        this.translateX = translateX;
    }

    public void setTranslateY(float translateY) {
        this.translateY = translateY;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public BrushCallback getCallback() {
        return callback;
    }

    public static BrushCallback getCallback(BrushFragment fragment) {
        return fragment.callback;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setCallback(BrushCallback callback) {
        this.callback = callback;

    }

    public void setupRecycler() {
        // loadBrushes runs here, so brushFolders is filled before loadBrushBitmaps runs below.
        brushAdapter = new StickerAdapter(loadBrushes(), getContext(), R.layout.item_brush);
        brushAdapter.setBackgroundEnabled(false);

        brushAdapter.setItemClickListener(new BrushSelectListener(this));

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        brushList.setLayoutManager(layoutManager);
        brushList.setAdapter(brushAdapter);
        // Called after the adapter is set because it selects position 0 on that adapter.
        loadBrushBitmaps();

        brushList.setItemAnimator(new DefaultItemAnimator());
    }

    public final void setupCanvas() {
        // Fits the bitmap to the screen; bitmapWidth and bitmapHeight record the fitted size, and
        // applyMatrix compares the height with viewSize.
        bitmap = BitmapUtils.scaleToFit(bitmap, screenWidth, screenHeight);
        bitmapWidth = bitmap.getWidth();
        bitmapHeight = bitmap.getHeight();

        brushView = new BrushView(getContext(), bitmap);
        // brushListener must already exist, which is why initBrushListener runs before
        // setupCanvas.
        brushView.setOnBrushListener(brushListener);
        brushView.setMatrix(matrix);
        brushContainer.addView(brushView);
    }

    public final void setupListeners() {
        saveButton.setOnClickListener(new SaveClickListener2(this));
        backButton.setOnClickListener(new PreviewClickForwarder(this));
    }

    public final void initBrushListener() {
        brushListener = new ViewHider(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stored alpha goes back to 255, the same value getSavedAlpha returns when nothing is
        // stored.
        saveAlphaSetting(255);

    }

    @Override
    public void onDetach() {
        super.onDetach();
        callback = null;
    }

    public void resetToBrushMode() {
        // Shows the style list and hides both panels; also called from bindViews while brushView
        // is still null.
        brushMode = true;
        brushList.setVisibility(View.VISIBLE);
        customBrushes.setVisibility(View.INVISIBLE);
        eraserBrushes.setVisibility(View.INVISIBLE);

        if (brushView != null)
            brushView.setEraserMode(false);


    }

    /**
     * Shows the size panel while the style list keeps its visibility, and re-reads the saved
     * width; since listeners are attached by now, setProgress can reach BrushSizeListener.
     */
    public void showBrushMode() {
        sizeText.setText(getSavedBrushWidth() + "");
        sizeSeekBar.setProgress(getSavedBrushWidth());
        customBrushes.setVisibility(View.VISIBLE);
        eraserBrushes.setVisibility(View.INVISIBLE);
        brushView.setEraserMode(false);

    }

    /**
     * Hides the style list and size panel, shows the eraser panel and refreshes its bar from the
     * saved size before switching brushView to eraser mode.
     */
    public void showEraserMode() {
        eraserText.setText(getSavedSize() + "");
        eraserSeekBar.setProgress(getSavedSize());
        brushList.setVisibility(View.INVISIBLE);
        customBrushes.setVisibility(View.INVISIBLE);
        eraserBrushes.setVisibility(View.VISIBLE);
        brushView.setEraserMode(true);
    }

    public interface BrushCallback {
        void onBitmapReady(Bitmap bitmap);

        void onClosed();
    }

    /**
     * Only valid while a callback is set, between setCallback and onDetach.
     */
    public void notifyCallback() {
        callback.onClosed();

    }

    /**
     * A radius below 5 is raised to 5; the bitmap side is radius + 10 and the filled circle's
     * diameter equals radius, so radius 40 gives a 50x50 bitmap with a circle of radius 20 centred
     * at 25,25, leaving a 5 pixel margin. The paint keeps its default colour, with alpha from the
     * argument.
     */
    public Bitmap createCircleBitmap(int radius, int alpha) {
        if (radius < 5)
            radius = 5;
        int size = radius + 10;
        int strokeWidth = 5;

        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        Paint paint = new Paint();
        paint.setAlpha(alpha);
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(bitmap.getWidth() / 2f, bitmap.getHeight() / 2f, radius / 2f, paint);
        return bitmap;
    }

    // Scales and shifts horizontally when the bitmap is taller than the view, otherwise shifts vertically
    public final void applyMatrix() {
        // Reset first so repeated calls don't stack transforms. Scale is applied before the
        // translation, so translateX is in screen pixels: with scale 0.5 and translateX 100, x 200
        // maps to 100, then to 200.
        matrix.reset();

        if (bitmapHeight > viewSize) {
            matrix.postScale(scale, scale);
            matrix.postTranslate(translateX, 0);
        } else {
            matrix.postTranslate(0, translateY);
        }
    }

    public final void updateCircle(int radius, int alpha) {
        // Removing then re-adding makes circlePreview the container's last child, drawn above
        // brushView, which was added earlier.
        brushContainer.removeView(circlePreview);

        Bitmap bitmap = createCircleBitmap(radius, alpha);
        circlePreview.setImageBitmap(bitmap);

        brushContainer.addView(circlePreview);

    }

}
