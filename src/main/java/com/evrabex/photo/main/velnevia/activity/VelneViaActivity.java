/*
 * Runs a photo editing screen: it loads one picture, lets editing tools picked from a bottom menu
 * change it, and keeps a numbered undo/redo history on disk. A worker thread decodes the picture,
 * or after recreation reads it back from private storage, and then posts to the UI thread, which
 * sets up the views and the tool menu. Tools hand their output to drawOnCanvas, which commits a
 * new history state and writes a copy to main_n.png; undo and redo load those files
 * asynchronously, and onBitmapReady swaps the result in. currentId, lastId and historyIndex are
 * shared by all of these paths, with originalBitmap serving as state 0. Saving writes the current
 * bitmap to a public folder and opens a share screen.
 */
package com.evrabex.photo.main.velnevia.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import android.support.v7.app.AppCompatActivity;

import com.evrabex.photo.AppController;
import com.evrabex.photo.main.activity.SaveAndShareActivity;
import com.evrabex.photo.main.velnevia.controls.ScaleImage;

import app.editor.overlay.AppPrefs;
import app.editor.overlay.FragmentHelper;
import app.blur.editor.BuyPremiumDialog;
import app.velnevia.tasks.DismissCallback;
import app.velnevia.tasks.ErrorToastRunnable;
import app.velnevia.tasks.FinishActivityRunnable;
import app.velnevia.tasks.LoadBitmapRunnable;
import app.velnevia.tasks.RefreshRunnable;
import app.velnevia.tasks.SaveBitmapRunnable;
import app.velnevia.tasks.SaveOriginalRunnable;
import app.velnevia.tasks.VelneViaButtonClickListener;
import app.velnevia.adapters.BottomMenuAdapter;
import app.photo.io.ImageFileHelper;
import app.photo.io.ImageSpec;
import app.photo.io.InterstitialManager;
import app.photo.util.BitmapRecycler;
import app.editor.effect.ImageEditor;
import app.velnevia.mesh.EnhanceEditor;
import app.velnevia.mesh.HipsEditor;
import app.velnevia.mesh.RefineEditor;
import app.velnevia.mesh.WaistEditor;
import app.velnevia.touch.HeightEditor;
import app.filterpreview.font.FontManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import photoinphoto.pipcamera.blurphoto.R;

/**
 * Click handling serves the top bar and the undo/redo buttons, touch handling serves the compare
 * button, and BitmapCallback receives the history bitmaps that ImageFileHelper loads on another
 * thread.
 */
