/*
 * Hosts a brush editor that paints a mask over a bitmap in blur or non-blur mode and reports the
 * result through BlurCallback. The host must call setBitmap and setCallback before the view is
 * created. onCreateView inflates the layout, finds the views, builds the brush listeners and tabs,
 * then scales the bitmap to screen width and builds the MaskPaintView from it. Brush size and
 * hardness live in the private "setting" preferences, read by getSetting and written by
 * saveSetting. Those values are shared by the tab controllers, the paint view and the preview
 * bitmaps. The static accessors let the separate listener classes reach this fragment's fields and
 * helpers.
 */
package app.blur.editor;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.drarotra.TabIconSets;
import app.brush.view.MaskPaintView;
import app.filterpreview.font.FontManager;

import photoinphoto.pipcamera.blurphoto.R;

public class BlurFragment extends Fragment {

    public TabLayout tabLayout;
    public ImageButton backButton;
    public LinearLayout toggleLayout;
    public RelativeLayout canvasLayout;
    public ImageButton saveButton;
    public FrameLayout contentLayout;
    public ImageView imageView;
    public Bitmap bitmap;
    public MaskPaintView blurView;
    public BlurCallback callback;
    public String mode;
    public View rootView;
    /**
     * Set by TabBrushListener when the second tab is chosen, so the next onSizeChanged call is
     * swallowed instead of resizing the brush; BrushSettingsListener clears it again.
     */
    public boolean skipStroke = false;
    /**
     * The same one-shot skip as skipStroke, for the next onHardnessChanged call.
     */
    public boolean skipBlur = false;
    /**
     * Controller for the first tab; initBlurView also makes it the paint view's undo-state
     * listener and gives it the view's undo click handler.
     */
    public EraserFragment blurController;
    public BlurCutFragment blurProcessor;
    public EraserFragment currentController;
    public EraserFragment.EraserListener blurListener;
    public boolean hasFlag = false;
    public BlurCutFragment.ProgressListener blurProcessorListener;
    /**
     * Taken from the container in onCreateView; getSetting and saveSetting read preferences
     * through it, so they must not run before the view is created.
     */
    public Context context;
    /**
     * Icon arrays indexed by tab position: TabBrushListener uses sizeTabs for the selected tab and
     * hardnessTabs for the unselected one.
     */
    public int[] sizeTabs = TabIconSets.eraserBlurActiveIcons;
    public int[] hardnessTabs = TabIconSets.eraserBlurDefaultIcons;

    public BlurFragment() {
    }

