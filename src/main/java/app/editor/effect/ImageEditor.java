/*
 * Lets the user tint parts of a picture by painting over it. Touches are mapped into picture
 * coordinates and drawn into a transparent mask, either with a shader of the current effect bitmap
 * or with a clearing brush. The screen shows a two-layer drawable: the picture, with the mask on
 * top in overlay mode at the bar's alpha. Apply repeats that blend into a copy that goes to the
 * host activity. start builds the bitmaps and hands colour-layer work to a worker thread, and
 * touches do nothing while effectBitmap is null. Static accessors give the listener and task
 * classes shared use of the bitmaps, canvases, paints and views.
 */
package app.editor.effect;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.evrabex.photo.main.velnevia.activity.VelneViaActivity;
import com.evrabex.photo.main.velnevia.controls.ScaleImage;
import com.evrabex.photo.main.velnevia.controls.StartPointSeekBar;

import app.velnevia.adapters.HairColorAdapter;
import app.velnevia.adapters.SkinColorAdapter;

import photoinphoto.pipcamera.blurphoto.R;

/**
 * Skin colour (and, in the activity's hair mode, hair colour). The user paints a mask on the
 * picture; the painted part shows the colour layer (a palette colour, blurred in hair mode), laid
 * over the picture in overlay mode at the alpha of the bar. Apply merges it into the picture.
 */
public class ImageEditor implements VelneViaActivity.ToolPanel, ScaleImage.TouchInterface, View.OnClickListener {

    public final VelneViaActivity hostActivity;
    public final ScaleImage imageView;
    public final View panel;
    public final View adjustPanel;
    public final View panelButton;
    public final View leftTab;
    public final View rightTab;
    public final View leftTabContent;
    public final View rightTabContent;
    public final RecyclerView colorList;
    /**
     * The constructor sets only one of skinAdapter and hairAdapter, chosen by the activity's hair
     * mode. start tells the mode by testing skinAdapter for null.
     */
    public SkinColorAdapter skinAdapter;
    public HairColorAdapter hairAdapter;
    public final Runnable effectDoneTask = new HidePanelTask(this);

    public Bitmap photo;
    public Bitmap colorBitmap;
    public Canvas colorCanvas;
    public BitmapDrawable colorRenderer;
    /**
     * The colour layer, the size of the picture. It is null until setEffectBitmap fills it, and
     * onImageTouch ignores input while it is null.
     */
    public Bitmap effectBitmap;
    public Canvas effectCanvas;
    /**
     * The painted strokes, filled with the colour layer: layer 1 over the picture.
     */
    public Bitmap maskBitmap;
    public Canvas maskCanvas;
    public Drawable[] layers;
    /**
     * The constructor gives it SRC_IN, so drawing the effect onto the mask keeps the mask's alpha
     * and replaces only its colour.
     */
    public final Paint effectPaint = new Paint();
    public final Paint overlayPaint = new Paint();
    public final Paint brushPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Path path = new Path();
    /**
     * The inverted matrix and the point array are reused on every touch event.
     */
    public final Matrix inverse = new Matrix();
    public final float[] point = new float[2];
    /**
     * This is alpha on a 0 to 255 scale, taken from the bar's 0 to 100 scale. The default 80 gives
     * Math.round(80 * 2.55F) = 204.
     */
    public int overlayAlpha = Math.round(80 * 2.55F);
    public boolean panelShown = true;
    public boolean erasing;
    /**
     * -1 once the tool is closed.
     */
    public int saveIndex;