public class VelneViaActivity extends AppCompatActivity
        implements View.OnClickListener, View.OnTouchListener, ImageFileHelper.BitmapCallback {

    public String inputPath;
    /**
     * The decoded, scaled and rotated input, kept as history state 0; undo to state 0 and the
     * compare button both read it directly instead of loading a file.
     */
    public Bitmap originalBitmap;
    public RecyclerView menuRecycler;
    public BottomMenuAdapter toolAdapter;
    public FrameLayout loadingView;
    public ConstraintLayout topBar;
    public ScaleImage imageView;
    public View shareButton;
    public View backButton;
    public Button undoButton;
    public Button redoButton;
    public FrameLayout beforeFrame;
    /**
     * Highest history number that has a main_n.png file; redo can go up to it, and onDestroy
     * deletes files up to it.
     */
    public int lastId;
    /**
     * Number of the history state shown in currentBitmap; 0 means the unedited original.
     */
    public int currentId;
    public Canvas canvas;
    /**
     * The picture being edited; it is always made mutable, because drawOnCanvas draws into it in
     * place.
     */
    public Bitmap currentBitmap;
    /**
     * The open tool, or null; setShown(true) makes it restart from the new picture and
     * setShown(false) closes it.
     */
    public ToolPanel toolPanel;
    public InterstitialManager adManager;
    public Handler handler;
    public List<ImageSpec> toolItems;
    /**
     * Target state of the latest undo or redo request; it moves before the asynchronous load
     * finishes, so it can differ from currentId until onBitmapReady settles the two.
     */
    public int historyIndex;
    /**
     * Starts true so that back presses and clicks are ignored until initViews has the views ready;
     * selecting a tool sets it true again.
     */
    public boolean inputLocked = true;
    /**
     * Comes from the intent extra "HairColor": the color tool opens at once, with no menu and no
     * premium check on save.
     */
    public boolean hairColorMode;
    /**
     * Set by saveImage and read by shareImage.
     */
    public String savedPath;
    public Snackbar snackbar;
    public BottomMenuAdapter.OnMenuItemSelectedListener toolSelectListener = new ToolSelectHandler();

    /**
     * A new Canvas wraps the current currentBitmap on each call, because undo and redo replace
     * that bitmap. The tool result is drawn at the origin over the old pixels, so it must not be
     * larger than the picture to cover it fully. Then the change is recorded as a history state.
     */
    public void drawOnCanvas(Bitmap bitmap) {
        this.canvas = new Canvas(this.currentBitmap);
        this.canvas.drawBitmap(bitmap, 0.0F, 0.0F, null);
        commitEdit();
    }

    public VelneViaActivity() {
        this.handler = new Handler();
    }

    @Override
    public void onBitmapReady(Bitmap bitmap, int fromId, int toId) {
        // A failed load leaves the displayed state unchanged, so the requested index falls back to
        // the state the load started from.
        if (bitmap == null) {
            this.historyIndex = fromId;
            return;
        }
        // Only accept a result that still moves toward the requested state
        if (((toId > fromId) && (this.currentId < toId)) || ((toId < fromId) && (toId < this.currentId))) {
            this.currentBitmap.recycle();
            // Later edits draw into currentBitmap, so an immutable decode result is swapped for a
            // mutable ARGB_8888 copy.
            if (!bitmap.isMutable()) {
                this.currentBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
                bitmap.recycle();
            }
            else {
                this.currentBitmap = bitmap;
            }
            this.imageView.setImageBitmap(this.currentBitmap);
            // An open tool starts over from the new picture, as after an edit.
            if (this.toolPanel != null)
                this.toolPanel.setShown(true);
            this.currentId = toId;
            this.historyIndex = toId;
            this.imageView.refreshImage();
        }
    }

    public void trackEvent(String event) {
        // Does nothing.
    }

    /**
     * Loads the input on a worker thread: reads the EXIF orientation, decodes a mutable bitmap,
     * caps the longer side at 1500 px, rotates it upright, keeps it as originalBitmap and copies
     * it into currentBitmap. It then saves the original on another thread and posts a refresh to
     * the UI thread. Any failure, including an undecodable file, finishes the activity.
     */
    public class DecodePhotoTask implements Runnable {
        public final VelneViaActivity activity = VelneViaActivity.this;

        public void run() {
            Bitmap bitmap;
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inMutable = true;
            try {
                int rotation;
                ExifInterface exif = new ExifInterface(new File(VelneViaActivity.this.inputPath).getAbsolutePath());
                // EXIF orientation codes 3, 6 and 8 map to 180, 90 and 270 degree turns; every
                // other value, including a missing tag, is treated as upright.
                switch (exif.getAttributeInt("Orientation", 1)) {
                    default:
                        rotation = 0;
                        break;
                    case 3:
                        rotation = 180;
                        break;
                    case 6:
                        rotation = 90;
                        break;
                    case 8:
                        rotation = 270;
                        break;
                }
                bitmap = BitmapFactory.decodeFile(VelneViaActivity.this.inputPath, options);
                if (bitmap == null) {
                    VelneViaActivity.this.finish();
                    return;
                }
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                // Example: 3000x2000 gives scale 0.5 and 1500x1000; a 1200x800 input is kept as
                // is.
                if (Math.max(width, height) > 1500) {
                    float scale = 1500.0F / Math.max(width, height);
                    width = (int) (width * scale);
                    height = (int) (height * scale);
                    originalBitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
                    bitmap.recycle();
                }
                else {
                    originalBitmap = bitmap;
                }
                if (rotation != 0) {
                    Matrix matrix = new Matrix();
                    matrix.postRotate(rotation);
                    // width and height hold the scaled size here, so the rotation covers the whole
                    // scaled bitmap; for 90 or 270 degrees the result has its sides swapped.
                    Bitmap rotatedBitmap = Bitmap.createBitmap(originalBitmap, 0, 0, width, height, matrix, true);
                    originalBitmap.recycle();
                    originalBitmap = rotatedBitmap;
                }
                if (originalBitmap == null) {
                    VelneViaActivity.this.finish();
                    return;
                }
                if (!originalBitmap.isMutable()) {
                    Bitmap mutableBitmap = originalBitmap.copy(Bitmap.Config.ARGB_8888, true);
                    originalBitmap.recycle();
                    originalBitmap = mutableBitmap;
                }
                File file = new File(VelneViaActivity.this.inputPath);
                // An input file that lives directly in the app's external Pictures folder is
                // deleted once decoded; inputs from anywhere else are left alone.
                if (file.getParentFile().equals(VelneViaActivity.this.getExternalFilesDir(Environment.DIRECTORY_PICTURES))) {
                    boolean flag = file.delete();
                    if (flag) {
                        VelneViaActivity.this.trackEvent("Camera - Tap");
                    }
                }
                // currentBitmap is a separate copy, so edits never touch originalBitmap, which the
                // compare button and undo to state 0 depend on.
                currentBitmap = originalBitmap.copy(Bitmap.Config.ARGB_8888, true);
                new Thread(new SaveOriginalRunnable(this)).start();
                handler.post(new RefreshRunnable(this));
            } catch (Throwable ex) {
                VelneViaActivity.this.finish();
            }
        }
    }

    /**
     * Writes currentBitmap to the public folder under a name built from the time plus a random
     * number from 0 to 99, so two saves within one second rarely collide. On success it shows a
     * toast and the snackbar, then opens SaveAndShareActivity with the saved path under
     * KEY_CHOOSE; on an empty result it shows an error toast through the UI thread. The loading
     * view is hidden in both cases.
     */
    public void saveImage(boolean share) {
        this.loadingView.setVisibility(View.VISIBLE);
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        int rand = (int) (100.0D * Math.random());
        String name = "pixstudio_" + timeStamp + "_" + rand;
        this.savedPath = ImageFileHelper.saveBitmapToFolder(getContentResolver(), this.currentBitmap, name, getString(R.string.directory));
        if (TextUtils.isEmpty(this.savedPath)) {
            runOnUiThread(new ErrorToastRunnable(this));
        } else {
            Toast.makeText(VelneViaActivity.this, String.format(getString(R.string.save_image_message), getString(R.string.directory)), Toast.LENGTH_LONG).show();
            this.snackbar.show();
            Bundle bundles = new Bundle();
            Intent intent = new Intent(this, SaveAndShareActivity.class);
            if (this.savedPath != null) {
                bundles.putString("KEY_CHOOSE", this.savedPath);
                intent.putExtras(bundles);
                startActivity(intent);
            }

        }
        this.loadingView.setVisibility(View.GONE);
    }

    /**
     * Adds one history state on top of currentId. Example: with currentId=2 and lastId=4 after two
     * undos, currentId becomes 3, main_3.png and main_4.png are deleted, lastId and historyIndex
     * become 3, and main_3.png is written again. The open tool restarts from the new picture.
     */
    public void commitEdit() {
        trackEvent("Tool - V");
        this.currentId += 1;
        int i;
        // Drop the redo states beyond the new one
        if (this.currentId <= this.lastId)
            for (i = this.currentId; i <= this.lastId; i++) {
                deleteFile("main_" + i + ".png");
            }
        this.historyIndex = (this.lastId = this.currentId);
        // The writer thread gets its own copy, so later edits to currentBitmap cannot change what
        // ends up in the file. toolPanel must not be null here, since setShown is called on it
        // without a check.
        Bitmap tempBitmap = this.currentBitmap.copy(Bitmap.Config.ARGB_8888, true);
        this.toolPanel.setShown(true);
        String fileName = "main_" + this.currentId + ".png";
        new Thread(new SaveBitmapRunnable(this, fileName, tempBitmap)).start();
    }

    /**
     * A tool opens: its panel takes the place of the menu and of the top bar (which keeps its save
     * button in hair mode, where the tool is the only one), and it takes the picture's touches and
     * the compare button's.
     */
    public void openToolPanel(ScaleImage.TouchInterface tool, View.OnTouchListener compareListener) {
        if (!this.hairColorMode)
            this.topBar.setVisibility(View.GONE);
        findViewById(R.id.containerMenuHome).setVisibility(View.GONE);
        this.beforeFrame.setOnTouchListener(compareListener);
        this.imageView.setOnTouchInterface(tool);
    }

    /**
     * A tool closes: the top bar, the menu (none in hair mode), the compare button and the picture
     * are the screen's again.
     */
    public void clearToolPanel() {
        this.toolAdapter.clearSelection();
        this.toolPanel = null;
        this.topBar.setVisibility(View.VISIBLE);
        if (!this.hairColorMode)
            findViewById(R.id.containerMenuHome).setVisibility(View.VISIBLE);
        this.beforeFrame.setOnTouchListener(this);
        this.imageView.setOnTouchInterface(null);
        // Shows currentBitmap again in case the tool left its own preview in the image view.
        this.imageView.setImageBitmap(this.currentBitmap);
    }

    /**
     * Runs on a worker thread after recreation. It removes tool_n files, trying .jpg first and
     * then .png, up to the first n that has neither, then loads original.png. On an exception it
     * posts a runnable that finishes the activity.
     */
    public class RestoreTask implements Runnable {
        public final VelneViaActivity activity = VelneViaActivity.this;

        public void run() {
            // Remove leftover tool files
            for (int counter = 0; ; counter++) {
                try {
                    // The && only tries .png when the .jpg delete failed; the loop stops at the
                    // first number for which neither file could be deleted, so numbers after a gap
                    // remain.
                    if (!deleteFile("tool_" + (counter + 1) + ".jpg") && !deleteFile("tool_" + (counter + 1) + ".png"))
                        break;
                }
                catch (Exception ex) {
                    ex.printStackTrace();
                    handler.post(new FinishActivityRunnable(this));
                    return;
                }
            }
            try {
                // The bitmap is decoded on this worker thread and handed to the UI thread through
                // the handler; a missing file throws an IOException that leads to finish.
                Bitmap restoredBitmap = BitmapFactory.decodeStream(new FileInputStream(new File(getFilesDir(), "original.png")));
                VelneViaActivity.this.handler.post(new LoadBitmapRunnable(this, restoredBitmap));
            }
            catch (IOException ex) {
                ex.printStackTrace();
                handler.post(new FinishActivityRunnable(this));
            }
        }
    }

    /**
     * Binds the views, shows currentBitmap, unlocks input and hides the loading view. It then sets
     * up the save snackbar with its Share action, the horizontal tool menu, the button and compare
     * listeners, and the title font. Depending on hairColorMode it opens the color tool right away
     * and hides the menu, or shows the layouts used by the skin tools.
     */
    public void initViews() {
        this.imageView = (ScaleImage) findViewById(R.id.mScaleImage);
        this.loadingView = (FrameLayout) findViewById(R.id.loading);
        this.topBar = (ConstraintLayout) findViewById(R.id.mTopUtils);
        this.shareButton = findViewById(R.id.mShare);
        this.backButton = findViewById(R.id.mBack);
        this.beforeFrame = (FrameLayout) findViewById(R.id.mBefore);
        this.menuRecycler = (RecyclerView) findViewById(R.id.menuHome);
        this.undoButton = (Button) findViewById(R.id.mUndoButton);
        this.redoButton = (Button) findViewById(R.id.mRedoButton);
        this.imageView.setImageBitmap(this.currentBitmap);
        inputLocked = false;
        this.loadingView.setVisibility(View.GONE);

        String directory = Environment.getExternalStorageDirectory().toString() + this.getString(R.string.directory);
        this.snackbar = Snackbar.make(findViewById(R.id.page), "Saved Successfully in Folder: " + directory, Snackbar.LENGTH_LONG);
        this.snackbar.setAction("Share", new VelneViaButtonClickListener(this)).setActionTextColor(Color.parseColor("#fa326b"));
        this.snackbar.getView().setBackgroundColor(Color.parseColor("#262626"));
        this.menuRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        toolAdapter = new BottomMenuAdapter(this.toolItems, this);
        toolAdapter.setListener(toolSelectListener);
        this.menuRecycler.setAdapter(toolAdapter);
        this.shareButton.setOnClickListener(this);
        this.backButton.setOnClickListener(this);
        this.undoButton.setOnClickListener(this);
        this.redoButton.setOnClickListener(this);
        this.beforeFrame.setOnTouchListener(this);
        TextView txtVelneViaTitle = (TextView) findViewById(R.id.txt_slim_body_title);
        txtVelneViaTitle.setTypeface(FontManager.getInstance().typeface);
        trackEvent("Page - Edit zone");
        View skinColorTransparent = findViewById(R.id.rlt_slim_skin_color_transparent);
        View colorTransparent = findViewById(R.id.rlt_slim_color_transparent);
        View skinColorDraw = findViewById(R.id.rlt_slim_skin_color_draw);
        View hairColorTransparent = findViewById(R.id.rlt_slim_hair_color_transparent);

        RelativeLayout skinDrawEraseLayout = (RelativeLayout) findViewById(R.id.ll_editor_skin_draw_erase);
        RelativeLayout seekbarLayout = (RelativeLayout) findViewById(R.id.seekbarWithTwoIcon);
        if (hairColorMode) {
            // In hair mode the color tool is created here rather than from the menu, so the menu
            // container is hidden.
            this.toolPanel = new ImageEditor(this.currentBitmap, this, this.imageView);
            findViewById(R.id.containerMenuHome).setVisibility(View.GONE);
            skinColorTransparent.setVisibility(View.GONE);
            colorTransparent.setVisibility(View.VISIBLE);
            skinColorDraw.setVisibility(View.GONE);
            hairColorTransparent.setVisibility(View.VISIBLE);
            skinDrawEraseLayout.setBackgroundColor(android.support.v4.content.ContextCompat.getColor(this, R.color.editor_sub_menu));
            seekbarLayout.setBackgroundColor(android.support.v4.content.ContextCompat.getColor(this, R.color.editor_title));
            txtVelneViaTitle.setText("HAIR COLOR");
        } else {
            skinColorTransparent.setVisibility(View.VISIBLE);
            colorTransparent.setVisibility(View.GONE);
            skinColorDraw.setVisibility(View.VISIBLE);
            hairColorTransparent.setVisibility(View.GONE);
        }
    }

    /**
     * Sends the last saved file as image/jpeg through a chooser, granting the receiver read access
     * to the content URI.
     */
    public void shareImage() {
        trackEvent("Share buttons - tap");
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/jpeg");
        // savedPath is shared through the app's file provider; it is set only after saveImage
        // succeeds.
        intent.putExtra(Intent.EXTRA_STREAM, BitmapRecycler.getUriForFile(this, new File(this.savedPath), false));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(intent, "Share to"));
    }

    /**
     * Builds the tool for the menu position; positions 0 to 5 follow the order of toolItems built
     * in onCreate. Any open tool is closed first, and input stays locked while the new tool takes
     * over. Each tool works on the current currentBitmap and shows its result in imageView.
     */
    class ToolSelectHandler implements BottomMenuAdapter.OnMenuItemSelectedListener {
        @Override
        public void onItemSelected(int position) {
            VelneViaActivity.this.inputLocked = true;
            VelneViaActivity.this.trackEvent("Tool - open");
            if (VelneViaActivity.this.toolPanel != null) {
                VelneViaActivity.this.toolPanel.setShown(false);
            }
            switch (position) {
                case 0:
                    VelneViaActivity.this.toolPanel = new RefineEditor(VelneViaActivity.this.currentBitmap, VelneViaActivity.this, VelneViaActivity.this.imageView);
                    break;
                case 1:
                    VelneViaActivity.this.toolPanel = new EnhanceEditor(VelneViaActivity.this.currentBitmap, VelneViaActivity.this, VelneViaActivity.this.imageView);
                    break;
                case 2:
                    VelneViaActivity.this.toolPanel = new HeightEditor(VelneViaActivity.this.currentBitmap, VelneViaActivity.this, VelneViaActivity.this.imageView);
                    break;
                case 3:
                    VelneViaActivity.this.toolPanel = new WaistEditor(VelneViaActivity.this.currentBitmap, VelneViaActivity.this, VelneViaActivity.this.imageView);
                    break;
                case 4:
                    VelneViaActivity.this.toolPanel = new HipsEditor(VelneViaActivity.this.currentBitmap, VelneViaActivity.this, VelneViaActivity.this.imageView);
                    break;
                case 5:
                    VelneViaActivity.this.toolPanel = new ImageEditor(VelneViaActivity.this.currentBitmap, VelneViaActivity.this, VelneViaActivity.this.imageView);
                    break;
            }
        }
    }

    /**
     * adManager is assigned in onResume, so this relies on the activity having been resumed.
     */
    public final void showInterstitialAd() {
        this.adManager.showAd(new DismissCallback(this));
    }

    /**
     * An open premium dialog takes the first back press. After that, a visible top bar means that
     * no tool covers the screen (and always in hair mode, where the bar stays), so back leaves the
     * activity; otherwise back only closes the open tool. While input is locked, back presses do
     * nothing.
     */
    public void onBackPressed() {
        BuyPremiumDialog buyPremiumDialog = FragmentHelper.findBuyPremiumDialog(this);
        if ((buyPremiumDialog != null) && (buyPremiumDialog.isVisible())) {
            buyPremiumDialog.dismiss();
            return;
        }

        if (!inputLocked) {
            if (this.topBar.getVisibility() == View.VISIBLE)
                super.onBackPressed();
            else if (this.toolPanel != null)
                this.toolPanel.setShown(false);
        }
    }

    public void onClick(View view) {
        int id;
        if (!this.inputLocked) {
            id = view.getId();
            switch (id) {
                default:
                    return;
                case R.id.mBack:
                    if (inputLocked) break;
                    finish();
                    return;
                case R.id.mShare: {
                    // Without the device flag from AppPrefs, saving outside hair mode opens the
                    // premium dialog instead. In hair mode, pending color changes are applied to
                    // the picture before the save starts.
                    if (!AppPrefs.getDeviceIdFlag(this) && !this.hairColorMode) {
                        FragmentHelper.showBuyPremiumDialog(this, R.id.fml_slim_body_buy_premium_fragment, false, null);
                    }
                    else {
                        if (this.hairColorMode) {
                            if (VelneViaActivity.this.toolPanel instanceof ImageEditor) {
                                ((ImageEditor) VelneViaActivity.this.toolPanel).applyChanges();
                            }
                        }

                        trackEvent("Photo saved");

                        SharedPreferences preferences = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = preferences.edit();
                        // The callback passed along runs once the ad is dismissed; the save
                        // counter in the app's private preferences goes up at once, without
                        // waiting for it.
                        showInterstitialAd();
                        int numberOfSavedPhoto = preferences.getInt("numberOfSavedPhoto", 0);
                        numberOfSavedPhoto++;
                        editor.putInt("numberOfSavedPhoto", numberOfSavedPhoto).apply();
                    }
                }
                break;
                case R.id.mUndoButton: {
                    // Undo from state 2 or higher loads main_(n-1).png asynchronously, passing
                    // from n+1 to n as the ids so that onBitmapReady can check the result still
                    // applies. Example: historyIndex 3 becomes 2 and main_2.png is loaded with
                    // fromId 3 and toId 2.
                    if (this.historyIndex > 1) {
                        this.historyIndex -= 1;
                        ImageFileHelper.loadBitmapAsync(this.historyIndex + 1, this.historyIndex, "main_" + this.historyIndex + ".png", this, this);
                        trackEvent("Tool - Back");
                    } else if (this.historyIndex == 1) {
                        this.historyIndex = 0;
                        this.currentId = 0;
                        this.currentBitmap.recycle();
                        this.currentBitmap = originalBitmap.copy(Bitmap.Config.ARGB_8888, true);
                        this.imageView.setImageBitmap(this.currentBitmap);
                        if (this.toolPanel != null)
                            this.toolPanel.setShown(true);
                        trackEvent("Tool - Back");
                        this.imageView.refreshImage();
                    }
                    break;
                }
                case R.id.mRedoButton: {
                    // Redo only moves up to lastId; it loads main_(n+1).png, passing from n to
                    // n+1.
                    if (this.historyIndex < this.lastId) {
                        this.historyIndex += 1;
                        ImageFileHelper.loadBitmapAsync(this.historyIndex - 1, this.historyIndex, "main_" + this.historyIndex + ".png", this, this);
                        trackEvent("Tool - Forward");
                    }
                    break;
                }

            }
        }

    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_velnevia);
        toolItems = new ArrayList<>();
        toolItems.add(new ImageSpec(R.drawable.ic_refine, R.drawable.ic_refine_selected, getString(R.string.refine)));
        toolItems.add(new ImageSpec(R.drawable.ic_enhance, R.drawable.ic_enhance_selected, getString(R.string.enhance)));
        toolItems.add(new ImageSpec(R.drawable.ic_height, R.drawable.ic_height_selected, getString(R.string.height)));
        toolItems.add(new ImageSpec(R.drawable.ic_waist, R.drawable.ic_waist_selected, getString(R.string.waist)));
        toolItems.add(new ImageSpec(R.drawable.ic_hips, R.drawable.ic_hips_selected, getString(R.string.hips)));
        toolItems.add(new ImageSpec(R.drawable.ic_skincolor, R.drawable.ic_skincolor_selected, getString(R.string.skin_color)));
        Intent intent = getIntent();
        this.hairColorMode = intent.getBooleanExtra("HairColor", false);
        // A fresh start deletes every .jpg and .png in private storage, clearing history files
        // left by an earlier session, before decoding the input path from the intent.
        if (savedInstanceState == null) {
            int i = 0;
            String[] fileNames = getFilesDir().list();
            int length = fileNames.length;
            while (i < length) {
                String fileName = fileNames[i];
                if ((fileName.endsWith(".jpg")) || (fileName.endsWith(".png")))
                    deleteFile(fileName);
                i++;
            }
            this.inputPath = getIntent().getStringExtra("path");
            new Thread(new DecodePhotoTask()).start();
            return;
        }
        // After recreation only the ids come back from the bundle, and the bitmaps are read again
        // from files. historyIndex starts equal to currentId, so no undo or redo is pending.
        this.lastId = savedInstanceState.getInt("mIdLast");
        this.currentId = savedInstanceState.getInt("mIdCurrent");
        this.historyIndex = this.currentId;
        new Thread(new RestoreTask()).start();
    }

    /**
     * Removes main_0 to main_lastId and original.png, then frees both in-memory bitmaps. A
     * recreation keeps the files, which RestoreTask reads back.
     */
    public void onDestroy() {
        super.onDestroy();
        int i = 0;
        while (!isChangingConfigurations() && i <= this.lastId) {
            deleteFile("main_" + i + ".png");
            i++;
        }
        if (!isChangingConfigurations())
            deleteFile("original.png");
        if (this.originalBitmap != null) {
            this.originalBitmap.recycle();
        }
        if (this.currentBitmap != null) {
            this.currentBitmap.recycle();
        }
    }

    public void onPause() {
        super.onPause();
        // Pairs with the registration in onResume, so the ad manager holds the activity only while
        // it is in the foreground.
        this.adManager.unregisterConnectivity(this);
    }

    public void onResume() {
        super.onResume();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Drops input events queued before resuming, so a tap from before a pause does not act
            // on the screen.
            findViewById(R.id.page).onCancelPendingInputEvents();
        }
        this.adManager = ((AppController) getApplicationContext()).adLoader;
        this.adManager.registerConnectivity(this);
    }

    /**
     * Saves only the history ids; the bitmaps are kept on disk, where onDestroy leaves them during
     * a configuration change.
     */
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("mIdCurrent", this.currentId);
        outState.putInt("mIdLast", this.lastId);
    }

    @SuppressLint({"ClickableViewAccessibility"})
    public boolean onTouch(View view, MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            this.imageView.setImageBitmap(this.originalBitmap);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            this.imageView.setImageBitmap(this.currentBitmap);
        }
        return true;
    }

    /**
     * Implemented by each tool; the activity calls setShown(true) to make the tool restart from a
     * new picture after an edit, undo or redo, and setShown(false) to close it.
     */
    public interface ToolPanel {
        void setShown(boolean shown);
    }
}