    /**
     * The mode string is stored in the arguments and read back in onCreate; "blur" keeps the
     * second tab and blur painting, and any other value removes that tab.
     */
    public static BlurFragment newInstance(String mode) {
        BlurFragment fragment = new BlurFragment();
        Bundle args = new Bundle();
        args.putString("mode", mode);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Static pass-throughs used by the listener classes in this package to reach the fragment's
     * helpers and fields.
     */
    public static void storeSetting(BlurFragment blurFragment, int type, int hardness) {
        blurFragment.saveSetting(type, hardness);
    }

    public static void removeChildViewFrom(BlurFragment blurFragment, View view) {
        blurFragment.removeChildView(view);
    }

    public static MaskPaintView getBlurView(BlurFragment blurFragment) {
        return blurFragment.blurView;
    }

    public static void refreshBrush(BlurFragment blurFragment, int type, int size) {
        blurFragment.updatePreview(type, size);
    }

    public static void updateLayout(BlurFragment blurFragment) {
        blurFragment.removeImageViewIfChild();
    }

    public static float getAvailableHeight(BlurFragment blurFragment) {
        return blurFragment.computeAvailableHeight();
    }

    public static BlurCallback getCallback(BlurFragment blurFragment) {
        return blurFragment.callback;
    }

    public static ImageView getImageView(BlurFragment blurFragment) {
        return blurFragment.imageView;
    }

    public static EraserFragment getBlurController(BlurFragment blurFragment) {
        return blurFragment.blurController;
    }

    public static BlurCutFragment getBlurProcessor(BlurFragment blurFragment) {
        return blurFragment.blurProcessor;
    }

    public static Bitmap getBitmap(BlurFragment blurFragment) {
        return blurFragment.bitmap;
    }

    // shows a preview of the brush size (type 0) or of its hardness
    public final void updatePreview(int type, int size) {
        Bitmap preBitmap;
        // Removing the view first stops it from being added twice, because addChildView puts it
        // back below and a view with a parent cannot be added again.
        removeChildView(imageView);

        if (type == 0) {
            preBitmap = createSizeBitmap(size);
        } else {
            preBitmap = createHardnessBitmap(size);
        }

        imageView.setImageBitmap(preBitmap);
        addChildView(imageView);
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /**
     * Builds both tab controllers from the stored settings, shows the first one and sets the tab
     * icons; it reads preferences and the listeners from createListeners, so findViews calls it
     * after both are ready.
     */
    public final void setupTabs(TabLayout tabs) {
        blurController = EraserFragment.newInstance(getSetting(0), getSetting(1));
        blurController.setListener(blurListener);
        currentController = blurController;

        blurProcessor = new BlurCutFragment();
        blurProcessor.onBlurCountChanged(100);
        blurProcessor.setListener(blurProcessorListener);

        tabs.addOnTabSelectedListener(new TabBrushListener(this));
        replaceFragment(blurController);

        TabIconSets.setCustomTabs(hardnessTabs, sizeTabs, tabs);

        // Tab 0 starts with its selected icon and tab 1 with its unselected one, matching the
        // first controller being shown.
        tabs.getTabAt(0).setIcon(sizeTabs[0]);
        tabs.getTabAt(1).setIcon(hardnessTabs[1]);
    }

    public void replaceFragment(Fragment fragment) {
        // Replaces whatever is in the R.id.content container under one fixed tag, so only one of
        // the two controllers is shown at a time.
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.content, fragment, "fragmentBlur").commit();
    }

    public final void addChildView(View view) {
        canvasLayout.addView(view);
    }

    public void setCallback(BlurCallback callback) {
        this.callback = callback;
    }

    /**
     * Type 0 writes the "size" key and any other type writes "hardness"; apply stores the change
     * asynchronously.
     */
    public final void saveSetting(int type, int size) {
        SharedPreferences.Editor edit = context.getSharedPreferences("setting", Context.MODE_PRIVATE).edit();
        edit.putInt(type == 0 ? "size" : "hardness", size);
        edit.apply();
    }

    public final void removeChildView(View view) {
        canvasLayout.removeView(view);
    }

    public Bitmap createHardnessBitmap(int size) {
        // Worked example: size 50 gives 25, then 75 after adding 50, so blur = 25 * 0.001 = 0.025;
        // a size of 0 or 1 gives 0, which is replaced by 4 and becomes 54.
        int hardness = size / 2;
        if (hardness < 1) {
            hardness = 4;
        }

        hardness += 50;
        float blur = ((float) (100 - hardness)) * 0.001f;
        // The square's side is twice the stored brush size; with a stored size of 50 it is 100,
        // and the radius is 50 - 50 * 0.025 = 48.75.
        int maxSize = getSetting(0) * 2;
        float radius = ((float) (maxSize / 2)) - (((float) (maxSize / 2)) * blur);

        Bitmap defaultBitmap = Bitmap.createBitmap(maxSize, maxSize, Bitmap.Config.ARGB_8888);
        Canvas defaultCanvas = new Canvas(defaultBitmap);
        Paint paint = new Paint();
        paint.setStrokeWidth(1);
        paint.setStyle(Paint.Style.FILL);
        defaultCanvas.drawCircle((float) (maxSize / 2), (float) (maxSize / 2), radius, paint);

        // The filled circle is copied into a second bitmap, and then the brush paint from
        // createBrushPaint, which uses the DST_IN transfer mode, is drawn along the circle's
        // outline.
        Bitmap bitmap = Bitmap.createBitmap(defaultBitmap.getWidth(), defaultBitmap.getHeight(), defaultBitmap.getConfig());
        Canvas canvas = new Canvas(bitmap);
        Path path = new Path();
        path.addCircle((float) (maxSize / 2), (float) (maxSize / 2), radius, Path.Direction.CW);
        canvas.drawBitmap(defaultBitmap, 0.0f, 0.0f, null);
        canvas.drawPath(path, createBrushPaint(hardness));
        // Stores the derived value back as the hardness setting: size 50 gives 75 and is stored as
        // 50, an odd size 51 is also stored as 50, and a size of 0 or 1 is stored as 8.
        saveSetting(1, (hardness - 50) * 2);
        return bitmap;
    }

    /**
     * Checks the canvas children and removes the preview image view if it is among them;
     * TabBrushListener calls this through updateLayout on every tab selection.
     */
    public final void removeImageViewIfChild() {
        for (int i = 0; i < canvasLayout.getChildCount(); i++) {
            if (canvasLayout.getChildAt(i) == imageView) {
                removeChildView(imageView);
            }
        }
    }

    /**
     * Returns half the screen height left after subtracting the tab bar, the content frame, the
     * header and the bitmap, which is the margin that would center the bitmap vertically. The
     * views must already be laid out, because their heights are zero before layout. The division
     * is done on ints, so a remainder of 301 gives 150.
     */
    public final float computeAvailableHeight() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        return ((((displayMetrics.heightPixels - tabLayout.getHeight()) - contentLayout.getHeight()) - rootView.findViewById(R.id.pip_header_cut).getHeight()) - bitmap.getHeight()) / 2;
    }

