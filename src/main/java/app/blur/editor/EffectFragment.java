/*
 * An image-effect editor panel that renders a copy of a source bitmap with an overlay texture
 * blended over it and a pattern texture drawn on top, then hands the result to an ImageListener.
 * The current choices live in params (OverlayItem): textureIndex picks the blended overlay and
 * patternIndex picks the pattern. savedParams is a snapshot that cancel and back restore. Each
 * change goes through refreshViews to startRender, which runs RenderTask in the background. A
 * source must be set with setSourceBitmap before any render, and the view must exist before
 * onActivityCreated or initRecyclerViews run. viewSwitcher child 0 shows a tool's controls, and
 * child 1 shows the tab bar.
 */
package app.blur.editor;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff.Mode;
import android.graphics.PorterDuffXfermode;
import android.os.Build.VERSION;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ViewFlipper;
import android.widget.ViewSwitcher;

import frame.editor.adapters.FilterAdapter;
import app.editor.overlay.OverlayConfig;
import app.editor.overlay.OverlayItem;
import app.photo.util.BitmapRecycler;
import app.task.BackgroundTask;
import photoinphoto.pipcamera.blurphoto.R;

public class EffectFragment extends Fragment {
    /**
     * When true, onCreate calls OverlayConfig.initialize before anything else runs.
     */
    public static boolean debugMode;
    /**
     * Shared static colour-filter paints; initPaints rebuilds both on every onActivityCreated.
     */
    public static Paint sepiaPaint;
    public static Paint grayPaint;

    /**
     * Released and cleared by replaceSource.
     */
    public Bitmap previewBitmap;
    /**
     * Output buffer reused across renders; null makes the next RenderTask allocate a fresh mutable
     * copy of sourceBitmap instead of drawing over the old pixels.
     */
    public Bitmap renderedBitmap;
    /**
     * Current settings. The textureAdapter position maps to patternIndex and the overlayAdapter
     * position to textureIndex, crossed as wired in initRecyclerViews and syncSelections.
     */
    public OverlayItem params;
    /**
     * Snapshot taken on most button presses; revertParams copies it back into params.
     */
    public OverlayItem savedParams = new OverlayItem();
    public Bitmap sourceBitmap;
    public int bitmapWidth;
    /**
     * Set true in onPreExecute and cleared when the task finishes.
     */
    public boolean rendering = false;
    /**
     * Built lazily by updateLabel: index 0 light, 1 texture, 2 beauty filter.
     */
    public Button[] tabButtons;
    public FilterFragment.MarkerCallback selectCallback;
    public FilterFragment.ProgressCallback changeCallback;
    /**
     * Stays true through the setup in onActivityCreated, so showPanel does not fire changeCallback
     * for the initial page.
     */
    public boolean firstRun = true;
    public ViewSwitcher viewSwitcher;
    public ViewFlipper controlFlipper;
    public TextView currentLabel;
    public FilterAdapter overlayAdapter;
    public FilterAdapter textureAdapter;
    public ImageListener resultListener;
    public OverlayConfig.ProgressListener loadCallback;
    public OverlayConfig.CancelListener readyCallback;
    public OverlayConfig.CompleteListener finishCallback;
    public Animation backEnterAnim;
    public Animation backExitAnim;
    public Animation forwardEnterAnim;
    public Animation forwardExitAnim;
    public int initialPage = 0;
    public int itemSize = 1000;
    public Context context;
    public Activity activity;
    /**
     * Flag 1 is anti-aliasing; its alpha, set by setOpacity, carries over to every later
     * drawBlended call.
     */
    public Paint filterPaint = new Paint(1);
    public ProgressDialog progressDialog;
    public RenderTask renderTask;
    /**
     * Lets rendering and result delivery continue while the fragment is not added.
     */
    public boolean keepAlive;
    /**
     * True stretches each axis separately in drawBlended; false scales uniformly to cover the
     * target.
     */
    public boolean fitMode;
    public Button styleSwitchButton;
    public RelativeLayout styleContainer;
    public SeekBar hardnessBar;
    public boolean navigationVisible;
    /**
     * When set, RenderTask loads overrideResId through loadResourceBitmap instead of the overlay
     * list.
     */
    public boolean useResourceOverride;
    public int overrideResId;
    public int bitmapHeight;
    public int thumbSize;
    public boolean firstLightOpen = true;

    /**
     * Static accessors used by the inner RenderTask.
     */
    public static boolean isKeepAlive(EffectFragment effectFragment) {
        return effectFragment.keepAlive;
    }

