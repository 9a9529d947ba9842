/*
 * Loads the picked photo, bounded by MAX_SIZE, and shows it in a FrameEditorView at the bottom of
 * contentLayout, with the watermark view above it. Menu buttons either show one bottom panel
 * through updateMenu, which indexes the panels array, or open a tool fragment over the picture
 * through openTool. Three bitmap fields carry the photo's state, compared by identity: effects
 * render from originalBitmap into currentBitmap, commitEffect bakes an effect in before a tool
 * starts, and afterEditApplied makes a tool's result the new base. Saving renders contentLayout on
 * the UI thread and writes it on another thread, then FrameSaver returns to the UI thread.
 */
package com.evrabex.photo.main.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.ads.PermissionRequester;
import app.blur.editor.BlurFragment;
import app.blur.editor.BrushFragment;
import app.blur.editor.EffectFragment;
import app.blur.editor.EraserFragment2;
import app.blur.editor.FilterFragment;
import app.blur.editor.GlitchFragment;
import app.blur.editor.PipFragment;
import app.blur.editor.StickerFrameFragment;
import app.crop.fragment.CropFragment;
import app.dispersion.fragment.DispersionFragment;
import app.brush.view.WaterMarkView;
import app.editor.overlay.feedback.ImagePicker;
import app.editor.overlay.feedback.ImageUtils;
import app.editor.overlay.feedback.SaveErrorToast;
import app.eraser.EraserHelper;
import app.eraser.EraserView;
import app.eraser.OnItemEditListener;
import app.eraser.StickerFragmentHolder;
import app.eraser.StickerInfo;
import app.eraser.StickerInfo2;
import app.frame.editor.listeners.BitmapEditCallback;
import app.frame.editor.listeners.BitmapUpdateListener;
import app.frame.editor.listeners.BlurRadiusListener;
import app.frame.editor.listeners.CancelClickListener;
import app.frame.editor.listeners.ColorStickerListener;
import app.frame.editor.listeners.ConfirmClickListener;
import app.frame.editor.listeners.CropFinishedListener;
import app.frame.editor.listeners.DecodeFileCallback;
import app.frame.editor.listeners.EraserHistoryListener;
import app.frame.editor.listeners.FinishClickListener;
import app.frame.editor.listeners.FrameChoiceListener;
import app.frame.editor.listeners.FrameDecorateListener;
import app.frame.editor.listeners.FrameOpenClickListener;
import app.frame.editor.listeners.FrameSaveThread;
import app.frame.editor.listeners.FrameStickerListener;
import app.frame.editor.listeners.FullScrollRunnable;
import app.frame.editor.listeners.GlitchSelectionHandler;
import app.frame.editor.listeners.IntensitySeekListener;
import app.frame.editor.listeners.ItemSelectedListener;
import app.frame.editor.listeners.ListRefreshTask;
import app.frame.editor.listeners.OpenCutActivityListener;
import app.frame.editor.listeners.RemoveFirstFragmentListener;
import app.frame.editor.listeners.RemoveMaskFragmentListener;
import app.frame.editor.listeners.RemoveSecondFragmentListener;
import app.frame.editor.listeners.RemoveStickerFragmentListener;
import app.frame.editor.listeners.RemoveTextFragmentListener;
import app.frame.editor.listeners.RemoveThirdFragmentListener;
import app.frame.editor.listeners.SaveAndShareListener;
import app.frame.editor.listeners.ScrollToChildRunnable;
import app.frame.editor.listeners.SeekBarListener;
import app.frame.editor.listeners.SliderStopListener;
import app.frame.editor.listeners.StickerSelectListener;
import app.frame.editor.listeners.StoragePermissions;
import app.frame.editor.listeners.StrokeWidthListener;
import app.frame.editor.listeners.WatermarkToggleListener;
import app.main.ColorPalette;
import app.photo.io.ImageFileHelper;
import app.task.BackgroundTask;
import app.velnevia.adapters.HairColorAdapter;
import app.watermark.WatermarkAdapter;
import app.watermark.WatermarkProvider;
import com.photoeditor.app.frame.items.ItemLoader;
import frame.editor.adapters.StickerAdapter;
import h.a.a.a.a.b_2;
import h.a.a.a.a.n;
import permissions.dispatcher.GrantableRequest;
import photo.frame.pattern.FramePatternController;
import photoinphoto.pipcamera.blurphoto.R;

/**
 * The photo-in-frame editor: the picked photo over a background, with a frame, stickers, a
 * watermark, a list of effects with an intensity bar, and the tool fragments (PIP, free crop,
 * glitch, blur, brush, dispersion, crop, filter, overlay effect) that open over it and hand their
 * result back. Saving writes the picture and goes on to SaveAndShareActivity.
 */