    /**
     * Draws a filled circle with diameter size in a square 10 pixels larger. Any size below 5 is
     * raised to 5, so a size of 3 makes a 15-pixel bitmap and stores 5 as the size setting.
     */
    public Bitmap createSizeBitmap(int size) {
        if (size < 5) {
            size = 5;
        }

        int maxSize = size + 10;
        Bitmap bitmap = Bitmap.createBitmap(maxSize, maxSize, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setStrokeWidth(5);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(((float) bitmap.getWidth()) / 2.0f, ((float) bitmap.getHeight()) / 2.0f, ((float) size) / 2.0f, paint);
        saveSetting(0, size);
        return bitmap;
    }

    /**
     * Builds a round-stroke paint with the DST_IN transfer mode, as wide as the stored brush size.
     * For hardness 1 to 99 it adds a normal blur of width * (100 - hardness) * 1.8 / 200; width 50
     * and hardness 75 give a radius of 11.25. Hardness 0, or 100 and above, leaves the paint
     * without a mask filter.
     */
    public final Paint createBrushPaint(int hardness) {
        BlurMaskFilter maskFilter;
        int strokeWidth = getSetting(0);

        Paint paint = new Paint();
        paint.setAlpha(0);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(strokeWidth);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));

        if (hardness >= 100 || hardness <= 0) {
            maskFilter = null;
        } else if (hardness > 0) {
            paint.setMaskFilter(new BlurMaskFilter((((float) (strokeWidth * (100 - hardness))) * 1.8f) / 200.0f, BlurMaskFilter.Blur.NORMAL));
            return paint;
        } else {
            maskFilter = new BlurMaskFilter((((float) strokeWidth) * 1.8f) / 2.0f, BlurMaskFilter.Blur.NORMAL);
        }