    /**
     * Maps 2 to 2 and any other value to 1. In drawBlended 2 means a plain draw and 1 means
     * SCREEN, so index 5 gives 1 and draws with SCREEN.
     */
    public static int toLayerMode(int i) {
        return i == 2 ? 2 : 1;
    }

    public static Bitmap getSourceBitmap(EffectFragment effectFragment) {
        return effectFragment.sourceBitmap;
    }

    public static boolean getForcedImageMode(EffectFragment effectFragment) {
        return effectFragment.useResourceOverride;
    }

    public static int getOverrideResId(EffectFragment effectFragment) {
        return effectFragment.overrideResId;
    }

    public static boolean isFitEnabled(EffectFragment effectFragment) {
        return effectFragment.fitMode;
    }

    // Builds the shared sepia and grayscale paints.
    public static void initPaints() {
        // Color-matrix rows of five: each of the first three rows forms R, G or B as a weighted
        // sum of the input RGB, and the fourth row passes alpha through unchanged.
        float[] sepiaMatrix = {0.393f, 0.769f, 0.189f, 0.0f, 0.0f, 0.349f, 0.686f,
                0.168f, 0.0f, 0.0f, 0.272f, 0.534f, 0.131f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f};
        sepiaPaint = new Paint();
        ColorMatrix colorMatrix = new ColorMatrix();
        colorMatrix.set(sepiaMatrix);
        sepiaPaint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
        grayPaint = new Paint();
        colorMatrix = new ColorMatrix();
        // Saturation 0 makes every pixel its grey value.
        colorMatrix.setSaturation(0);
        grayPaint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
    }