    public ImageEditor(Bitmap bitmap, VelneViaActivity activity, ScaleImage imageView) {
        this.hostActivity = activity;
        this.imageView = imageView;
        panel = activity.findViewById(R.id.colorPanel);
        adjustPanel = activity.findViewById(R.id.colorAdjustPanel);
        panelButton = activity.findViewById(R.id.colorShowPanel);
        leftTab = activity.findViewById(R.id.colorTabLeft);
        rightTab = activity.findViewById(R.id.colorTabRight);
        leftTabContent = activity.findViewById(R.id.colorTabColours);
        rightTabContent = activity.findViewById(R.id.colorTabBrush);
        // Hair mode and skin mode each have their own list view, so only the one in use gets a
        // layout manager and an adapter.
        colorList = (RecyclerView) activity.findViewById(activity.hairColorMode ? R.id.hairColorList : R.id.skinColorList);
        colorList.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        if (activity.hairColorMode) {
            hairAdapter = new HairColorAdapter(activity);
            hairAdapter.setListener(new BlurPickListener(this));
            colorList.setAdapter(hairAdapter);
        } else {
            skinAdapter = new SkinColorAdapter(activity);
            skinAdapter.setListener(new ColorPickListener(this));
            colorList.setAdapter(skinAdapter);
        }
        StartPointSeekBar alphaBar = (StartPointSeekBar) activity.findViewById(R.id.colorAlphaBar);
        alphaBar.setRange(0, 100);
        // The bar starts at 80, which matches the default overlayAlpha.
        alphaBar.setProgress(80);
        alphaBar.setOnSeekBarChangeListener(new AlphaSeekListener(this));
        leftTab.setOnClickListener(new TabLeftClickListener(this));
        rightTab.setOnClickListener(new TabRightClickListener(this));
        panelButton.setOnClickListener(new ShowPanelClickListener(this));
        activity.findViewById(R.id.colorDraw).setOnClickListener(this);
        activity.findViewById(R.id.colorErase).setOnClickListener(this);
        activity.findViewById(R.id.colorApply).setOnClickListener(this);
        activity.findViewById(R.id.colorClose).setOnClickListener(this);
        effectPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        overlayPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.OVERLAY));
        brushPaint.setStyle(Paint.Style.STROKE);
        brushPaint.setStrokeCap(Paint.Cap.ROUND);
        brushPaint.setStrokeJoin(Paint.Join.ROUND);
        activity.openToolPanel(this, new AlphaTouchListener(this));
        panel.setVisibility(View.VISIBLE);
        // start runs last because it reads the adapter created above and needs the panel views
        // already bound.
        start(bitmap);
    }

    /**
     * Starts over on the given picture with nothing painted and the first colour; the colour
     * layer is built on a worker thread (ApplyEffectTask), input stays locked until it is done.
     */
    public void start(Bitmap bitmap) {
        photo = bitmap;
        // The colour bitmap matches the picture's size, so a pixel in one is the same pixel in the
        // other.
        colorBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        colorCanvas = new Canvas(colorBitmap);
        colorRenderer = new BitmapDrawable(hostActivity.getResources(), colorBitmap);
        // The mask starts fully transparent, so a restart shows the picture with nothing painted.
        // Its size equals the picture's, so mapped touch points land directly on it.
        maskBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        maskCanvas = new Canvas(maskBitmap);
        layers = new Drawable[]{new BitmapDrawable(hostActivity.getResources(), photo), new BitmapDrawable(hostActivity.getResources(), maskBitmap)};
        ((BitmapDrawable) layers[1]).getPaint().setXfermode(new PorterDuffXfermode(PorterDuff.Mode.OVERLAY));
        layers[1].setAlpha(overlayAlpha);
        imageView.setImageDrawable(new LayerDrawable(layers));
        // Integer division sets the width: a 1200x900 picture gives 900 / 15 = 60. A 45x45 picture
        // gives 3, which is raised to the floor of 4.
        brushPaint.setStrokeWidth(Math.max(4, Math.min(bitmap.getWidth(), bitmap.getHeight()) / 15));
        if (skinAdapter != null) {
            skinAdapter.setSelection(0, 0);
        } else {
            hairAdapter.setSelectedPosition(0);
        }
        // The loading view and the input lock stay on while the colour layer is built on the
        // worker thread.
        hostActivity.loadingView.setVisibility(View.VISIBLE);
        hostActivity.inputLocked = true;
        new Thread(new ApplyEffectTask(this)).start();
    }

    /**
     * Merges the painted colour into the picture and commits it as a step.
     */
    public void applyChanges() {
        // The copy is mutable, so the canvas can draw into it while photo stays unchanged.
        Bitmap result = photo.copy(Bitmap.Config.ARGB_8888, true);
        overlayPaint.setAlpha(overlayAlpha);
        // This is the same blend as on screen: the mask in OVERLAY mode at overlayAlpha, so the
        // result matches the preview.
        new Canvas(result).drawBitmap(maskBitmap, 0, 0, overlayPaint);
        // The activity then calls setShown(true), which starts over from the new picture.
        hostActivity.drawOnCanvas(result);
        // result is recycled right after the call, so anything drawOnCanvas keeps must be its own
        // copy.
        result.recycle();
    }

    @Override
    public void onImageTouch(MotionEvent event) {
        if (effectBitmap == null) {
            return;
        }
        // The touch point has the view's padding removed and then goes through the inverted image
        // matrix. This turns view coordinates into picture pixels, whatever the zoom or pan.
        imageView.getImageMatrix().invert(inverse);
        point[0] = event.getX() - imageView.getPaddingLeft();
        point[1] = event.getY() - imageView.getPaddingTop();
        inverse.mapPoints(point);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The panel makes way for the picture while painting.
                if (panelShown) {
                    setPanelShown(this, false);
                    adjustPanel.setVisibility(View.GONE);
                    panelButton.setVisibility(View.VISIBLE);
                }
                // A fresh shader, so the stroke shows the colour layer as it is now.
                brushPaint.setShader(erasing ? null : new BitmapShader(effectBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
                // CLEAR wipes mask pixels back to transparent, so the erased area shows the plain
                // picture again.
                brushPaint.setXfermode(erasing ? new PorterDuffXfermode(PorterDuff.Mode.CLEAR) : null);
                path.reset();
                path.moveTo(point[0], point[1]);
                // The 0.1 pixel segment makes a tap with no move still draw a round dot.
                path.lineTo(point[0] + 0.1F, point[1]);
                break;
            case MotionEvent.ACTION_MOVE:
                path.lineTo(point[0], point[1]);
                break;
            default:
                // Up, cancel and other actions draw nothing.
                return;
        }
        maskCanvas.drawPath(path, brushPaint);
        // The path restarts at the current point, so each move event draws only its newest
        // segment. Segments already drawn are not painted over again.
        path.reset();
        path.moveTo(point[0], point[1]);
        // The mask bitmap was changed in place, so the layer is told to redraw.
        layers[1].invalidateSelf();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.colorApply) {
            applyChanges();
        } else if (id == R.id.colorClose) {
            setShown(false);
        } else {
            // Any other button is draw or erase. The clicked one is selected and the other is
            // cleared, so only one mode shows as active.
            erasing = id == R.id.colorErase;
            view.setSelected(true);
            hostActivity.findViewById(erasing ? R.id.colorDraw : R.id.colorErase).setSelected(false);
        }
    }

    /**
     * true: starts over on the activity's picture (after a commit); false: closes the tool.
     */
    @Override
    public void setShown(boolean shown) {
        if (shown) {
            start(hostActivity.currentBitmap);
            return;
        }
        saveIndex = -1;
        panel.setVisibility(View.GONE);
        hostActivity.clearToolPanel();
    }

    public static void onEffectApplied(ImageEditor editor) {
        // The SRC_IN paint recolours only the pixels already painted in the mask, using the
        // current effect bitmap. Unpainted pixels stay transparent.
        getLayerCanvas(editor).drawBitmap(editor.effectBitmap, 0, 0, editor.effectPaint);
        editor.layers[1].invalidateSelf();
    }

    public static VelneViaActivity getHostActivity(ImageEditor editor) {
        return editor.hostActivity;
    }

    public static View getImageView(ImageEditor editor) {
        return editor.imageView;
    }

    public static View getMaskView(ImageEditor editor) {
        return editor.imageView;
    }

    public static Canvas getColorCanvas(ImageEditor editor) {
        return editor.colorCanvas;
    }

    public static BitmapDrawable getColorRenderer(ImageEditor editor) {
        return editor.colorRenderer;
    }

    public static Bitmap getEffectBitmap(ImageEditor editor) {
        return editor.effectBitmap;
    }

    public static void setEffectBitmap(ImageEditor editor, Bitmap bitmap) {
        editor.effectBitmap = bitmap;
    }

    public static Canvas getEffectCanvas(ImageEditor editor) {
        return editor.effectCanvas;
    }

    public static void setEffectCanvas(ImageEditor editor, Canvas canvas) {
        editor.effectCanvas = canvas;
    }

    public static Runnable getEffectDoneTask(ImageEditor editor) {
        return editor.effectDoneTask;
    }

    public static Paint getEffectPaint(ImageEditor editor) {
        return editor.effectPaint;
    }

    public static Canvas getMaskCanvas(ImageEditor editor) {
        return editor.maskCanvas;
    }

    /**
     * Layer 1 is the mask itself: the effect is drawn into its painted part.
     */
    public static Canvas getLayerCanvas(ImageEditor editor) {
        // The layer canvas and the mask canvas are the same object, so drawing into either one
        // draws into layer 1.
        return editor.maskCanvas;
    }

    public static Drawable[] getLayers(ImageEditor editor) {
        return editor.layers;
    }

    public static Bitmap getOverlayBitmap(ImageEditor editor) {
        return editor.maskBitmap;
    }

    public static Paint getOverlayPaint(ImageEditor editor) {
        return editor.overlayPaint;
    }

    public static int getOverlayAlpha(ImageEditor editor) {
        return editor.overlayAlpha;
    }

    public static void setOverlayAlpha(ImageEditor editor, int alpha) {
        editor.overlayAlpha = alpha;
    }

    public static int getSaveIndex(ImageEditor editor) {
        return editor.saveIndex;
    }

    /**
     * This only records the flag. Hiding or showing the views is left to the caller, as
     * onImageTouch shows.
     */
    public static void setPanelShown(ImageEditor editor, boolean shown) {
        editor.panelShown = shown;
    }

    public static View getAdjustPanel(ImageEditor editor) {
        return editor.adjustPanel;
    }

    public static View getPanelButton(ImageEditor editor) {
        return editor.panelButton;
    }

    public static View getLeftTab(ImageEditor editor) {
        return editor.leftTab;
    }

    public static View getRightTab(ImageEditor editor) {
        return editor.rightTab;
    }

    public static View getLeftTabContent(ImageEditor editor) {
        return editor.leftTabContent;
    }

    public static View getRightTabContent(ImageEditor editor) {
        return editor.rightTabContent;
    }

    /**
     * Both tab contents are hidden first, so only the given view is visible afterwards.
     */
    public static void showTabContent(ImageEditor editor, View content) {
        editor.leftTabContent.setVisibility(View.GONE);
        editor.rightTabContent.setVisibility(View.GONE);
        content.setVisibility(View.VISIBLE);
    }
}