        paint.setMaskFilter(maskFilter);
        return paint;
    }

    /**
     * Builds the paint view from the current bitmap, passing true only in "blur" mode, and applies
     * the stored size and hardness. blurController must already exist, so setupTabs has to run
     * before this.
     */
    public final void initBlurView() {
        if (mode.equals("blur")) {
            blurView = new MaskPaintView(getContext(), bitmap, true);
        } else {
            blurView = new MaskPaintView(getContext(), bitmap, false);
        }

        blurView.setOnUndoStateListener(blurController);
        blurView.setStrokeWidth(getSetting(0));
        blurView.setBlurRadius(getSetting(1));
        // The controller gets the view's undo click handler, so its undo control acts on this
        // view.
        blurController.setCallback(blurView.getOnUndoClick());
        addChildView(blurView);
    }

    /**
     * Both keys return 50 until something has been stored.
     */
    public final int getSetting(int type) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("setting", Context.MODE_PRIVATE);
        return sharedPreferences.getInt(type == 0 ? "size" : "hardness", 50);
    }

    public void notifyCancel() {
        callback.onCancel();
    }

    // scales the bitmap to the display width, keeping its aspect ratio
    public final void scaleBitmapToScreen() {
        int old_width = bitmap.getWidth();
        int old_height = bitmap.getHeight();
        // Example: a 2000x1000 bitmap on a display 1080 pixels wide gives a ratio of 2.0 and is
        // scaled to 1080x540.
        double div = ((double) old_width) / ((double) old_height);
        int newW = getActivity().getWindowManager().getDefaultDisplay().getWidth();
        int newH = (int) (((double) newW) / div);
        // The field is replaced by the scaled copy before initBlurView reads it, so the paint view
        // works at screen size.
        bitmap = Bitmap.createScaledBitmap(bitmap, newW, newH, false);
        initBlurView();
    }

    public final void setupListeners() {
        saveButton.setOnClickListener(new SaveClickListener(this));
        backButton.setOnClickListener(new BackClickListener2(this));
        toggleLayout.setOnClickListener(new ModeToggleListener(this));
    }

    /**
     * Must run before setupTabs, which hands these two listeners to the controllers.
     */
    public final void createListeners() {
        blurListener = new BrushSettingsListener(this);
        blurProcessorListener = new BlurBitmapListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // A missing "mode" entry becomes the literal string "null", which every mode check
            // treats as non-blur.
            mode = getArguments().getString("mode", "null");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_blur_eraser, container, false);
        // The order matters: context is needed for the settings reads in setupTabs, the views must
        // be found before listeners are attached to them, and the bitmap given to setBitmap must
        // be set before scaleBitmapToScreen.
        context = container.getContext();
        findViews();
        setupListeners();
        scaleBitmapToScreen();

        return rootView;
    }

    public final void findViews() {
        contentLayout = (FrameLayout) rootView.findViewById(R.id.content);
        backButton = rootView.findViewById(R.id.btnBack);
        saveButton = rootView.findViewById(R.id.btnSave);
        canvasLayout = (RelativeLayout) rootView.findViewById(R.id.linear);
        imageView = (ImageView) rootView.findViewById(R.id.copedImage);
        tabLayout = (TabLayout) rootView.findViewById(R.id.tablayout_cut);
        toggleLayout = rootView.findViewById(R.id.btn_toggle);

        createListeners();
        setupTabs(tabLayout);

        TextView title = rootView.findViewById(R.id.textView_header);
        title.setTypeface(FontManager.getInstance().typeface);

        ViewTreeObserver vto_layout = contentLayout.getViewTreeObserver();
        vto_layout.addOnGlobalLayoutListener(new ScaleLayoutListener(this, title));

        // Outside blur mode only the first tab remains.
        if (!mode.equals("blur")) {
            tabLayout.removeTabAt(1);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.callback = null;
        this.rootView = null;
        // The paint view recycles its bitmaps once the fragment leaves its activity, after the
        // callback and root view references are dropped.
        blurView.recycleBitmaps();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Implemented by the host: onApply receives the paint view's original bitmap from
     * SaveClickListener, and onCancel is called from the back button or notifyCancel.
     */
    public interface BlurCallback {
        void onApply(Bitmap newBitmap);

        void onCancel();
    }
}
