package com.evrabex.photo.main.activity;

import android.content.ContentUris;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.ads.PermissionRequester;
import app.blur.editor.StickerFrameFragment;
import app.callback.IntCallback;
import app.collage.layout.CollageTemplate;
import app.crop.fragment.CropFragment;
import app.crop.overlay.CropOverlay;
import app.editor.overlay.ThumbnailLoader;
import app.editor.overlay.feedback.ImageUtils;
import app.editor.overlay.feedback.SaveErrorToast;
import app.editor.panel.color.ColorAdapter;
import app.eraser.EraserHelper;
import app.eraser.EraserView;
import app.eraser.OnItemEditListener;
import app.eraser.StickerFragmentHolder;
import app.eraser.StickerInfo;
import app.eraser.StickerInfo2;
import app.frame.editor.listeners.AlphaSeekBarListener;
import app.frame.editor.listeners.BlurRadiusListener2;
import app.frame.editor.listeners.CollageCanvasMatrixListener;
import app.frame.editor.listeners.CollageColorListener;
import app.frame.editor.listeners.CollageFragmentCallback;
import app.frame.editor.listeners.CollageLayoutListener;
import app.frame.editor.listeners.CollageMatrixListener;
import app.frame.editor.listeners.CollageStickerListener;
import app.frame.editor.listeners.CollageTouchListener;
import app.frame.editor.listeners.EraserUndoRedoListener;
import app.frame.editor.listeners.ExitDialogListener;
import app.frame.editor.listeners.ScrollToEndTask;
import app.frame.editor.listeners.ScrollToStartTask;
import app.frame.editor.listeners.ShareOnCloseListener;
import app.frame.editor.listeners.StrokeWidthListener2;
import app.model2.NamedToggle;
import app.photo.io.ImageFileHelper;
import app.text.library.TextStickerHost;
import app.text.library.TextStickerView;
import com.evrabex.photo.main.collageFunction.textsticker.DecorateView;
import frame.editor.adapters.ColorPickerAdapter;
import photoinphoto.pipcamera.blurphoto.R;

/**
 * The collage screen: the photos picked in the gallery (MediaStore ids and their turns) laid out
 * in one of the layouts for their number, as a grid of cells, of shapes, or as a scrapbook of
 * prints, over a background of a chosen colour and opacity, with stickers and texts on top. A
 * cell's photo can be cropped; saving writes the picture and opens SaveAndShareActivity on it.
 */