public class FrameEditorActivity extends AppCompatActivity implements View.OnClickListener, OnItemEditListener,
        FramePatternController.PatternCallback {
    /**
     * Codes for startActivityForResult, dispatched in onActivityResult: the cut result is read
     * from files/temp.png, and the photo and cut-photo results go to imagePicker and cutPicker.
     */
    public static final int REQUEST_CUT = 10;
    public static final int REQUEST_PHOTO = 11;
    public static final int REQUEST_CUT_PHOTO = 12;
    public static final int REQUEST_PATTERN_PHOTO = 13;
    /**
     * Not an activity request: it is the code passed to StoragePermissions by the save button, and
     * the only code runStorageAction acts on.
     */
    public static final int REQUEST_SAVE = 3;
    /** updateMenu numbers of the bottom panels; NO_PANEL hides them all. */
    public static final int PANEL_EFFECT = 0;
    /**
     * Each PANEL_ value is an index into panels, so it must match the order in which onCreate
     * builds that array.
     */
    public static final int PANEL_LAYER = 1;
    public static final int PANEL_BLUR = 2;
    public static final int PANEL_PATTERN = 3;
    public static final int PANEL_FRAME = 4;
    public static final int PANEL_STICKER = 5;
    public static final int PANEL_WATERMARK = 6;
    public static final int PANEL_ERASER = 7;
    /**
     * The panels array has eight views, indices 0 to 7, so for 8 the test i == panel in updateMenu
     * never holds and every panel is hidden.
     */
    public static final int NO_PANEL = 8;

    /**
     * Set to this in onCreate; FrameSaver's error toast takes it.
     */
    public Context context;
    /**
     * originalBitmap is the photo the effect list works on, currentBitmap the effect's result and
     * editedBitmap the photo as the tools left it. The picture shows currentBitmap while an effect
     * is on it, editedBitmap otherwise.
     */
    public Bitmap originalBitmap, editedBitmap, currentBitmap, pendingBitmap;
    /**
     * Added at index 0 of contentLayout, so the watermark view and the views from the layout draw
     * above it; the static accessors hand it to the listener classes.
     */
    public FrameEditorView editorView;
    /**
     * The photo's move and turn on top of its fitted position; refreshImage and
     * FrameRotateHolder.setState(0) reset it to identity.
     */
    public final Matrix editMatrix = new Matrix();
    /**
     * Size of stickerContainer, read again by updateCanvasSize right before each sticker is
     * placed, because a view has no size until it is laid out.
     */
    public int canvasWidth, canvasHeight;
    /**
     * Set by tool results, new stickers and a cut photo, and cleared after a successful save;
     * while it is set, onBackPressed asks before leaving.
     */
    public boolean photoChanged;
    /**
     * Set when a save starts, so that a second tap on save while one runs is ignored by
     * runStorageAction.
     */
    public boolean saving;
    public boolean frameOpenRequested;
    /**
     * Sticker category from the intent; onCreate opens the sticker screen on that page when it is
     * given, and getFrameSource hands it out.
     */
    public String frameSource;

    /**
     * renderPicture draws this whole layout, so the saved picture is exactly what is shown inside
     * it.
     */
    public FrameLayout contentLayout;
    public ViewGroup stickerContainer;
    /**
     * stickerView is the sticker that refreshStickerState last loaded into the panel;
     * editingSticker is the one in edit mode, null when none is, and the eraser, colour and back
     * handling all act on it.
     */
    public StickerInfo2 stickerView;
    public StickerInfo2 editingSticker;
    /**
     * Per sticker, the bitmap before any colour, used as StickerColor.colorSource; closeEraser
     * stores the erased bitmap here so that later colours start from it.
     */
    public final Map<StickerInfo2, Bitmap> stickerBitmaps = new HashMap<>();
    /**
     * Position in the list of used stickers; -1, the intent default, marks none.
     */
    public int selectedStickerPosition = -1;
    /**
     * Created lazily by getEditModeListener and then reused for every sticker.
     */
    public StickerInfo2.StickerEditCallback editModeListener;
    public final StickerFragmentHolder stickerFragmentHolder = new StickerFragmentHolder();
    public final StickerColor stickerColor = new StickerColor();
    /**
     * Stickers already used in this session, one entry added per sticker taken from the sticker
     * screen; recentAdapter shows them.
     */
    public final List<StickerInfo> recentStickers = new ArrayList<>();
    public StickerAdapter recentAdapter;
    public HairColorAdapter colorAdapter;
    /**
     * Non-null only between openEraser and closeEraser; onBackPressed and the eraser buttons rely
     * on that.
     */
    public EraserView eraserView;
    /**
     * The six sticker bars share one SeekBarListener; refreshStickerState sets them through
     * setQuietly so that setting them does not write back to the sticker.
     */
    public SeekBar opacityBar, blurBar, motionDistanceBar, motionAngleBar, zoomVerticalBar, zoomHorizontalBar;

    public SeekBar intensitySeekBar;
    public LinearLayout intensityLayout;
    /**
     * Effect filters built once in setupEffectPanel; FrameTask changes a filter's level, so it
     * locks on the filter while it renders.
     */
    public ArrayList<n> filterSource;
    public final List<StickerInfo> effectItems = new ArrayList<>();
    public StickerAdapter effectAdapter;
    /**
     * The effect render in progress, if any; clearEffect cancels it and drops the reference so its
     * result is not shown.
     */
    public BackgroundTask currentTask;
    /**
     * -1 means no intensity level has been recorded yet.
     */
    public int lastProgress = -1;

    public StickerAdapter frameAdapter;
    public FramePatternController patternController;
    public WaterMarkView waterMarkView;
    public WatermarkAdapter watermarkAdapter;
    /**
     * Bottom panels in PANEL_ order; updateMenu, togglePanel and findVisiblePanel index it.
     */
    public View[] panels;
    public LinearLayout menuLayout;
    /**
     * Shown for the length of a save to cover the screen; FrameSaver hides it again.
     */
    public View blockingView;

    /**
     * Two pickers because their results differ: imagePicker decodes a new photo, cutPicker starts
     * the cut screen with the picked one.
     */
    public ImagePicker imagePicker;
    public ImagePicker cutPicker;
    /**
     * One saver for the activity; the save thread reaches it through getSaver.
     */
    public final FrameSaver saver = new FrameSaver();

    /**
     * Each tool fragment is kept so that its static getter can hand it to the listener that
     * removes it; openTool replaces the reference every time it opens that tool.
     */
    public PipFragment pipFragment;
    public GlitchFragment glitchFragment;
    public EraserFragment2 freeCropFragment;
    public BlurFragment blurFragment;
    public BrushFragment brushFragment;
    public DispersionFragment dispersionFragment;
    public CropFragment cropFragment;
    public FilterFragment filterFragment;
    public EffectFragment effectFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.activity_frame_editor);
        Intent intent = getIntent();
        // Both the photo and an optional background are decoded bounded by this size, 1500 unless
        // the intent sets MAX_SIZE.
        int maxSize = intent.getIntExtra("MAX_SIZE", 1500);
        String path = intent.getStringExtra("selectedImagePath");
        originalBitmap = path != null ? ImageUtils.loadOrientedBitmap(path, maxSize) : null;
        // A missing path and a failed decode both end here; returning at once keeps the setup
        // below, which reads originalBitmap, from running without a photo.
        if (originalBitmap == null) {
            Toast.makeText(this, R.string.frame_editor_open_error, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        // All three fields start as the same object, so identity tests see no effect applied and
        // getShownBitmap returns editedBitmap.
        editedBitmap = originalBitmap;
        currentBitmap = originalBitmap;

        contentLayout = (FrameLayout) findViewById(R.id.fml_editor_content);
        editorView = new FrameEditorView(this);
        // -1 is MATCH_PARENT for both sides; index 0 keeps the editor view beneath everything else
        // in contentLayout.
        contentLayout.addView(editorView, 0, new FrameLayout.LayoutParams(-1, -1));
        String background = intent.getStringExtra("background");
        if (background != null) {
            editorView.backgroundBitmap = ImageUtils.loadOrientedBitmap(background, maxSize);
        }
        stickerContainer = (ViewGroup) findViewById(R.id.sticker_container);
        blockingView = findViewById(R.id.blocking_view);
        menuLayout = (LinearLayout) findViewById(R.id.ll_editor_menu);
        // The order here fixes the PANEL_ constants: effect, layer, shadow (blur), border
        // (pattern), frame, sticker, watermark, eraser.
        panels = new View[]{getFilterPanel(), getLayerPanel(), getShadowPanel(), getBorderPanel(), getFrameSpinner(),
                getStickerPanel(), getWatermarkPanel(this), findViewById(R.id.ll_eraser_panel)};
        // Every menu child reports to onClick; an id not handled there falls through to openTool.
        for (int i = 0; i < menuLayout.getChildCount(); i++) {
            menuLayout.getChildAt(i).setOnClickListener(this);
        }
        // The sticker button has its own listener instead of onClick.
        findViewById(R.id.button_pip_sticker).setOnClickListener(new FrameOpenClickListener(this));
        // Buttons of the sticker and eraser panels, all routed through onClick.
        int[] buttons = {R.id.btn_sticker_eraser, R.id.btn_sticker_done, R.id.btn_eraser_undo, R.id.btn_eraser_redo,
                R.id.btn_eraser_size, R.id.btn_eraser_blur, R.id.btn_eraser_done};
        for (int id : buttons) {
            findViewById(id).setOnClickListener(this);
        }

        imagePicker = new ImagePicker(this);
        imagePicker.setListener(new DecodeFileCallback(this));
        cutPicker = new ImagePicker(this);
        cutPicker.setListener(new OpenCutActivityListener(this, cutPicker));

        // Order matters: setupEffectPanel creates effectAdapter and intensityLayout, which
        // clearEffect uses; setupFramePanel creates frameAdapter before applyFrame selects in it;
        // setupWatermark reads originalBitmap.
        setupLayerPanel();
        setupStickerPanel();
        setupEffectPanel();
        setupFramePanel();
        setupPatternPanel();
        setupWatermark();

        frameSource = intent.getStringExtra("selectedSticker");
        selectedStickerPosition = intent.getIntExtra("selectedStickerPos", -1);
        // Frame type 0 asks for a frame from the list; its "selectedFrameRes" is used as a list
        // index, and the default -1 leaves applyFrame doing nothing.
        if (intent.getIntExtra("selectedFrameType", -1) == 0) {
            applyFrame(intent.getIntExtra("selectedFrameRes", -1));
        }
        if (frameSource != null) {
            openFrameCategory(frameSource, true);
        }
        HorizontalScrollView menuScroll = (HorizontalScrollView) findViewById(R.id.hsv_editor_menu);
        // shows once that the menu scrolls: out by one button, then back
        menuScroll.postDelayed(new ScrollToChildRunnable(this, menuScroll, menuLayout, true), 400);
        // The first runnable fires at 400 ms and this one at 900 ms, so the hint scroll happens
        // before the scroll back.
        menuScroll.postDelayed(new FullScrollRunnable(this, menuScroll), 900);
        if (intent.getBooleanExtra("openPIP", false)) {
            // Posted, so the tool opens only after contentLayout has been laid out.
            contentLayout.post(new OpenToolRunnable(R.id.button_pip));
        }
    }

    // ---------- setup of the panels ----------

    public final void setupLayerPanel() {
        // One listener serves both PIP bars.
        SeekBarListener listener = new SeekBarListener(this);
        ((SeekBar) findViewById(R.id.skb_pip_background)).setOnSeekBarChangeListener(listener);
        ((SeekBar) findViewById(R.id.skb_pip_foreground)).setOnSeekBarChangeListener(listener);
        SeekBar slider = (SeekBar) findViewById(R.id.pip_blur_seek_bar);
        // The blur bar starts at the editor view's current blur level before its listener is
        // attached, so setting it does not trigger the listener.
        slider.setProgress(editorView.blurLevel);
        slider.setOnSeekBarChangeListener(new SliderStopListener(this));
    }

    public final void setupStickerPanel() {
        SeekBarListener listener = new SeekBarListener(this);
        opacityBar = (SeekBar) findViewById(R.id.seekbar_sticker_opacity);
        blurBar = (SeekBar) findViewById(R.id.seekbar_sticker_blur);
        motionDistanceBar = (SeekBar) findViewById(R.id.seekbar_sticker_motion_blur_distance);
        motionAngleBar = (SeekBar) findViewById(R.id.seekbar_sticker_motion_blur_angle);
        zoomVerticalBar = (SeekBar) findViewById(R.id.seekbar_sticker_focal_zoom_vertical);
        zoomHorizontalBar = (SeekBar) findViewById(R.id.seekbar_sticker_focal_zoom_horizontal);
        for (SeekBar bar : new SeekBar[]{opacityBar, blurBar, motionDistanceBar, motionAngleBar, zoomVerticalBar, zoomHorizontalBar}) {
            bar.setOnSeekBarChangeListener(listener);
        }
        colorAdapter = new HairColorAdapter(this);
        // Adds a "none" entry to the colours, matching getColorBitmap, where index 0 returns the
        // bitmap without a tint.
        colorAdapter.setHasNoneOption(true);
        colorAdapter.setListener(new ColorStickerListener(this));
        setupList(R.id.rcv_sticker_colors, colorAdapter);
        recentAdapter = new StickerAdapter(recentStickers, this, R.layout.item_frame_editor_list);
        recentAdapter.setItemClickListener(new ItemSelectedListener(this));
        setupList(R.id.rcv_sticker_list, recentAdapter);
    }

    public final void setupEffectPanel() {
        intensityLayout = (LinearLayout) findViewById(R.id.ll_effect_intensity);
        intensitySeekBar = (SeekBar) findViewById(R.id.seekbar_effect_intensity);
        // Built once per activity; IntensitySeekListener gets the same list.
        filterSource = ItemLoader.createFilters();
        effectAdapter = new StickerAdapter(new ArrayList<StickerInfo>(), this, R.layout.item_frame_editor_list);
        // entry 0, the photo as it is, is chosen until an effect is (as clearEffect leaves it)
        effectAdapter.setSelectedPosition(0);
        effectAdapter.setItemClickListener(new GlitchSelectionHandler(this, intensityLayout, effectAdapter));
        intensitySeekBar.setOnSeekBarChangeListener(new IntensitySeekListener(this, filterSource, effectAdapter));
        RecyclerView list = setupList(R.id.rcv_effects, effectAdapter);
        // Posted onto the list's queue, so the effect list is filled after this setup returns.
        list.post(new ListRefreshTask(this, effectItems, effectAdapter));
    }

    /**
     * The frames of the shop data (their drawable in weight), when it has loaded.
     */
    public final void setupFramePanel() {
        // Empty until the shop data has loaded, in which case applyFrame finds nothing to select
        // either.
        frameAdapter = new StickerAdapter(getFrames(), this, R.layout.item_frame_editor_list);
        frameAdapter.setItemClickListener(new FrameChoiceListener(this));
        setupList(R.id.rcv_frames, frameAdapter);
    }

    public final void setupPatternPanel() {
        // The same dimension is used for width and height, so pattern items are square.
        int size = getResources().getDimensionPixelSize(R.dimen.frame_editor_item_size);
        RecyclerView patterns = (RecyclerView) findViewById(R.id.rcv_patterns);
        patterns.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // The activity is passed twice: once as the context and once as the PatternCallback that
        // receives onBitmapReady, onPageSelected and onBitmapLoaded.
        patternController = new FramePatternController(this, this, (LinearLayout) findViewById(R.id.ll_pattern_placeholder),
                (LinearLayout) findViewById(R.id.ll_pattern_list), patterns, size, size);
        patternController.setupPicker(this, size, size, false);
        setupList(R.id.rcv_pattern_groups, patternController.groupAdapter);
    }

    public final void setupWatermark() {
        // Added after the editor view, so the watermark draws above the photo and is part of what
        // renderPicture captures.
        waterMarkView = new WaterMarkView(this, originalBitmap, getResources().getDimension(R.dimen.frame_editor_watermark_margin),
                0, 0, new WatermarkToggleListener(this));
        contentLayout.addView(waterMarkView, new FrameLayout.LayoutParams(-1, -1));
        // the text sits at the bottom of the picture once its height is known
        contentLayout.post(new WatermarkPlaceRunnable());
        watermarkAdapter = new WatermarkAdapter(WatermarkProvider.getWatermarks(this), this, R.layout.item_watermark);
        watermarkAdapter.setItemClickListener(new StickerSelectListener(this, watermarkAdapter));
        setupList(R.id.rcv_watermarks, watermarkAdapter);
    }

    /**
     * Every list here scrolls sideways; the list is returned for callers that post work to it.
     */
    public final RecyclerView setupList(int id, RecyclerView.Adapter adapter) {
        RecyclerView list = (RecyclerView) findViewById(id);
        list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        list.setAdapter(adapter);
        return list;
    }

    /**
     * Returns the palette's own list object when it has one, so the frame adapter and applyFrame
     * index the same entries; otherwise a new empty list.
     */
    public static List<StickerInfo> getFrames() {
        if (ColorPalette.resourceGroup != null && ColorPalette.resourceGroup.secondaryItems != null) {
            return ColorPalette.resourceGroup.secondaryItems;
        }
        return new ArrayList<>();
    }

    /**
     * Shows frame number index of the frame list, as ListPhotoActivity's frame chooser picked it.
     */
    public final void applyFrame(int index) {
        List<StickerInfo> frames = getFrames();
        // An index out of range, such as the intent default -1, changes nothing.
        if (index >= 0 && index < frames.size()) {
            editorView.setActive(true, frames.get(index).weight);
            frameAdapter.setSelectedPosition(index);
        }
    }

    // ---------- the picture ----------

    public Bitmap getShownBitmap() {
        // Identity test: currentBitmap differs from originalBitmap only while an effect result is
        // on screen. After a FrameTask posts its result, that result is shown; after clearEffect,
        // currentBitmap is originalBitmap again and editedBitmap is shown.
        return currentBitmap != null && currentBitmap != originalBitmap ? currentBitmap : editedBitmap;
    }

    /**
     * Shows the edited photo again, untransformed; effectPosition -1 also takes the effect off. A
     * background or frame given replaces the one shown.
     */
    public static void refreshImage(FrameEditorActivity activity, int effectPosition, Bitmap background, Bitmap frame) {
        // The current bitmap is set before clearEffect, which sets it again to originalBitmap;
        // with effectPosition 0 or more the running render and the adapter's selection are left
        // alone.
        activity.currentBitmap = activity.editedBitmap;
        activity.editMatrix.reset();
        if (effectPosition < 0) {
            activity.clearEffect();
        }
        // A null background or frame keeps the one shown.
        if (background != null) {
            activity.editorView.backgroundBitmap = background;
        }
        if (frame != null) {
            activity.editorView.frameBitmap = frame;
        }
        activity.editorView.invalidate();
    }

    public static void setPhotoChanged(FrameEditorActivity activity, boolean changed) {
        activity.photoChanged = changed;
    }

    public static FrameRotateHolder getTransformState(FrameEditorActivity activity) {
        return activity.editorView.rotateHolder;
    }

    /**
     * A tool's result is the new photo that the effects work on.
     */
    public static void afterEditApplied(FrameEditorActivity activity) {
        // A tool's result becomes the base of the effect list, and clearEffect, run after the
        // fields change, leaves currentBitmap equal to it.
        activity.originalBitmap = activity.editedBitmap;
        activity.currentBitmap = activity.editedBitmap;
        activity.clearEffect();
        setPhotoChanged(activity, true);
        activity.editorView.invalidate();
    }

    /**
     * Keeps the effect shown as part of the photo, so that a tool starts from the picture as seen.
     */
    public final void commitEffect() {
        // Only an effect result on screen is baked in; both fields take it, so clearEffect's reset
        // to originalBitmap keeps it shown.
        if (currentBitmap != null && currentBitmap != originalBitmap) {
            editedBitmap = currentBitmap;
            originalBitmap = currentBitmap;
        }
        clearEffect();
    }

    public final void clearEffect() {
        if (currentTask != null) {
            // cancel(true) makes onPostExecute skip the late result, so it cannot overwrite the
            // picture.
            currentTask.cancel(true);
            currentTask = null;
        }
        currentBitmap = originalBitmap;
        // Position 0, the photo without an effect, is selected again and the intensity bar is
        // hidden.
        effectAdapter.setSelectedPosition(0);
        intensityLayout.setVisibility(View.GONE);
    }

    public Matrix getDecorateMatrix() {
        // A copy of the view's image matrix, so changes made by the caller do not move the
        // picture.
        return new Matrix(editorView.getImageMatrix());
    }

    public final void updateCanvasSize() {
        // Both are 0 before the container has been laid out.
        canvasWidth = stickerContainer.getWidth();
        canvasHeight = stickerContainer.getHeight();
    }

    /**
     * The picture as shown, at the size of the editor, without the sticker being edited marked.
     */
    public final Bitmap renderPicture() {
        // Ending the sticker edit first keeps the edit marks out of the saved picture.
        endStickerEdit();
        // Each side is at least 1, because Bitmap.createBitmap throws for a zero width or height,
        // as before layout.
        Bitmap picture = Bitmap.createBitmap(Math.max(1, contentLayout.getWidth()), Math.max(1, contentLayout.getHeight()),
                Bitmap.Config.ARGB_8888);
        contentLayout.draw(new Canvas(picture));
        return picture;
    }

    // ---------- the tools ----------

    public static FilterFragment getFilterFragment(FrameEditorActivity activity) {
        return activity.filterFragment;
    }

    public static CropFragment getCropFragment(FrameEditorActivity activity) {
        return activity.cropFragment;
    }

    public static BlurFragment getBlurFragment(FrameEditorActivity activity) {
        return activity.blurFragment;
    }

    public static BrushFragment getBrushFragment(FrameEditorActivity activity) {
        return activity.brushFragment;
    }

    public static DispersionFragment getDispersionFragment(FrameEditorActivity activity) {
        return activity.dispersionFragment;
    }

    /**
     * The first, second and third "eraser" getters return the PIP, glitch and free crop tools that
     * openTool creates, each with its own Remove...FragmentListener set.
     */
    public static PipFragment getFirstEraserFragment(FrameEditorActivity activity) {
        return activity.pipFragment;
    }

    public static GlitchFragment getSecondEraserFragment(FrameEditorActivity activity) {
        return activity.glitchFragment;
    }

    public static EraserFragment2 getThirdEraserFragment(FrameEditorActivity activity) {
        return activity.freeCropFragment;
    }

    /**
     * Opens the tool of a menu button over the picture, with the picture as seen.
     */
    public final void openTool(int buttonId) {
        // Bakes in an effect that is shown, so the tool receives the picture as seen and the
        // effect list reads "none" afterwards.
        commitEffect();
        Bitmap photo = editedBitmap;
        Fragment tool;
        // Each button makes a new fragment, handing it editedBitmap and a listener of its own type
        // that takes the result back.
        if (buttonId == R.id.button_pip) {
            pipFragment = new PipFragment();
            pipFragment.setPhoto(photo);
            pipFragment.setListener(new RemoveFirstFragmentListener(this));
            tool = pipFragment;
        } else if (buttonId == R.id.button_pip_glitch) {
            glitchFragment = new GlitchFragment();
            glitchFragment.setSourceBitmap(photo);
            glitchFragment.setCallback(new RemoveSecondFragmentListener(this));
            tool = glitchFragment;
        } else if (buttonId == R.id.button_pip_motion) {
            freeCropFragment = EraserFragment2.newInstance();
            freeCropFragment.setMaskBitmap(photo);
            freeCropFragment.setCallback(new RemoveThirdFragmentListener(this));
            tool = freeCropFragment;
        } else if (buttonId == R.id.button_pip_blur) {
            blurFragment = BlurFragment.newInstance("blur");
            blurFragment.setBitmap(photo);
            blurFragment.setCallback(new RemoveStickerFragmentListener(this));
            tool = blurFragment;
        } else if (buttonId == R.id.button_pip_brush) {
            brushFragment = BrushFragment.newInstance();
            brushFragment.setBitmap(photo);
            brushFragment.setCallback(new RemoveTextFragmentListener(this));
            tool = brushFragment;
        } else if (buttonId == R.id.button_pip_dispersion) {
            dispersionFragment = new DispersionFragment();
            dispersionFragment.setSourceBitmap(photo);
            dispersionFragment.setCallback(new RemoveMaskFragmentListener(this));
            tool = dispersionFragment;
        } else if (buttonId == R.id.button_pip_crop) {
            cropFragment = new CropFragment();
            cropFragment.setBitmap(photo);
            cropFragment.setListener(new CropFinishedListener(this));
            tool = cropFragment;
        } else if (buttonId == R.id.button_pip_overlay) {
            effectFragment = new EffectFragment();
            effectFragment.setSourceBitmap(photo);
            effectFragment.setResultListener(new BitmapUpdateListener(this));
            tool = effectFragment;
        } else {
            // Any id without a tool, including the filter button, shows the filter screen;
            // returning here leaves the panels and the tool container as they were.
            showFilterMode(true);
            return;
        }
        // Panels are hidden so the tool has the space, then the tool is added on top of the
        // container.
        updateMenu(NO_PANEL);
        getSupportFragmentManager().beginTransaction().add(R.id.fml_tool_container, tool).commit();
    }

    /**
     * Shows the filter screen on the picture, or hides it.
     */
    public void showFilterMode(boolean show) {
        FragmentManager manager = getSupportFragmentManager();
        if (show) {
            // The filter screen is created once and then shown and hidden, unlike the other tools,
            // which are created anew on each open.
            if (filterFragment == null) {
                filterFragment = new FilterFragment();
                filterFragment.setCallback(new BitmapEditCallback(this));
                manager.beginTransaction().add(R.id.fml_tool_container, filterFragment).commit();
            } else {
                manager.beginTransaction().show(filterFragment).commit();
            }
            // Hands it the current photo and overlay item every time it is shown, so it does not
            // keep a stale photo.
            filterFragment.onFilterResult(editedBitmap, editorView.overlayItem);
        } else if (filterFragment != null) {
            // commitAllowingStateLoss lets hiding run even after the activity's state has been
            // saved, where commit would throw.
            manager.beginTransaction().hide(filterFragment).commitAllowingStateLoss();
        }
    }

    /**
     * The filter screen's layout names this in android:onClick, which resolves on the activity.
     */
    public void myClickHandler(View view) {
        // The layout's onClick reaches the activity, so the call is passed to whichever of the two
        // screens is visible.
        if (filterFragment != null && filterFragment.isVisible()) {
            filterFragment.myClickHandler(view);
        } else if (effectFragment != null && effectFragment.isVisible()) {
            effectFragment.handleButton(view.getId());
        }
    }

    // ---------- stickers ----------

    public StickerInfo2.StickerEditCallback getEditModeListener() {
        if (editModeListener == null) {
            editModeListener = new FrameStickerListener(this);
        }
        return editModeListener;
    }

    /**
     * Takes a sticker that FrameStickerListener has made, before it joins the container.
     */
    public void attachSticker(StickerInfo2 sticker) {
        // The touch-up listener and a copy of the editor view's image matrix are applied before
        // the sticker is shown; adding a sticker counts as a change to the picture.
        sticker.setOnDecorateViewTouchUp(new FrameDecorateListener(new FrameDecorateHolder(this)));
        sticker.getData().applyTransform(getDecorateMatrix());
        setPhotoChanged(this, true);
    }

    /**
     * Places bitmap as a new sticker, half the size of the picture at most.
     */
    public final void addSticker(Bitmap bitmap) {
        // A failed decode gives null, which adds nothing.
        if (bitmap == null) {
            return;
        }
        // The container size is read again so the placement uses its current size.
        updateCanvasSize();
        getEditModeListener().addStickerView(bitmap, StickerTools.centre(bitmap, canvasWidth, canvasHeight));
    }

    /**
     * An asset sticker names its file in title, one of the device in caption.
     */
    public final Bitmap loadSticker(StickerInfo item) {
        // Kind 2 is a file on the device, decoded from the path in caption; any other kind is an
        // asset named by title.
        if (item.getKind() == 2) {
            return BitmapFactory.decodeFile(item.getCaption());
        }
        return ImageUtils.loadAssetBitmap(this, item.getTitle(), -1);
    }

    /**
     * A sticker tapped on a page of the sticker screen goes on the picture and into the list of
     * stickers used.
     */
    @Override
    public void onItemEdit(StickerInfo item, int index) {
        addSticker(loadSticker(item));
        // The used entry gets id -1; a device sticker keeps kind 2 and any other kind becomes 3;
        // caption and subtitle both take the source's caption.
        StickerInfo used = new StickerInfo(-1, item.getTitle());
        used.setKind(item.getKind() == 2 ? 2 : 3);
        used.setCaption(item.getCaption());
        used.setSubtitle(item.getCaption());
        recentStickers.add(used);
        recentAdapter.notifyDataSetChanged();
        // The sticker screen closes after one sticker has been taken.
        stickerFragmentHolder.hideStickerFragment(this, stickerContainer);
    }

    /**
     * Stickers are downloaded in the shop, not here.
     */
    @Override
    public void onDownloaded(StickerInfo downloaded, int index) {
    }

    public static void onStickerSelected(FrameEditorActivity activity, StickerInfo item, int position) {
        // The position is remembered so that refreshStickerState can select it again in the used
        // list.
        activity.selectedStickerPosition = position;
        activity.recentAdapter.setSelectedPosition(position);
        activity.addSticker(activity.loadSticker(item));
    }

    public static StickerInfo2 getSelectedSticker(FrameEditorActivity activity) {
        return activity.editingSticker;
    }

    public StickerColor getStickerInfo() {
        return stickerColor;
    }

    /**
     * Colour 0 is the sticker's own; colour i multiplies it by hair colour i - 1.
     */
    public Bitmap getColorBitmap(Bitmap source, int colorIndex) {
        // Null or an index of 0 or less returns the source itself, untinted. Example: index 3
        // tints with hairColors[2].
        if (source == null || colorIndex <= 0) {
            return source;
        }
        return StickerTools.tint(source, ColorPalette.hairColors[colorIndex - 1]);
    }

    /**
     * Sets the sticker panel to the sticker being edited, without the bars acting on it.
     */
    public void refreshStickerState() {
        StickerInfo2 sticker = editingSticker;
        if (sticker == null) {
            return;
        }
        // A sticker with no entry in stickerBitmaps gives a null colour source.
        stickerColor.colorSource = stickerBitmaps.get(sticker);
        // Bars are set quietly so that loading values does not push them back onto the sticker.
        setQuietly(opacityBar, sticker.getBitmapAlpha());
        setQuietly(blurBar, sticker.blurRadius);
        setQuietly(motionDistanceBar, (int) sticker.motionDistance);
        setQuietly(motionAngleBar, (int) sticker.motionAngle);
        setQuietly(zoomVerticalBar, sticker.zoomVertical);
        setQuietly(zoomHorizontalBar, sticker.zoomHorizontal);
        recentAdapter.setSelectedPosition(selectedStickerPosition);
        stickerView = sticker;
    }

    /**
     * The listener is removed while the progress changes, then a new SeekBarListener is attached,
     * since setProgress would otherwise report the change.
     */
    public final void setQuietly(SeekBar bar, int progress) {
        bar.setOnSeekBarChangeListener(null);
        bar.setProgress(progress);
        bar.setOnSeekBarChangeListener(new SeekBarListener(this));
    }

    public void setToolbarVisibility(int visibility) {
        findViewById(R.id.hsv_editor_menu).setVisibility(visibility);
    }

    public final void endStickerEdit() {
        if (editingSticker != null) {
            editingSticker.endEdit();
        }
    }

    public static SeekBar getMotionBlurFirstSeekBar(FrameEditorActivity activity) {
        return activity.motionDistanceBar;
    }

    public static SeekBar getMotionBlurSecondSeekBar(FrameEditorActivity activity) {
        return activity.motionAngleBar;
    }

    public static SeekBar getFocalZoomFirstSeekBar(FrameEditorActivity activity) {
        return activity.zoomVerticalBar;
    }

    public static SeekBar getFocalZoomSecondSeekBar(FrameEditorActivity activity) {
        return activity.zoomHorizontalBar;
    }

    public static EraserView getEraserView(FrameEditorActivity activity) {
        return activity.eraserView;
    }

    /**
     * Erases the sticker being edited on a view over it; undo and redo start disabled.
     */
    public final void openEraser() {
        // Without a sticker in edit mode there is nothing to erase.
        if (editingSticker == null) {
            return;
        }
        eraserView = StickerTools.openEraser(this, stickerContainer, editingSticker, new EraserHistoryListener(this));
        updateMenu(PANEL_ERASER);
    }

    /**
     * Closes the eraser; when apply is set the erased bitmap becomes the sticker's, its blurs
     * baked in.
     */
    public final void closeEraser(boolean apply) {
        StickerInfo2 sticker = editingSticker;
        if (apply) {
            // The erased bitmap, with blurs baked in, becomes the sticker's colour source, and the
            // panel is reloaded from it.
            stickerBitmaps.put(sticker, StickerTools.applyEraser(eraserView, sticker));
            refreshStickerState();
        }
        // Removed on both paths; clearing the field ends the eraser state that onBackPressed and
        // the eraser buttons test.
        stickerContainer.removeView(eraserView);
        eraserView = null;
        sticker.setVisibility(View.VISIBLE);
        // updateMenu hides the sticker list, so it is shown again right after.
        updateMenu(PANEL_STICKER);
        getStickerList().setVisibility(View.VISIBLE);
    }

    // ---------- panels and menu ----------

    public View getStickerPanel() {
        return findViewById(R.id.ll_sticker_panel);
    }

    public View getStickerList() {
        return findViewById(R.id.rcv_sticker_list);
    }

    public View getFrameSpinner() {
        return findViewById(R.id.ll_frame_panel);
    }

    /**
     * The picture's only text is its watermark.
     */
    public View getTextPanel() {
        // Returns the same view as getWatermarkPanel.
        return getWatermarkPanel(this);
    }

    public View getFilterPanel() {
        return findViewById(R.id.ll_effect_panel);
    }

    public View getLayerPanel() {
        return findViewById(R.id.ll_layer_panel);
    }

    /**
     * The panel of the blur behind the photo.
     */
    public View getShadowPanel() {
        return findViewById(R.id.ll_shadow_panel);
    }

    /**
     * The background patterns around the photo.
     */
    public View getBorderPanel() {
        return findViewById(R.id.ll_border_panel);
    }

    public static View getWatermarkPanel(FrameEditorActivity activity) {
        return activity.findViewById(R.id.ll_watermark_panel);
    }

    public static View getBlockingView(FrameEditorActivity activity) {
        return activity.blockingView;
    }

    public static WaterMarkView getOverlayView(FrameEditorActivity activity) {
        return activity.waterMarkView;
    }

    public static FrameEditorView getSliderTarget(FrameEditorActivity activity) {
        return activity.editorView;
    }

    /**
     * Shows bottom panel number panel (PANEL_WATERMARK...) alone; NO_PANEL hides them all.
     */
    public void updateMenu(int panel) {
        // Shows at most one panel; any value outside 0 to 7 hides all of them.
        for (int i = 0; i < panels.length; i++) {
            panels[i].setVisibility(i == panel ? View.VISIBLE : View.GONE);
        }
        // Any panel change also hides the used-sticker list; closeEraser shows it again.
        getStickerList().setVisibility(View.GONE);
    }

    /**
     * Marks the menu button id as chosen; -1 marks none.
     */
    public static void setSelectedButton(FrameEditorActivity activity, int id) {
        // Every other button loses its mark.
        for (int i = 0; i < activity.menuLayout.getChildCount(); i++) {
            View button = activity.menuLayout.getChildAt(i);
            button.setSelected(button.getId() == id);
        }
    }

    public final void togglePanel(int panel, int buttonId) {
        // A second tap on the button of the panel that is showing closes it and unmarks the
        // button; otherwise that panel replaces the one showing.
        if (panels[panel].getVisibility() == View.VISIBLE) {
            updateMenu(NO_PANEL);
            setSelectedButton(this, -1);
        } else {
            updateMenu(panel);
            setSelectedButton(this, buttonId);
        }
    }

    // ---------- frames, patterns and sticker pages ----------

    public String getFrameSource() {
        return frameSource;
    }

    public StickerAdapter getStickerAdapter() {
        return frameAdapter;
    }

    /**
     * Returns the editor view.
     */
    public FrameEditorView getWeightPanel() {
        return editorView;
    }

    /**
     * Shows the sticker screen, at the page of category when there is one.
     */
    public void openFrameCategory(String category, boolean show) {
        FragmentManager manager = getSupportFragmentManager();
        // Found by tag, so the one sticker screen is reused across calls.
        StickerFrameFragment fragment = (StickerFrameFragment) manager.findFragmentByTag("myStickerFragmentTag");
        if (fragment == null) {
            fragment = new StickerFrameFragment();
            Bundle arguments = new Bundle();
            arguments.putString("selectedSticker", category);
            fragment.setArguments(arguments);
            // A newly added fragment is shown whatever show says; the category reaches it through
            // its arguments.
            manager.beginTransaction().add(R.id.fml_sticker_fragment, fragment, "myStickerFragmentTag").commit();
        } else {
            if (show) {
                // An existing screen is shown only when asked, and jumps to category when one is
                // given.
                manager.beginTransaction().show(fragment).commit();
            }
            if (category != null) {
                fragment.selectSticker(category);
            }
        }
        // Kept for onItemEdit and onBackPressed, which hide it through the holder.
        stickerFragmentHolder.stickerFragment = fragment;
    }

    @Override
    public void onBitmapReady(int itemIndex, Bitmap bitmap) {
        // A pattern bitmap replaces the background colour; a colour value of 0 means no colour.
        editorView.patternBitmap = bitmap;
        editorView.patternColor = 0;
        editorView.invalidate();
    }

    /**
     * The background keeps showing until an item of the new page is chosen.
     */
    @Override
    public void onReset() {
    }

    /**
     * On the first page, item 0 picks a photo for the background, the others are R.array.list_colors.
     */
    @Override
    public void onPageSelected(int position) {
        if (position == 0) {
            // Page 0 starts the picker; its result reaches patternController in onActivityResult.
            startActivityForResult(pickIntent(), REQUEST_PATTERN_PHOTO);
            return;
        }
        editorView.patternBitmap = null;
        // The colours start at page 1. Example: position 3 uses list_colors[2].
        editorView.patternColor = Color.parseColor(getResources().getStringArray(R.array.list_colors)[position - 1]);
        editorView.invalidate();
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        // A picked photo becomes the background and clears both pattern kinds.
        editorView.patternBitmap = null;
        editorView.patternColor = 0;
        editorView.backgroundBitmap = bitmap;
        editorView.invalidate();
    }

    // ---------- effects ----------

    public static FrameTask getCurrentTask(FrameEditorActivity activity) {
        // The field is typed BackgroundTask; this cast assumes the task set is a FrameTask.
        return (FrameTask) activity.currentTask;
    }

    public static void setCurrentTask(FrameEditorActivity activity, BackgroundTask task) {
        activity.currentTask = task;
    }

    public static int getLastProgress(FrameEditorActivity activity) {
        return activity.lastProgress;
    }

    public static void setLastProgress(FrameEditorActivity activity, int progress) {
        activity.lastProgress = progress;
    }

    // ---------- photo, save and exit ----------

    public static ImagePicker getImagePicker(FrameEditorActivity activity) {
        return activity.imagePicker;
    }

    public static Intent pickIntent() {
        // Any image from any app that offers content.
        return new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
    }

    public FrameSaver getSaver() {
        return saver;
    }

    public void runStorageAction(int requestCode) {
        // A second request while saving is ignored.
        if (requestCode == REQUEST_SAVE && !saving) {
            saving = true;
            blockingView.setVisibility(View.VISIBLE);
            // The picture is drawn here, on the UI thread, where views may be drawn; pendingBitmap
            // holds it for the save thread.
            pendingBitmap = renderPicture();
            new FrameSaveThread(this).start();
        }
    }

    /**
     * Explains why storage is needed before the system asks.
     */
    public void requestPermissionCallback(GrantableRequest request) {
        // Each button gets a listener that holds the pending request, so the grant or refusal
        // continues from the dialog.
        new AlertDialog.Builder(this)
                .setTitle(R.string.permission_education_title)
                .setMessage(R.string.permission_education_message)
                .setPositiveButton(R.string.positive_dialog_button, new ConfirmClickListener(this, request))
                .setNegativeButton(R.string.negative_dialog_button, new CancelClickListener(this, request))
                .show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The result is passed on to StoragePermissions.
        StoragePermissions.onPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handled before the result-code check, so the pattern controller also sees a cancelled
        // pick.
        if (requestCode == REQUEST_PATTERN_PHOTO) {
            patternController.handleResult(resultCode, data);
        }
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_CUT) {
            // the cut screen leaves its result in files/temp.png
            Bitmap cut = BitmapFactory.decodeFile(getFileStreamPath("temp.png").getAbsolutePath());
            if (cut != null) {
                // The turn is reset to the fitted state, the cut becomes both the base and the
                // edited photo, and refreshImage with -1 also clears the effect.
                getTransformState(this).setState(0);
                originalBitmap = cut;
                editedBitmap = cut;
                refreshImage(this, -1, null, null);
                setPhotoChanged(this, true);
            }
        } else if (requestCode == REQUEST_PHOTO) {
            // The pickers get the data only for RESULT_OK.
            imagePicker.handleResult(data, requestCode);
        } else if (requestCode == REQUEST_CUT_PHOTO) {
            cutPicker.handleResult(data, requestCode);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.button_pip_photo) {
            startActivityForResult(pickIntent(), REQUEST_PHOTO);
        } else if (id == R.id.button_pip_cut) {
            startActivityForResult(pickIntent(), REQUEST_CUT_PHOTO);
        } else if (id == R.id.button_pip_effect) {
            togglePanel(PANEL_EFFECT, id);
        } else if (id == R.id.button_pip_layer) {
            togglePanel(PANEL_LAYER, id);
        } else if (id == R.id.button_pip_background_blur) {
            togglePanel(PANEL_BLUR, id);
        } else if (id == R.id.button_pip_pattern) {
            togglePanel(PANEL_PATTERN, id);
        } else if (id == R.id.button_pip_frame) {
            togglePanel(PANEL_FRAME, id);
        } else if (id == R.id.button_pip_watermark) {
            // The watermark button goes through the watermark view's own listener.
            waterMarkView.listener.onWaterMarkClick();
        } else if (id == R.id.button_pip_save) {
            // The save goes through the storage permission first, with REQUEST_SAVE.
            StoragePermissions.runWithStoragePermission(this, REQUEST_SAVE);
        } else if (id == R.id.btn_sticker_eraser) {
            openEraser();
        } else if (id == R.id.btn_sticker_done) {
            endStickerEdit();
        } else if (id == R.id.btn_eraser_undo) {
            // EraserView's names are the other way round: its redo() takes the last stroke back
            eraserView.redo();
        } else if (id == R.id.btn_eraser_redo) {
            eraserView.undo();
        } else if (id == R.id.btn_eraser_size) {
            // The dialog starts at the brush's current value, cast to a whole number.
            EraserHelper.showBrushDialog(this, EraserHelper.BrushMode.SIZE, (int) eraserView.getStrokeWidth(), new StrokeWidthListener(this));
        } else if (id == R.id.btn_eraser_blur) {
            EraserHelper.showBrushDialog(this, EraserHelper.BrushMode.HARDNESS, (int) eraserView.getBlurRadius(), new BlurRadiusListener(this));
        } else if (id == R.id.btn_eraser_done) {
            // Done keeps the erasure, while Back drops it through closeEraser(false).
            closeEraser(true);
        } else {
            openTool(id);
        }
    }

    /**
     * Back closes what is open over the picture first: a tool, the eraser, the sticker screen, the
     * sticker being edited, a panel; then asks before leaving a changed picture.
     */
    @Override
    public void onBackPressed() {
        // Each step closes one thing and returns, so repeated Back presses close them in this
        // order.
        Fragment tool = getSupportFragmentManager().findFragmentById(R.id.fml_tool_container);
        if (tool != null && tool.isVisible()) {
            // The filter screen is only hidden, so it can be shown again; any other tool is
            // removed.
            if (tool == filterFragment) {
                showFilterMode(false);
            } else {
                getSupportFragmentManager().beginTransaction().remove(tool).commit();
            }
        } else if (eraserView != null) {
            closeEraser(false);
        } else if (stickerFragmentHolder.stickerFragment != null && stickerFragmentHolder.stickerFragment.isVisible()) {
            stickerFragmentHolder.hideStickerFragment(this, stickerContainer);
        } else if (editingSticker != null) {
            endStickerEdit();
        } else if (findVisiblePanel() >= 0) {
            updateMenu(NO_PANEL);
            setSelectedButton(this, -1);
        } else if (photoChanged) {
            new AlertDialog.Builder(this)
                    .setMessage(R.string.frame_editor_exit_message)
                    .setPositiveButton(R.string.frame_editor_exit, new FinishClickListener(this))
                    .setNegativeButton(R.string.cancel, null)
                    .show();
        } else {
            finish();
        }
    }

    /**
     * Returns the index of the first visible panel, or -1 when none is visible.
     */
    public final int findVisiblePanel() {
        for (int i = 0; i < panels.length; i++) {
            if (panels[i].getVisibility() == View.VISIBLE) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Opens a tool once the picture has its size.
     */
    public class OpenToolRunnable implements Runnable {
        /**
         * The menu button id whose tool openTool opens when this runs.
         */
        public final int buttonId;

        public OpenToolRunnable(int buttonId) {
            this.buttonId = buttonId;
        }

        @Override
        public void run() {
            openTool(buttonId);
        }
    }

    /**
     * Puts the watermark text at the bottom of the picture.
     */
    public class WatermarkPlaceRunnable implements Runnable {
        @Override
        public void run() {
            // The height is read here, after layout; the margin is negated before it is stored as
            // marginTop.
            waterMarkView.scaledBitmapHeight = contentLayout.getHeight();
            waterMarkView.marginTop = -getResources().getDimension(R.dimen.frame_editor_watermark_margin);
            waterMarkView.invalidate();
        }
    }

    /**
     * Renders one effect of the list on the photo at a level of the intensity bar, off the UI
     * thread, and shows the result. The level comes as an Object: the effect list's listener runs
     * it as a raw BackgroundTask.
     */
    public class FrameTask extends BackgroundTask<Object, Void, Bitmap> {
        /**
         * The filter, the source and, after a render, its result.
         */
        public final n filter;
        public final Bitmap source;
        public Bitmap result;

        /**
         * source null renders on the photo the effects work on.
         */
        public FrameTask(n filter, Bitmap source) {
            this.filter = filter;
            // A null source is resolved now, so a later change of originalBitmap does not affect
            // this task.
            this.source = source != null ? source : originalBitmap;
        }

        @Override
        protected Bitmap doInBackground(Object... levels) {
            // Filters come from the shared list and setLevel changes them, so renders on the same
            // filter run one at a time.
            synchronized (filter) {
                // levels[0] must be an Integer, or the cast throws.
                ItemLoader.setLevel(filter, (Integer) levels[0]);
                b_2 image = new b_2(FrameEditorActivity.this);
                image.b(source);
                // The source is set before the filter, then the result is taken and kept in result
                // for release.
                image.a(filter);
                result = image.b();
            }
            return result;
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            // A cancelled or failed render does not replace what is shown.
            if (!isCancelled() && bitmap != null) {
                currentBitmap = bitmap;
                editorView.invalidate();
            }
        }

        /**
         * Drops a result that is not shown.
         */
        public void release() {
            // A result that is on screen is kept; any other result is recycled, and the reference
            // is dropped in both cases.
            if (result != null && result != currentBitmap) {
                result.recycle();
            }
            result = null;
        }
    }

    /**
     * The photo's turn, as the rotate gesture and its snap to 0, 90 and 180 degrees see it.
     */
    public static class FrameRotateHolder {
        public final FrameEditorActivity activity;
        public float lastAngle;
        /**
         * Starts at 5; no code here reads it.
         */
        public float snapThreshold = 5f;
        public boolean snapped;

        public FrameRotateHolder(FrameEditorActivity activity) {
            this.activity = activity;
        }

        /**
         * The matrix's turn in whole degrees, counted against postRotate's direction as the
         * rotate detector counts its angle.
         */
        public float getMatrixRotation(Matrix matrix) {
            float[] values = new float[9];
            matrix.getValues(values);
            // postRotate(θ) stores cos θ in MSCALE_X and −sin θ in MSKEW_X, so atan2 gives −θ.
            // Example: postRotate(30) gives MSKEW_X −0.5 and MSCALE_X 0.866, so the result is −30.
            // A uniform scale multiplies both values equally and leaves the angle as it is.
            return Math.round(Math.toDegrees(Math.atan2(values[Matrix.MSKEW_X], values[Matrix.MSCALE_X])));
        }

        public PointF getCenter() {
            return activity.editorView.getPhotoCenter();
        }

        public void invalidate() {
            activity.editorView.invalidate();
        }

        /**
         * State 0 puts the photo back as it was fitted, unturned.
         */
        public void setState(int state) {
            // Any other state changes nothing.
            if (state == 0) {
                activity.editMatrix.reset();
                lastAngle = 0;
                snapped = false;
            }
        }
    }

    /**
     * Hands the picture's matrix to the stickers when a touch on them ends.
     */
    public static class FrameDecorateHolder {
        /**
         * Holds only the activity, for the decorate listener.
         */
        public final FrameEditorActivity activity;

        public FrameDecorateHolder(FrameEditorActivity activity) {
            this.activity = activity;
        }
    }

    /**
     * The colour of the sticker being edited: colorSource is its bitmap before any colour.
     */
    public class StickerColor {
        public Bitmap colorSource;

        public void setColorStickerIndex(int index) {
            // Only the adapter's selection changes here, not the sticker.
            colorAdapter.setSelectedPosition(index);
        }

        public void setColorBitmap(Bitmap bitmap) {
            // Does nothing without a sticker in edit mode or a bitmap; otherwise the new bitmap
            // replaces the sticker's and applyEffects runs again on it.
            if (editingSticker != null && bitmap != null) {
                editingSticker.bitmap = bitmap;
                editingSticker.applyEffects();
            }
        }
    }

    /**
     * Writes the picture to the save folder, then shows the interstitial, after which
     * SaveAndShareActivity opens on the saved file.
     */
    public class FrameSaver implements Runnable {
        public String savedPath;

        public void save(Bitmap bitmap) {
            // Runs on the caller's thread; a null path means the write failed, and run then shows
            // the error.
            savedPath = ImageFileHelper.saveBitmapToFolder(getContentResolver(), bitmap, null, getString(R.string.directory));
            // The rest happens on the UI thread, which runs this object's run.
            runOnUiThread(this);
        }

        @Override
        public void run() {
            // The screen is released whether or not the save succeeded.
            blockingView.setVisibility(View.GONE);
            if (savedPath == null) {
                new SaveErrorToast(context, getString(R.string.directory)).run();
                return;
            }
            // The saved picture no longer counts as unsaved, so Back will not ask;
            // SaveAndShareActivity opens after the interstitial, given the saved path.
            setPhotoChanged(FrameEditorActivity.this, false);
            PermissionRequester.showInterstitial(FrameEditorActivity.this, new SaveAndShareListener(FrameEditorActivity.this, savedPath));
        }
    }
}