    /**
     * Returns a new ARGB_8888 bitmap of the same size with source drawn at the given alpha (0 to
     * 255). The source is left untouched and the caller owns the result.
     */
    public Bitmap withAlpha(Bitmap source, int alpha) {
        Bitmap transBmp = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Config.ARGB_8888);
        Canvas canvas = new Canvas(transBmp);
        // Transparent fill, so pixels the source does not cover stay fully transparent.
        canvas.drawARGB(0, 0, 0, 0);
        Paint paint = new Paint();
        paint.setAlpha(alpha);
        canvas.drawBitmap(source, 0.0f, 0.0f, paint);
        return transBmp;
    }

    /**
     * Lets the fragment be used without the normal attach path; it also replaces params with fresh
     * defaults and discards earlier settings.
     */
    public void attachActivity(Activity activity) {
        this.activity = activity;
        this.context = activity;
        this.params = new OverlayItem();
    }

    /**
     * new Handler() binds to the calling thread's Looper, so this must be called from a thread
     * that has one, such as the UI thread.
     */
    public void postPreview(Bitmap mPreviewBitmap) {
        new Handler().post(new FilterListLoader(this, mPreviewBitmap));
    }

    @SuppressLint({"NewApi"})
    public void applyOverlay(Bitmap sourceBitmap, int index, boolean thumb) {
        // Index 0 means no pattern. Drawing also requires the fragment to be added or kept alive.
        if (index != 0 && (isAdded() || this.keepAlive)) {
            Paint paint = new Paint(1);
            // Blend mode comes from overlayTypes: typeOne uses MULTIPLY, typeTwo uses OVERLAY
            // above API 10 and MULTIPLY at 10 or below, and any other type uses SCREEN.
            Mode mode = Mode.SCREEN;
            if (OverlayConfig.overlayTypes[index] == OverlayConfig.typeOne) {
                mode = Mode.MULTIPLY;
            } else if (OverlayConfig.overlayTypes[index] == OverlayConfig.typeTwo && VERSION.SDK_INT > 10) {
                mode = Mode.OVERLAY;
            } else if (OverlayConfig.overlayTypes[index] == OverlayConfig.typeTwo && VERSION.SDK_INT <= 10) {
                mode = Mode.MULTIPLY;
            }
            paint.setXfermode(new PorterDuffXfermode(mode));
            Bitmap bmp;
            Matrix matrix = new Matrix();
            if (thumb) {
                bmp = BitmapFactory.decodeResource(this.activity.getResources(), OverlayConfig.textureThumbIds[index]);
            } else {
                boolean z;
                Options options = new Options();
                // At or below 1.024E7 of reported available memory, inSampleSize 2 decodes at half
                // width and height, a quarter of the pixels.
                if (OverlayConfig.getAvailableMemory() > 1.024E7d) {
                    z = false;
                } else {
                    z = true;
                }
                options.inSampleSize = z ? 2 : 1;
                bmp = BitmapFactory.decodeResource(this.activity.getResources(), OverlayConfig.textureIds[index], options);
            }
            // Stretches the pattern to exactly cover sourceBitmap; for example a 1000x800 target
            // and a 500x400 pattern give a scale of 2 on each axis.
            float scaleX = ((float) sourceBitmap.getWidth()) / ((float) bmp.getWidth());
            float scaleY = ((float) sourceBitmap.getHeight()) / ((float) bmp.getHeight());
            matrix.reset();
            // Draws into sourceBitmap in place, so it must be mutable.
            Canvas canvas = new Canvas(sourceBitmap);
            matrix.postScale(scaleX, scaleY);
            canvas.drawBitmap(bmp, matrix, paint);
            // The decoded pattern is only needed for this draw, so it is recycled; the identity
            // check protects the target.
            if (bmp != null && sourceBitmap != bmp) {
                bmp.recycle();
            }
        }
    }

    @SuppressLint({"NewApi"})
    public void drawBlended(Bitmap source, Bitmap target, int mode, boolean fitMode) {
        // Bilinear sampling smooths the texture when it is scaled.
        this.filterPaint.setFilterBitmap(true);
        Mode m = Mode.SCREEN;
        if (mode == 0) {
            m = Mode.OVERLAY;
        }
        PorterDuffXfermode mPorterDuffXfermode = new PorterDuffXfermode(m);
        if (mode == 2) {
            mPorterDuffXfermode = null;
        }
        this.filterPaint.setXfermode(mPorterDuffXfermode);
        Matrix matrix = new Matrix();
        float scaleX = ((float) target.getWidth()) / ((float) source.getWidth());
        float scaleY = ((float) target.getHeight()) / ((float) source.getHeight());
        matrix.reset();
        Canvas canvas = new Canvas(target);
        if (fitMode) {
            matrix.postScale(scaleX, scaleY);
        } else {
            float scale = Math.max(scaleX, scaleY);
            matrix.postScale(scale, scale);
        }
        canvas.drawBitmap(source, matrix, this.filterPaint);
    }

    /**
     * Copies into the existing params object, so params must be non-null, through attachActivity
     * or onActivityCreated; it then syncs the lists and renders.
     */
    public void setParams(OverlayItem overrideParams) {
        this.params.copyFrom(overrideParams);
        this.refreshViews();
    }

    public void setResultListener(ImageListener imageListener) {
        this.resultListener = imageListener;
    }

    public void setSelectCallback(FilterFragment.MarkerCallback callback) {
        this.selectCallback = callback;
    }

    public void setChangeCallback(FilterFragment.ProgressCallback callback) {
        this.changeCallback = callback;
    }

    public void setResourceOverride(boolean override, int resId) {
        this.useResourceOverride = override;
        this.overrideResId = resId;
    }

    /**
     * Clearing renderedBitmap makes the next render allocate a buffer of the new size. The stored
     * dimensions drive the orientation checks in the loaders.
     */
    public void setSourceBitmap(Bitmap bitmap) {
        this.sourceBitmap = bitmap;
        this.bitmapWidth = this.sourceBitmap.getWidth();
        this.bitmapHeight = this.sourceBitmap.getHeight();
        this.renderedBitmap = null;
    }

    public void replaceSource(Bitmap bitmap) {
        setSourceBitmap(bitmap);
        if (previewBitmap != null && !previewBitmap.isRecycled()) {
            previewBitmap.recycle();
        }
        previewBitmap = null;
    }

    /**
     * Writes the shared static OverlayConfig.disabled, so it affects every reader of that flag,
     * not just this fragment.
     */
    public void setPreviewEnabled(boolean enabled) {
        OverlayConfig.disabled = enabled;
    }

    /**
     * Maps panel numbers to tab buttons: 3 maps to 1, and 2 and 5 map to 0. Negative values return
     * "Effect". tabButtons must already have been built by updateLabel.
     */
    public String getTabLabel(int index) {
        if (index >= 0) {
            if (index == 3) {
                index = 1;
            } else if (index == 2 || index == 5) {
                index = 0;
            }
            return this.tabButtons[index].getText().toString();
        }
        return "Effect";
    }

    /**
     * Pulls the adapters' selections into params, crossed as in initRecyclerViews, then
     * re-renders.
     */
    public void syncSelections() {
        this.params.patternIndex = this.textureAdapter.getSelectedPosition();
        this.params.textureIndex = this.overlayAdapter.getSelectedPosition();
        this.startRender();
    }

    public void setKeepAlive(boolean keepAlive) {
        this.keepAlive = keepAlive;
    }

    /**
     * Returns an ARGB_8888 bitmap owned by the caller, or null for the no_pattern_frame resource,
     * which skips blending. The texture is rotated 90 degrees when its orientation is opposite to
     * the source's. For example, an 800x1200 source and a 1200x800 texture yield 800x1200. A
     * square source or texture is never rotated.
     */
    public Bitmap loadResourceBitmap(int resId) {
        if (resId == R.drawable.no_pattern_frame) {
            return null;
        }
        boolean z;
        Options oomOptions = new Options();
        oomOptions.inPreferredConfig = Config.ARGB_8888;
        if (OverlayConfig.getAvailableMemory() > 1.024E7d) {
            z = false;
        } else {
            z = true;
        }
        oomOptions.inSampleSize = z ? 2 : 1;
        Bitmap textureBitmap = BitmapFactory.decodeResource(activity.getResources(), resId, oomOptions);
        // The decoder may return another config; the copy is converted to ARGB_8888 and the
        // original is recycled unless copy returned the same object.
        if (textureBitmap.getConfig() != Config.ARGB_8888) {
            Bitmap tmpBmp = textureBitmap.copy(Config.ARGB_8888, false);
            if (tmpBmp != textureBitmap) {
                textureBitmap.recycle();
            }
            textureBitmap = tmpBmp;
        }
        int textureWidth = textureBitmap.getWidth();
        int textureHeight = textureBitmap.getHeight();
        // Rotate the texture when its orientation differs from the source image.
        if ((this.bitmapHeight > this.bitmapWidth && textureHeight < textureWidth) || (this.bitmapHeight < this.bitmapWidth && textureHeight > textureWidth)) {
            Matrix m = new Matrix();
            m.postRotate(90.0f);
            // The true flag filters while rotating; recycling is skipped if createBitmap hands
            // back the same instance.
            Bitmap rotated = Bitmap.createBitmap(textureBitmap, 0, 0, textureBitmap.getWidth(), textureBitmap.getHeight(), m, true);
            if (rotated != textureBitmap) {
                textureBitmap.recycle();
            }
            textureBitmap = rotated;
        }
        return textureBitmap;
    }

    public void setNavigationVisible(boolean visible) {
        this.navigationVisible = visible;
    }

    public boolean consumeBack() {
        return handleBack();
    }

    /**
     * Same decode, convert and rotate steps as loadResourceBitmap, but for
     * OverlayConfig.overlayIds. It returns null when the fragment is not added, even if keepAlive
     * is set, and when index is 0 or outside the array.
     */
    public Bitmap loadEffectBitmap(int index) {
        if (isAdded()) {
            boolean z;
            Options oomOptions = new Options();
            oomOptions.inPreferredConfig = Config.ARGB_8888;
            if (OverlayConfig.getAvailableMemory() > 1.024E7d) {
                z = false;
            } else {
                z = true;
            }
            oomOptions.inSampleSize = z ? 2 : 1;
            if (index > 0 && index < OverlayConfig.overlayIds.length) {
                Bitmap overlayBitmap = BitmapFactory.decodeResource(activity.getResources(), OverlayConfig.overlayIds[index], oomOptions);
                Bitmap tmpBmp;
                if (overlayBitmap.getConfig() != Config.ARGB_8888) {
                    tmpBmp = overlayBitmap.copy(Config.ARGB_8888, false);
                    if (tmpBmp != overlayBitmap) {
                        overlayBitmap.recycle();
                    }
                    overlayBitmap = tmpBmp;
                }
                int textureWidth = overlayBitmap.getWidth();
                int textureHeight = overlayBitmap.getHeight();
                // Rotate the overlay when its orientation differs from the source image.
                if ((bitmapHeight > bitmapWidth && textureHeight < textureWidth) || (bitmapHeight < bitmapWidth && textureHeight > textureWidth)) {
                    Matrix m = new Matrix();
                    m.postRotate(90.0f);
                    tmpBmp = Bitmap.createBitmap(overlayBitmap, 0, 0, overlayBitmap.getWidth(), overlayBitmap.getHeight(), m, true);
                    if (tmpBmp != overlayBitmap) {
                        overlayBitmap.recycle();
                    }
                    overlayBitmap = tmpBmp;
                }
                return overlayBitmap;
            }
        }
        return null;
    }

    /**
     * Undoes every change since the last snapshot, taken in handleButton or discardPending; cancel
     * and back use it.
     */
    public final void revertParams() {
        // Parameters are restored, and a re-render started, when isSameAs does not report the
        // current and saved parameters the same.
        if (!this.params.isSameAs(this.savedParams)) {
            this.params.copyFrom(this.savedParams);
            this.textureAdapter.setSelectedPosition(this.params.patternIndex);
            this.overlayAdapter.setSelectedPosition(this.params.textureIndex);
            this.startRender();
        }
    }

    /**
     * Starts a new task only when none is running. A request made while a render runs is dropped,
     * not queued; the running task reads params only when it reaches applyFilter.
     */
    public void startRender() {
        if (this.renderTask == null || this.renderTask.getStatus() != BackgroundTask.Status.RUNNING) {
            this.renderTask = new RenderTask();
            try {
                // Any exception from execute is swallowed; renderTask then holds a task that is
                // not RUNNING, so the next call starts another.
                this.renderTask.execute(new Void[0]);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Builds the two horizontal thumbnail lists from the inflated view, so it needs getView to be
     * non-null. The texture list shows textureThumbIds and feeds patternIndex; the overlay list
     * shows overlayThumbIds and feeds textureIndex.
     */
    public final void initRecyclerViews() {
        this.textureAdapter = new FilterAdapter(OverlayConfig.textureThumbIds, new TextureSelectListener(this), R.color.white_fa, R.color.red_main, this.itemSize, OverlayConfig.isEnabled(this.activity));
        this.textureAdapter.setSelectionListener(new PatternChangeListener(this));
        this.overlayAdapter = new FilterAdapter(OverlayConfig.overlayThumbIds, new OverlaySelectListener(this), R.color.white_fa, R.color.red_main, this.itemSize, OverlayConfig.isEnabled(this.activity));
        this.overlayAdapter.setSelectionListener(new TextureChangeListener(this));
        RecyclerView textureView = (RecyclerView) getView().findViewById(R.id.texture_RecyclerView);
        LinearLayoutManager LinearLayoutManager = new LinearLayoutManager(this.context);
        // 0 is LinearLayoutManager.HORIZONTAL.
        LinearLayoutManager.setOrientation(0);
        textureView.setLayoutManager(LinearLayoutManager);
        textureView.setAdapter(this.textureAdapter);
        textureView.setItemAnimator(new DefaultItemAnimator());
        textureView = (RecyclerView) getView().findViewById(R.id.overlay_RecyclerView);
        LinearLayoutManager = new LinearLayoutManager(this.context);
        LinearLayoutManager.setOrientation(0);
        textureView.setLayoutManager(LinearLayoutManager);
        textureView.setAdapter(this.overlayAdapter);
        textureView.setItemAnimator(new DefaultItemAnimator());
        // Highlights the restored selections, such as those from a saved-state bundle.
        this.textureAdapter.setSelectedPosition(this.params.patternIndex);
        this.overlayAdapter.setSelectedPosition(this.params.textureIndex);
    }

    public void handleButton(int buttonId) {
        // Every button except cancel first commits params as the new snapshot and resets
        // hardnessBar to 255. A later cancel therefore reverts only to the state at the last
        // press; reset and the style toggle also take a snapshot.
        if (buttonId != R.id.button_lib_cancel) {
            this.savedParams.copyFrom(this.params);
            hardnessBar.setProgress(255);
        }
        if (buttonId == R.id.button_light) {
            styleContainer.setVisibility(View.VISIBLE);
            showPanel(2);
            if (firstLightOpen) {
                // The first time the light panel opens, overlay 1 is selected and rendered so the
                // effect shows immediately.
                this.params.textureIndex = 1;
                refreshViews();
            }
            firstLightOpen = false;
        } else if (buttonId == R.id.button_texture) {
            styleContainer.setVisibility(View.GONE);
            showPanel(3);
            return;
        } else if (buttonId == R.id.button_beauty_filter) {
            styleContainer.setVisibility(View.GONE);
            showPanel(5);
        } else if (buttonId == R.id.button_filter_reset) {
            resetParams();
            hardnessBar.setProgress(255);
            return;
        } else if (buttonId == R.id.button_lib_cancel) {
            this.revertParams();
            this.viewSwitcher.setDisplayedChild(1);
            return;
        } else if (buttonId == R.id.button_lib_ok) {
            // OK keeps the current params, which the snapshot above already matches, and returns
            // to the tab bar.
            this.viewSwitcher.setDisplayedChild(1);
            return;
        } else if (buttonId == R.id.btn_filter_change_style) {
            // The button text names the mode now in effect, and refreshViews re-renders with it.
            if (fitMode) {
                fitMode = false;
                styleSwitchButton.setText("Scale");
            } else {
                fitMode = true;
                styleSwitchButton.setText("Fit");
            }
            refreshViews();
            return;
        } else {
            return;
        }
        Log.d("A123", "\u00e1d");
    }

    /**
     * Shows the controls, notifies changeCallback after the first run, and flips controlFlipper to
     * the panel's page. Moving to a higher page uses the back-enter and forward-exit slides;
     * moving to a lower page uses the reverse pair. Each branch updates the label first and
     * returns early if the page is already shown.
     */
    public void showPanel(int panel) {
        if (!this.firstRun && this.changeCallback != null) {
            this.changeCallback.onProgress(panel);
        }
        viewSwitcher.setDisplayedChild(0);
        int last = this.controlFlipper.getDisplayedChild();
        if (panel == 0) {
            updateLabel(0);
            if (last == 0) {
                return;
            }
            this.controlFlipper.setInAnimation(this.forwardEnterAnim);
            this.controlFlipper.setOutAnimation(this.backExitAnim);
            this.controlFlipper.setDisplayedChild(0);
        }
        if (panel == 1) {
            updateLabel(1);
            if (last == 1) {
                return;
            }
            if (last == 0) {
                this.controlFlipper.setInAnimation(this.backEnterAnim);
                this.controlFlipper.setOutAnimation(this.forwardExitAnim);
            } else {
                this.controlFlipper.setInAnimation(this.forwardEnterAnim);
                this.controlFlipper.setOutAnimation(this.backExitAnim);
            }
            this.controlFlipper.setDisplayedChild(1);
        }
        if (panel == 2) {
            updateLabel(0);
            if (last == 2) {
                return;
            }
            if (last == 3 || last == 4) {
                this.controlFlipper.setInAnimation(this.forwardEnterAnim);
                this.controlFlipper.setOutAnimation(this.backExitAnim);
            } else {
                this.controlFlipper.setInAnimation(this.backEnterAnim);
                this.controlFlipper.setOutAnimation(this.forwardExitAnim);
            }
            this.controlFlipper.setDisplayedChild(2);
        }
        if (panel == 3) {
            updateLabel(1);
            if (last == 3) {
                return;
            }
            if (last == 4) {
                this.controlFlipper.setInAnimation(this.forwardEnterAnim);
                this.controlFlipper.setOutAnimation(this.backExitAnim);
            } else {
                this.controlFlipper.setInAnimation(this.backEnterAnim);
                this.controlFlipper.setOutAnimation(this.forwardExitAnim);
            }
            this.controlFlipper.setDisplayedChild(3);
        }
        if (panel == 5) {
            updateLabel(2);
            if (last == 5) {
                return;
            }
            if (last == 5) {
                this.controlFlipper.setInAnimation(this.forwardEnterAnim);
                this.controlFlipper.setOutAnimation(this.backExitAnim);
            } else {
                this.controlFlipper.setInAnimation(this.backEnterAnim);
                this.controlFlipper.setOutAnimation(this.forwardExitAnim);
            }
            this.controlFlipper.setDisplayedChild(5);
        }
        // Panels 4 and 6 through 12 all share flipper page 4.
        if (panel == 4 || panel == 6 || panel == 7 || panel == 8 || panel == 9 || panel == 10 || panel == 11 || panel == 12) {
            updateLabel(panel);
            if (last != 4) {
                this.controlFlipper.setInAnimation(this.backEnterAnim);
                this.controlFlipper.setOutAnimation(this.forwardExitAnim);
                this.controlFlipper.setDisplayedChild(4);
            }
        }
    }

    public void cancelEdit() {
        this.revertParams();
        this.viewSwitcher.setDisplayedChild(1);
    }

    /**
     * Copies the text of tabButtons[page] into the current-label view; a negative page leaves the
     * label unchanged. The first call looks up the three tab buttons, so the view must exist.
     */
    public final void updateLabel(int page) {
        if (this.tabButtons == null) {
            this.tabButtons = new Button[3];
            this.tabButtons[0] = (Button) getView().findViewById(R.id.button_light);
            this.tabButtons[1] = (Button) getView().findViewById(R.id.button_texture);
            this.tabButtons[2] = (Button) getView().findViewById(R.id.button_beauty_filter);
        }
        if (page >= 0) {
            this.currentLabel.setText(this.tabButtons[page].getText());
        }
    }

    /**
     * Commits the current params as the snapshot, so a later cancel or back will not undo them,
     * then hides the controls.
     */
    public void discardPending() {
        this.savedParams.copyFrom(this.params);
        this.viewSwitcher.setDisplayedChild(1);
    }

    /**
     * Opacity is 0 to 255 and applies only to the texture drawn by drawBlended, not to the
     * pattern.
     */
    public void setOpacity(int opacity) {
        this.filterPaint.setAlpha(opacity);
        this.refreshViews();
    }

    public void resetParams() {
        this.params.reset();
        this.refreshViews();
    }

    /**
     * Unlike resetParams, this does not start a render.
     */
    public void resetAll() {
        this.params.reset();
        this.updateAdapters();
        this.onParamsChanged();
    }

    /**
     * The hook runs first, the lists are re-synced, then the render starts.
     */
    public void refreshViews() {
        this.onParamsChanged();
        this.updateAdapters();
        this.startRender();
    }

    /**
     * Empty hook for subclasses, called on every parameter refresh or reset.
     */
    public void onParamsChanged() {
    }

    @Override
    public void onActivityCreated(Bundle savedState) {
        super.onActivityCreated(savedState);
        if (savedState == null) {
            if (this.getArguments() != null) {
                // getParcelable can yield null; the check below falls back to defaults.
                this.params = this.getArguments().getParcelable(this.getString(R.string.effect_parameter_bundle_name));
            }
        } else {
            this.params = savedState.getParcelable(this.getString(R.string.effect_parameter_bundle_name));
        }
        if (this.params == null) {
            this.params = new OverlayItem();
        }
        this.context = this.getActivity();
        this.activity = this.getActivity();
        initPaints();
        this.initRecyclerViews();
        this.viewSwitcher = (ViewSwitcher) this.getView().findViewById(R.id.viewswitcher);
        this.controlFlipper = (ViewFlipper) this.getView().findViewById(R.id.control_container);
        this.forwardEnterAnim = AnimationUtils.loadAnimation(this.activity, R.anim.slide_right_to_left_for_start);
        this.forwardExitAnim = AnimationUtils.loadAnimation(this.activity, R.anim.slide_right_to_left_for_exit);
        this.backEnterAnim = AnimationUtils.loadAnimation(this.activity, R.anim.slide_left_to_right_for_start);
        this.backExitAnim = AnimationUtils.loadAnimation(this.activity, R.anim.slide_left_to_right_for_exit);
        this.currentLabel = (TextView) this.getView().findViewById(R.id.lib_current_adjustmen_label);
        this.showPanel(this.initialPage);
        this.viewSwitcher.setDisplayedChild(1);
        this.updateLabel(this.initialPage);
        if (this.loadCallback != null) {
            this.loadCallback.onProgress();
        }
        if (this.readyCallback != null) {
            this.readyCallback.onCancel();
        }
        // Cleared last, so showPanel calls made during setup do not reach changeCallback.
        this.firstRun = false;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.context = this.getActivity();
        this.activity = this.getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (debugMode) {
            // Runs only in debug mode; otherwise OverlayConfig is expected to be set up elsewhere.
            OverlayConfig.initialize(this.getActivity());
        }
        this.progressDialog = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.thumbSize = (int) this.getResources().getDimension(R.dimen.thumb_save_size);
        View v = inflater.inflate(R.layout.horizontal_fragment_filter, container, false);
        ((LinearLayout) v.findViewById(R.id.ll_fragment_effect_navigation)).setVisibility(this.navigationVisible ? View.VISIBLE : View.GONE);
        styleSwitchButton = (Button) v.findViewById(R.id.btn_filter_change_style);
        styleContainer = (RelativeLayout) v.findViewById(R.id.rlt_filter_change_style);
        SeekBar sizeBar = (SeekBar) v.findViewById(R.id.skb_filter_transparent);
        hardnessBar = (SeekBar) v.findViewById(R.id.beauty_filter_transparent);
        BitmapRecycler.initSeekBar(this.activity, sizeBar);
        sizeBar.setOnSeekBarChangeListener(new SizeBarListener(this));
        if (fitMode) {
            styleSwitchButton.setText("Fit");
        } else {
            styleSwitchButton.setText("Scale");
        }
        BitmapRecycler.initSeekBar(this.activity, hardnessBar);
        hardnessBar.setOnSeekBarChangeListener(new HardnessBarListener(this));
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (this.progressDialog != null) {
            this.progressDialog.dismiss();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelable(this.getString(R.string.effect_parameter_bundle_name), this.params);
        super.onSaveInstanceState(outState);
    }

    /**
     * Null checks allow calls such as setParams before initRecyclerViews has created the adapters.
     */
    public void updateAdapters() {
        if (this.textureAdapter != null) {
            this.textureAdapter.setSelectedPosition(this.params.patternIndex);
        }
        if (this.overlayAdapter != null) {
            this.overlayAdapter.setSelectedPosition(this.params.textureIndex);
        }
    }

    public void notifyFinished() {
        if (this.finishCallback != null) {
            this.finishCallback.onComplete();
        }
    }

    /**
     * Handles back only while tool controls (child 0) are shown: it reverts, shows the tab bar and
     * returns true. Otherwise it returns false so the host handles back.
     */
    public boolean handleBack() {
        if (this.viewSwitcher.getDisplayedChild() != 0) {
            return false;
        }
        this.revertParams();
        this.viewSwitcher.setDisplayedChild(1);
        return true;
    }

    /**
     * onPreExecute shows the progress dialog, doInBackground refreshes renderedBitmap from the
     * source and applies the effect, and onPostExecute hands the buffer to resultListener.
     */
    class RenderTask extends BackgroundTask<Void, Void, Void> {
        public int lastIndex = -1;
        public Matrix matrix = new Matrix();
        public Paint paint = new Paint(2);

        @Override
        public Void doInBackground(Void... params) {
            if (isAdded() || isKeepAlive(EffectFragment.this)) {
                if (renderedBitmap == null) {
                    // copy with true makes the buffer mutable so Canvas can draw into it.
                    renderedBitmap = getSourceBitmap(EffectFragment.this).copy(Config.ARGB_8888, true);
                } else {
                    new Canvas(renderedBitmap).drawBitmap(getSourceBitmap(EffectFragment.this), 0.0f, 0.0f, new Paint());
                }
                if (isAdded() || EffectFragment.isKeepAlive(EffectFragment.this)) {
                    applyFilter(renderedBitmap);
                    return null;
                }
                cancel(true);
            }
            rendering = false;
            return null;
        }

        /**
         * Order matters: the overlay texture is blended first, and the pattern is then drawn over
         * the result with its own blend mode.
         */
        public void applyFilter(Bitmap bitmap) {
            Bitmap tmpTexture;
            if (getForcedImageMode(EffectFragment.this)) {
                tmpTexture = loadResourceBitmap(getOverrideResId(EffectFragment.this));
            } else {
                tmpTexture = loadEffectBitmap(EffectFragment.this.params.textureIndex);
            }
            if (tmpTexture != null && !tmpTexture.isRecycled() && (VERSION.SDK_INT > 10 || toLayerMode(overlayAdapter.getSelectedPosition()) != 0)) {
                // textureIndex 2 draws the texture plainly; any other index blends it with SCREEN.
                drawBlended(tmpTexture, bitmap, toLayerMode(EffectFragment.this.params.textureIndex), isFitEnabled(EffectFragment.this));
            }
            applyOverlay(bitmap, EffectFragment.this.params.patternIndex, false);
            new Canvas(bitmap).drawBitmap(bitmap, 0.0f, 0.0f, new Paint());
        }

        @Override
        public void onPostExecute(Void x) {
            rendering = false;
            try {
                progressDialog.dismiss();
            } catch (Exception e) {
            }
            if (isAdded() || EffectFragment.isKeepAlive(EffectFragment.this)) {
                resultListener.onImageReady(renderedBitmap);
            }
        }

        @Override
        public void onPreExecute() {
            rendering = true;
            try {
                if (progressDialog == null) {
                    progressDialog = new ProgressDialog(context);
                }
                progressDialog.show();
            } catch (Exception e) {
            }
        }
    }

    /**
     * Receives rendered images; only onImageReady is called in this class.
     */
    public interface ImageListener {
        void onImageReady(Bitmap bitmap);

        void onImageUpdated(Bitmap bitmap);
    }
}