public class CollageArtActivity extends AppCompatActivity implements View.OnClickListener, OnItemEditListener,
        SeekBar.OnSeekBarChangeListener {
    /** setEditMode numbers: the panel shown over the menu. */
    public static final int MODE_NONE = 0;
    public static final int MODE_LAYOUT = 1;
    public static final int MODE_BACKGROUND = 2;
    public static final int MODE_STICKER = 10;

    public Context shareContext;
    public final List<Bitmap> photos = new ArrayList<>();
    public boolean scrapbook;

    /** The picture as saved: the background, the collage and the stickers. */
    public FrameLayout collageView;
    public CollageView collageLayout;
    public CollageView.TouchHelper touchHelper;
    /** The picked cell counted from 1; 0 when none is picked. */
    public int selectedIndex;
    public CropFragment cropFragment;
    public int editMode;

    public ImageView previewView;
    public TextView alphaValueText;
    public GradientDrawable colorPreview;
    public List<NamedToggle> colorList;
    /**
     * -1 while no background colour is picked.
     */
    public int selectedColorIndex = -1;

    public ViewGroup stickerContainer;
    public StickerInfo2 selectedSticker;
    /**
     * -1 while no sticker is picked.
     */
    public int selectedStickerIndex = -1;
    public StickerInfo2.StickerEditCallback editModeListener;
    public final Map<StickerInfo2, Bitmap> stickerBitmaps = new HashMap<>();
    public final StickerFragmentHolder stickerFragmentHolder = new StickerFragmentHolder();
    public Bitmap deleteBitmap, zoomBitmap;
    public SeekBar sizeBar, stickerAlphaBar, stickerBlurBar;
    public Matrix sizeBase;
    public EraserView eraserView;
    public final TextStickerHost textStickerHost = new TextStickerHost();
    public boolean saving;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collage_art);
        shareContext = this;
        long[] ids = getIntent().getLongArrayExtra("photo_id_list");
        int[] orientations = getIntent().getIntArrayExtra("photo_orientation_list");
        scrapbook = getIntent().getBooleanExtra("is_scrap_book", false);
        loadPhotos(ids, orientations);
        // Missing extras or no decodable photo end the screen here. Every later step needs at
        // least one photo, because the layout list is indexed by photos.size() - 1.
        if (photos.isEmpty()) {
            Toast.makeText(this, R.string.frame_editor_open_error, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        // Shape layouts apply only outside a scrapbook. Otherwise the collage starts on layout 0.
        int layout = getIntent().getBooleanExtra("is_shape", false) && !scrapbook ? CollageView.findShapeLayout(this, photos.size()) : 0;

        collageView = (FrameLayout) findViewById(R.id.fml_collage);
        findViewById(R.id.fml_collage_area).addOnLayoutChangeListener(new SquareLayoutListener());
        previewView = (ImageView) findViewById(R.id.imv_collage_background);
        stickerContainer = (ViewGroup) findViewById(R.id.fml_collage_stickers);
        collageLayout = new CollageView(this, photos, scrapbook, layout);
        // Index 1 puts the collage over the first child of fml_collage and under any later child.
        collageView.addView(collageLayout, 1, new FrameLayout.LayoutParams(-1, -1));
        touchHelper = collageLayout.touchHelper;
        collageLayout.setOnTouchListener(new CollageTouchListener(this));
        stickerContainer.setOnHierarchyChangeListener(new StickerHierarchyListener());
        deleteBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_delete);
        zoomBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_zoom);

        ViewGroup menu = (ViewGroup) findViewById(R.id.ll_collage_menu);
        for (int i = 0; i < menu.getChildCount(); i++) {
            menu.getChildAt(i).setOnClickListener(this);
        }
        int[] buttons = {R.id.btn_collage_sticker_size, R.id.btn_collage_sticker_color, R.id.btn_collage_sticker_alpha,
                R.id.btn_collage_sticker_blur, R.id.btn_collage_sticker_eraser, R.id.btn_collage_sticker_done,
                R.id.btn_eraser_undo, R.id.btn_eraser_redo, R.id.btn_collage_eraser_size, R.id.btn_collage_eraser_blur,
                R.id.btn_collage_eraser_done};
        for (int id : buttons) {
            findViewById(id).setOnClickListener(this);
        }
        // a scrapbook has one arrangement for its number of photos
        findViewById(R.id.btn_collage_layout).setVisibility(scrapbook ? View.GONE : View.VISIBLE);
        setupLayoutPanel(layout);
        setupBackgroundPanel();
        // Must run after setupBackgroundPanel, which creates colorList; the sticker colour grid
        // reuses that list.
        setupStickerPanel();

        HorizontalScrollView menuScroll = (HorizontalScrollView) findViewById(R.id.hsv_collage_menu);
        // shows once that the menu scrolls: to its end, then back
        menuScroll.postDelayed(new ScrollToEndTask(this, menuScroll), 400);
        menuScroll.postDelayed(new ScrollToStartTask(this, menuScroll), 900);
    }

    /**
     * Reads each photo from MediaStore, at most maxSize pixels on its longer side, upright.
     */
    public final void loadPhotos(long[] ids, int[] orientations) {
        if (ids == null) {
            return;
        }
        // Up to four photos each get 1024 pixels on the longer side, more get 640, so the bitmaps
        // held together stay bounded as the count grows.
        int maxSize = ids.length <= 4 ? 1024 : 640;
        for (int i = 0; i < ids.length; i++) {
            Uri uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ids[i]);
            try {
                BitmapFactory.Options options = new BitmapFactory.Options();
                // This pass decodes no pixels and only fills outWidth and outHeight. If the bounds
                // cannot be read they stay negative, the loop leaves the sample size at 1, and the
                // second decode yields null, which is skipped.
                options.inJustDecodeBounds = true;
                decode(uri, options);
                options.inJustDecodeBounds = false;
                options.inSampleSize = 1;
                // Doubles the sample size until the longer side fits, so it is always a power of
                // two. A 4000 x 3000 photo with maxSize 1024 goes 4000, 2000, 1000 and is decoded
                // at sample size 4, about 1000 x 750.
                while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > maxSize) {
                    options.inSampleSize *= 2;
                }
                Bitmap photo = decode(uri, options);
                // An undecodable photo is dropped, so photos can be shorter than ids. Orientations
                // are still matched by i, the position in ids.
                if (photo == null) {
                    continue;
                }
                // A missing or short orientation array counts as 0. If the rotation gives null the
                // unrotated photo is kept.
                Bitmap upright = ThumbnailLoader.rotateBitmap(photo, orientations != null && i < orientations.length ? orientations[i] : 0);
                photos.add(upright != null ? upright : photo);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public final Bitmap decode(Uri uri, BitmapFactory.Options options) throws IOException {
        InputStream in = getContentResolver().openInputStream(uri);
        try {
            return BitmapFactory.decodeStream(in, null, options);
        } finally {
            in.close();
        }
    }

    // ---------- panels ----------

    public final void setupLayoutPanel(int layout) {
        RecyclerView list = (RecyclerView) findViewById(R.id.rcv_collage_layouts);
        list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // templateResIds has one layout list per photo count, so a count of n reads entry n - 1.
        ColorPickerAdapter layoutAdapter = new ColorPickerAdapter(CollageTemplate.templateResIds[photos.size() - 1], new CollageLayoutListener(this),
                Color.TRANSPARENT, getResources().getColor(R.color.editor_selected_item), false, true);
        // Marks the layout the collage was built with as picked in the list.
        layoutAdapter.selectedPosition = layout;
        list.setAdapter(layoutAdapter);
    }

    public final void setupBackgroundPanel() {
        colorList = new ArrayList<>();
        for (String name : getResources().getStringArray(R.array.list_colors)) {
            colorList.add(new NamedToggle(name, false));
        }
        RecyclerView colors = (RecyclerView) findViewById(R.id.rcv_collage_colors);
        colors.setLayoutManager(new GridLayoutManager(this, 8));
        colors.setAdapter(new ColorAdapter((ArrayList<NamedToggle>) colorList, this, new CollageColorListener(this)));
        // mutate() keeps colour changes on this preview from reaching other views that share the
        // same background drawable.
        colorPreview = (GradientDrawable) findViewById(R.id.view_collage_color_preview).getBackground().mutate();
        alphaValueText = (TextView) findViewById(R.id.txt_collage_alpha_value);
        ((SeekBar) findViewById(R.id.skb_collage_alpha)).setOnSeekBarChangeListener(new AlphaSeekBarListener(this));
    }

    public final void setupStickerPanel() {
        sizeBar = (SeekBar) findViewById(R.id.skb_collage_sticker_size);
        stickerAlphaBar = (SeekBar) findViewById(R.id.skb_collage_sticker_alpha);
        stickerBlurBar = (SeekBar) findViewById(R.id.skb_collage_sticker_blur);
        for (SeekBar bar : new SeekBar[]{sizeBar, stickerAlphaBar, stickerBlurBar}) {
            bar.setOnSeekBarChangeListener(this);
        }
        RecyclerView colors = (RecyclerView) getColorPanel();
        colors.setLayoutManager(new GridLayoutManager(this, 8));
        colors.setAdapter(new ColorAdapter((ArrayList<NamedToggle>) colorList, this, new StickerColorCallback()));
    }

    /**
     * Shows the panel of mode over the menu and hides the others; MODE_STICKER is the panel of
     * the sticker being edited, which CollageStickerListener fills.
     */
    public void setEditMode(int mode) {
        editMode = mode;
        findViewById(R.id.ll_collage_layout_panel).setVisibility(mode == MODE_LAYOUT ? View.VISIBLE : View.GONE);
        findViewById(R.id.ll_collage_background_panel).setVisibility(mode == MODE_BACKGROUND ? View.VISIBLE : View.GONE);
        // Any other mode hides the sticker panel. MODE_STICKER leaves its visibility to the
        // caller.
        if (mode != MODE_STICKER) {
            getStickerView().setVisibility(View.GONE);
        }
    }

    public final void togglePanel(int mode) {
        // Choosing the mode already shown closes its panel.
        setEditMode(editMode == mode ? MODE_NONE : mode);
    }

    public View getStickerView() {
        return findViewById(R.id.ll_collage_sticker_panel);
    }

    public View getEditorPanel() {
        return findViewById(R.id.ll_collage_sticker_tools);
    }

    public View getSizePanel() {
        return findViewById(R.id.ll_collage_sticker_size);
    }

    public View getColorPanel() {
        return findViewById(R.id.rcv_collage_sticker_colors);
    }

    public View getAlphaPanel() {
        return findViewById(R.id.ll_collage_sticker_alpha);
    }

    public View getBlurPanel() {
        return findViewById(R.id.ll_collage_sticker_blur);
    }

    public View getEraserPanel() {
        return findViewById(R.id.ll_collage_eraser_panel);
    }

    public EraserView getEraserView() {
        return eraserView;
    }

    // ---------- the collage ----------

    /**
     * The next touch starts from the picked cell.
     */
    public void switchToSelected() {
        touchHelper.target = collageLayout.getSelectedCell();
    }

    /**
     * The next touch acts on the cell it starts on.
     */
    public void switchToDefault() {
        touchHelper.target = null;
    }

    /**
     * The matrix the collage is drawn through, null while it is drawn as laid out.
     */
    public Matrix getCollageMatrix() {
        Matrix matrix = collageView.getMatrix();
        // An identity matrix means the collage is neither moved nor scaled, and callers get null
        // for it.
        return matrix.isIdentity() ? null : matrix;
    }

    /**
     * Crops the photo of the picked cell in the crop screen (CollageFragmentCallback).
     */
    public final void openCrop() {
        CropOverlay cell = collageLayout.getSelectedCell();
        if (cell == null) {
            Toast.makeText(this, R.string.collage_pick_cell, Toast.LENGTH_SHORT).show();
            return;
        }
        cropFragment = new CropFragment();
        cropFragment.setBitmap(cell.getBitmap());
        cropFragment.setListener(new CollageFragmentCallback(this));
        getSupportFragmentManager().beginTransaction().add(R.id.fml_collage_tool, cropFragment).commit();
    }

    // ---------- stickers ----------

    public StickerInfo2.StickerEditCallback getEditModeListener() {
        // Made once on first use; all stickers share this listener.
        if (editModeListener == null) {
            editModeListener = new CollageStickerListener(this);
        }
        return editModeListener;
    }

    /**
     * Puts a sticker that CollageStickerListener has made on the collage.
     */
    public void attachSticker(StickerInfo2 sticker) {
        sticker.setTextAndStickerSelectedListner(StickerFragmentHolder.createFrontCallback(stickerContainer));
        sticker.setOnDecorateViewTouchUp(new CollageMatrixListener(new CollageMatrixHolder(this)));
        // Keeps the sticker's unmodified bitmap as the base that colours and eraser results start
        // from.
        stickerBitmaps.put(sticker, sticker.bitmap);
        stickerContainer.addView(sticker, new FrameLayout.LayoutParams(-1, -1));
    }

    /**
     * Places bitmap in the middle of the collage, half its size at most.
     */
    public final void addSticker(Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        getEditModeListener().addStickerView(bitmap, StickerTools.centre(bitmap, collageView.getWidth(), collageView.getHeight()));
    }

    /**
     * Shows the sticker screen (its pages call onItemEdit with the sticker tapped).
     */
    public final void openStickers() {
        FragmentManager manager = getSupportFragmentManager();
        // The tag finds a sticker screen added earlier, so it is shown again rather than added a
        // second time.
        StickerFrameFragment fragment = (StickerFrameFragment) manager.findFragmentByTag("myStickerFragmentTag");
        if (fragment == null) {
            fragment = new StickerFrameFragment();
            manager.beginTransaction().add(R.id.fml_collage_sticker_fragment, fragment, "myStickerFragmentTag").commit();
        } else {
            manager.beginTransaction().show(fragment).commit();
        }
        stickerFragmentHolder.stickerFragment = fragment;
    }

    /**
     * An asset sticker names its file in title, one of the device in caption.
     */
    @Override
    public void onItemEdit(StickerInfo item, int index) {
        // Kind 2 reads a device file from caption; other kinds load the asset named by title. A
        // bitmap that fails to load is ignored by addSticker, and the sticker screen closes either
        // way.
        addSticker(item.getKind() == 2 ? BitmapFactory.decodeFile(item.getCaption()) : ImageUtils.loadAssetBitmap(this, item.getTitle(), -1));
        stickerFragmentHolder.hideStickerFragment(this, stickerContainer);
    }

    @Override
    public void onDownloaded(StickerInfo downloaded, int index) {
    }

    /**
     * Shows one tool of the sticker being edited: size, colour, opacity, blur or eraser.
     */
    public final void showStickerTool(View tool) {
        for (View panel : new View[]{getSizePanel(), getColorPanel(), getAlphaPanel(), getBlurPanel(), getEraserPanel()}) {
            panel.setVisibility(panel == tool ? View.VISIBLE : View.GONE);
        }
    }

    public final void setQuietly(SeekBar bar, int progress) {
        // With the listener removed, setting the bar's start value does not reach
        // onProgressChanged, so it neither rescales nor alters the sticker.
        bar.setOnSeekBarChangeListener(null);
        bar.setProgress(progress);
        bar.setOnSeekBarChangeListener(this);
    }

    public final void endStickerEdit() {
        if (selectedSticker != null) {
            selectedSticker.endEdit();
        }
    }

    /**
     * Erases the sticker being edited on a view over it; undo and redo start disabled.
     */
    public final void openEraser() {
        eraserView = StickerTools.openEraser(this, stickerContainer, selectedSticker, new EraserUndoRedoListener(this));
        getEditorPanel().setVisibility(View.GONE);
        showStickerTool(getEraserPanel());
    }

    /**
     * Closes the eraser; when apply is set the erased bitmap becomes the sticker's, its blur baked
     * in.
     */
    public final void closeEraser(boolean apply) {
        StickerInfo2 sticker = selectedSticker;
        if (apply) {
            // The erased bitmap replaces the stored base, so a later colour tints the erased
            // picture. Without apply, the strokes are discarded.
            stickerBitmaps.put(sticker, StickerTools.applyEraser(eraserView, sticker));
        }
        stickerContainer.removeView(eraserView);
        eraserView = null;
        // The sticker is made visible again whether or not the erase is kept.
        sticker.setVisibility(View.VISIBLE);
        showStickerTool(null);
        getEditorPanel().setVisibility(View.VISIBLE);
    }

    @Override
    public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
        StickerInfo2 sticker = selectedSticker;
        if (sticker == null) {
            return;
        }
        if (bar == sizeBar) {
            // in percent of the size the sticker had when the bar opened, about its centre
            float scale = Math.max(10, progress) / 100f;
            float[] corners = sticker.getCorners();
            // Scaling starts from the saved matrix, not the current one, so moving the bar back
            // and forth does not compound. A progress of 100 always restores the size the sticker
            // had when the bar opened.
            Matrix matrix = new Matrix(sizeBase);
            // The pivot is the midpoint of corners 0 and 2, whose x and y sit at indices 0-1 and
            // 4-5.
            matrix.postScale(scale, scale, (corners[0] + corners[4]) / 2, (corners[1] + corners[5]) / 2);
            sticker.setMatix(matrix);
        } else if (bar == stickerAlphaBar) {
            sticker.setBitmapAlpha(progress);
        } else if (bar == stickerBlurBar) {
            sticker.setBlurSticker(progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    // ---------- save and exit ----------

    /**
     * The collage as it shows, without the marks of what is picked or edited.
     */
    public final Bitmap renderCollage() {
        // The edit frame, the selection marks of stickers and texts, and the picked cell are all
        // cleared before drawing, so none of them appear in the saved picture.
        endStickerEdit();
        for (int i = 0; i < stickerContainer.getChildCount(); i++) {
            if (stickerContainer.getChildAt(i) instanceof DecorateView) {
                ((DecorateView) stickerContainer.getChildAt(i)).setDecorateViewSelected(false);
            }
        }
        collageLayout.select(null);
        // Drawn at the collage's on-screen size, so it needs a laid-out collage; a zero width or
        // height makes createBitmap throw.
        Bitmap picture = Bitmap.createBitmap(collageView.getWidth(), collageView.getHeight(), Bitmap.Config.ARGB_8888);
        collageView.draw(new Canvas(picture));
        return picture;
    }

    /**
     * Writes the collage to the save folder off the UI thread, then shows the interstitial, after
     * which SaveAndShareActivity opens on the file.
     */
    public final void save() {
        // While a save is running, further presses do nothing. CollageSaver clears the flag on the
        // UI thread once the write ends, whether it worked or not.
        if (!saving) {
            saving = true;
            // The picture is drawn here on the UI thread. Only the file writing runs on the new
            // thread.
            new Thread(new CollageSaver(renderCollage())).start();
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_collage_layout) {
            togglePanel(MODE_LAYOUT);
        } else if (id == R.id.btn_collage_background) {
            togglePanel(MODE_BACKGROUND);
        } else if (id == R.id.btn_collage_sticker) {
            setEditMode(MODE_NONE);
            openStickers();
        } else if (id == R.id.btn_collage_text) {
            setEditMode(MODE_NONE);
            textStickerHost.createSingleTapListener(this, stickerContainer, R.id.fml_collage_text).onLoad(null);
        } else if (id == R.id.btn_collage_crop) {
            openCrop();
        } else if (id == R.id.btn_collage_save) {
            save();
        } else if (id == R.id.btn_collage_sticker_size) {
            // Saves the matrix as it is now and puts the bar at 100, which stands for that size.
            sizeBase = new Matrix(selectedSticker.sticker.matrix);
            setQuietly(sizeBar, 100);
            showStickerTool(getSizePanel());
        } else if (id == R.id.btn_collage_sticker_color) {
            showStickerTool(getColorPanel());
        } else if (id == R.id.btn_collage_sticker_alpha) {
            setQuietly(stickerAlphaBar, selectedSticker.getBitmapAlpha());
            showStickerTool(getAlphaPanel());
        } else if (id == R.id.btn_collage_sticker_blur) {
            setQuietly(stickerBlurBar, selectedSticker.blurRadius);
            showStickerTool(getBlurPanel());
        } else if (id == R.id.btn_collage_sticker_eraser) {
            openEraser();
        } else if (id == R.id.btn_collage_sticker_done) {
            endStickerEdit();
        } else if (id == R.id.btn_eraser_undo) {
            // EraserView's names are the other way round: its redo() takes the last stroke back
            eraserView.redo();
        } else if (id == R.id.btn_eraser_redo) {
            eraserView.undo();
        } else if (id == R.id.btn_collage_eraser_size) {
            EraserHelper.showBrushDialog(this, EraserHelper.BrushMode.SIZE, (int) eraserView.getStrokeWidth(), new StrokeWidthListener2(this));
        } else if (id == R.id.btn_collage_eraser_blur) {
            EraserHelper.showBrushDialog(this, EraserHelper.BrushMode.HARDNESS, (int) eraserView.getBlurRadius(), new BlurRadiusListener2(this));
        } else if (id == R.id.btn_collage_eraser_done) {
            closeEraser(true);
        }
    }

    /**
     * Back closes what is open over the collage first: the crop screen, the text editor, the
     * sticker screen, the eraser, the sticker being edited, a panel; then asks before leaving.
     */
    @Override
    public void onBackPressed() {
        FragmentManager manager = getSupportFragmentManager();
        Fragment tool = manager.findFragmentById(R.id.fml_collage_tool);
        Fragment text = manager.findFragmentByTag("myTextLibFragmentTag");
        // These checks run in order, so back closes only the topmost thing open and leaves the
        // rest as it is.
        if (tool != null && tool.isVisible()) {
            manager.beginTransaction().remove(tool).commit();
        } else if (text != null && text.isVisible()) {
            manager.beginTransaction().hide(text).commit();
        } else if (stickerFragmentHolder.stickerFragment != null && stickerFragmentHolder.stickerFragment.isVisible()) {
            stickerFragmentHolder.hideStickerFragment(this, stickerContainer);
        } else if (eraserView != null) {
            // Back leaves the eraser without keeping its strokes, unlike its done button.
            closeEraser(false);
        } else if (selectedSticker != null) {
            endStickerEdit();
        } else if (editMode != MODE_NONE) {
            setEditMode(MODE_NONE);
        } else {
            new AlertDialog.Builder(this)
                    .setMessage(R.string.collage_exit_message)
                    .setPositiveButton(R.string.frame_editor_exit, new ExitDialogListener(this))
                    .setNegativeButton(R.string.cancel, null)
                    .show();
        }
    }

    /**
     * Makes the collage the largest square its area holds.
     */
    public class SquareLayoutListener implements View.OnLayoutChangeListener {
        @Override
        public void onLayoutChange(View area, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight,
                                   int oldBottom) {
            // The square side is the shorter side of the area. A 1080 x 1400 area gives 1080 x
            // 1080.
            int size = Math.min(right - left, bottom - top);
            ViewGroup.LayoutParams params = collageView.getLayoutParams();
            // A new layout is asked for only when the size changes. The pass it causes finds the
            // size equal and stops, so layouts do not repeat without end.
            if (params.width != size || params.height != size) {
                params.width = size;
                params.height = size;
                // a new layout pass cannot start inside this one
                collageView.post(new LayoutRequest());
            }
        }
    }

    public class LayoutRequest implements Runnable {
        @Override
        public void run() {
            collageView.requestLayout();
        }
    }

    /**
     * Joins the stickers to the collage: a text put on it takes the collage's matrix when a touch
     * on it ends, and a sticker deleted while edited closes its panel.
     */
    public class StickerHierarchyListener implements ViewGroup.OnHierarchyChangeListener {
        @Override
        public void onChildViewAdded(View parent, View child) {
            if (child instanceof TextStickerView) {
                ((TextStickerView) child).setOnDecorateViewTouchUp(new CollageCanvasMatrixListener(
                        new CollageTransformHolder.CollageTransformItem(new CollageTransformHolder(CollageArtActivity.this))));
            }
        }

        @Override
        public void onChildViewRemoved(View parent, View child) {
            // A sticker deleted while being edited takes its editor with it.
            if (child == selectedSticker) {
                getEditModeListener().hideStickerEditor(selectedSticker);
            }
            // Removes the sticker's stored base bitmap. Removing a view that is not a sticker, or
            // has no entry, changes nothing.
            stickerBitmaps.remove(child);
        }
    }

    /**
     * A colour of the sticker colour list multiplies the sticker being edited; white gives it back
     * its own colours.
     */
    public class StickerColorCallback implements IntCallback {
        @Override
        public void onIndexSelected(int index) {
            Bitmap source = stickerBitmaps.get(selectedSticker);
            // Nothing happens with no colour picked, no sticker being edited, or a sticker without
            // a stored base; a null key finds nothing in the map.
            if (index < 0 || source == null) {
                return;
            }
            // Tints the stored base rather than the current bitmap, so colours replace each other
            // instead of stacking.
            selectedSticker.bitmap = StickerTools.tint(source, Color.parseColor(colorList.get(index).getName()));
            selectedSticker.applyEffects();
        }
    }

    /**
     * Runs twice: on the saving thread it writes the file, then on the UI thread it goes on to the
     * interstitial and SaveAndShareActivity, or tells that the file could not be written.
     */
    public class CollageSaver implements Runnable {
        public final Bitmap picture;
        public boolean written;
        public String savedPath;

        public CollageSaver(Bitmap picture) {
            this.picture = picture;
        }

        @Override
        public void run() {
            // The same object runs twice. written tells the UI-thread run from the first run,
            // which writes the file and then posts itself to the UI thread.
            if (!written) {
                savedPath = ImageFileHelper.saveBitmapToFolder(getContentResolver(), picture, null, getString(R.string.directory));
                written = true;
                runOnUiThread(this);
                return;
            }
            saving = false;
            // A null path means the file was not written. The error is shown, and the interstitial
            // and sharing are skipped.
            if (savedPath == null) {
                new SaveErrorToast(CollageArtActivity.this, getString(R.string.directory)).run();
                return;
            }
            PermissionRequester.showInterstitial(CollageArtActivity.this,
                    new ShareOnCloseListener(new CollageShareHolder(CollageArtActivity.this, savedPath)));
        }
    }

    /**
     * Hands the collage's matrix to the texts when a touch on them ends.
     */
    public static class CollageTransformHolder {
        public final CollageArtActivity activity;

        public CollageTransformHolder(CollageArtActivity activity) {
            this.activity = activity;
        }

        public static class CollageTransformItem {
            public final CollageTransformHolder holder;

            public CollageTransformItem(CollageTransformHolder holder) {
                this.holder = holder;
            }
        }
    }

    /**
     * Hands the collage's matrix to the stickers when a touch on them ends.
     */
    public static class CollageMatrixHolder {
        public final CollageArtActivity activity;

        public CollageMatrixHolder(CollageArtActivity activity) {
            this.activity = activity;
        }
    }

    /**
     * The saved file that SaveAndShareActivity opens on.
     */
    public static class CollageShareHolder {
        public final CollageArtActivity activity;
        public final String choice;

        public CollageShareHolder(CollageArtActivity activity, String choice) {
            this.activity = activity;
            this.choice = choice;
        }
    }
}
