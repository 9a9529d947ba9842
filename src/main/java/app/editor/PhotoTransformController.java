/*
 * Holds four Slot records (view, matrix, photo and touch state) and a parallel list of Uris,
 * filled first in newInstance and wired to views, touch listeners and measure callbacks in
 * initViews. A slot's photo comes from a pick (request code = slot number) through
 * onActivityResult and loadSlot, or is reloaded on fill and inside; placeBitmapInSlot then sets
 * its matrix. Between onResume and onPause, EditorReceiver takes the panels' broadcasts: frame
 * change, text, transparency and hide go to their own methods, and the rest go to applyImageAction
 * on selectedSlot. The static accessors let the touch listeners and load callbacks read and write
 * slot state by slot number, and saveFrameImage renders the whole area to a file.
 */
package app.editor;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.evrabex.photo.main.activity.SaveAndShareActivity;
import com.evrabex.photo.widgets.imageview.ImageViewListenerOnmesure;
import com.evrabex.photo.widgets.sticker.StickerTextView;
import com.evrabex.photo.widgets.sticker.StickerView;

import java.util.ArrayList;
import java.util.List;

import app.ads.PermissionRequester;
import app.base.BaseFragment;
import app.callback.ActionCallback;
import app.config.AppConfig;
import app.drarotra.BitmapUtils;
import app.drarotra.ToastHelper;
import app.photo.io.ImageFileHelper;
import photoinphoto.pipcamera.blurphoto.R;

/**
 * The photo area of EditorActivity: four photo slots under a frame, with stickers and texts on
 * top. Each slot is picked from the gallery, then moved, zoomed and turned by touch (the
 * ImageTouchListener family) or by the image controls, which arrive as ACTION_IMAGE_* broadcasts
 * like the frame, transparency and text panels' ones.
 */
public class PhotoTransformController extends BaseFragment implements View.OnClickListener {

    /**
     * Host activity: receivers are registered on it, and it is the context for toasts, loads and
     * broadcasts.
     */
    public EditorActivity editor;
    public TransformListener callback;
    /**
     * Array index 0 to 3 holds slots 1 to 4; the methods that take a slot number subtract 1.
     */
    public final Slot[] slots = {new Slot(), new Slot(), new Slot(), new Slot()};
    /**
     * Parallel to slots; Uri.EMPTY marks a slot with no photo, and fill and inside reload only
     * when the Uri is not that one.
     */
    public final List<Uri> imageUris = new ArrayList<>();
    /**
     * Every sticker and text added; handleStickerClick drops those that have left the layout.
     */
    public final List<StickerView> stickers = new ArrayList<>();
    public View frameLayout;
    public ImageView frameImage;
    public ViewGroup stickerLayout;
    /**
     * Kept by loadFrameBitmap until the activity calls updateFrameSize to show it.
     */
    public Bitmap frameBitmap;
    /**
     * The slot the image controls act on, 1 to 4; 0 before any slot is touched.
     */
    public int selectedSlot;
    /**
     * Set through setTransparentImage; transparency broadcasts do nothing while it is null.
     */
    public ImageView transparentImage;
    /**
     * A new receiver on each onResume, unregistered in onPause as the same instance.
     */
    public EditorReceiver receiver;

    /**
     * The editor is set on the instance directly, not through fragment arguments.
     */
    public static PhotoTransformController newInstance(EditorActivity editor) {
        PhotoTransformController controller = new PhotoTransformController();
        controller.editor = editor;
        // The Uri strings handed in under KEY_LIST fill the slots in order; an empty slot holds
        // Uri.EMPTY.
        for (int i = 0; i < 4; i++) {
            // keyList may be null or hold fewer than four entries; a missing or empty string
            // becomes Uri.EMPTY.
            String path = editor.keyList != null && i < editor.keyList.size()
                    ? editor.keyList.get(i) : null;
            controller.imageUris.add(path == null || path.isEmpty() ? Uri.EMPTY : Uri.parse(path));
        }
        // A photo taken with the camera is the first slot's, until it is replaced or deleted.
        if (AppConfig.selectedIndex == AppConfig.modeOne && AppConfig.imageUri != null) {
            // Set after the loop, so it overrides whatever KEY_LIST put in slot 1.
            controller.imageUris.set(0, AppConfig.imageUri);
        }
        return controller;
    }

    public void setTransformListener(TransformListener listener) {
        this.callback = listener;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_photo_transform;
    }

    @Override
    public void readArguments() {
        // Only turns on the options menu, so onCreateOptionsMenu and onOptionsItemSelected are
        // called.
        setHasOptionsMenu(true);
    }

    @Override
    public void initViews(View view) {
        frameLayout = view.findViewById(R.id.lo_frame);
        frameImage = (ImageView) view.findViewById(R.id.img_frame_overlay);
        stickerLayout = (ViewGroup) view.findViewById(R.id.lo_sticker);
        // The three id arrays are in slot order: position i goes with slot i + 1.
        int[] layoutIds = {R.id.lo_slot_1, R.id.lo_slot_2, R.id.lo_slot_3, R.id.lo_slot_4};
        int[] imageIds = {R.id.img_slot_1, R.id.img_slot_2, R.id.img_slot_3, R.id.img_slot_4};
        int[] buttonIds = {R.id.btn_choose_1, R.id.btn_choose_2, R.id.btn_choose_3, R.id.btn_choose_4};
        // Each slot gets its own listener class, in this order: ImageTouchListener2 for slot 1, B
        // for 2, C for 3, ImageTouchListener for 4.
        View.OnTouchListener[] touchListeners = {new ImageTouchListener2(this),
                new ImageTouchListenerB(this), new ImageTouchListenerC(this), new ImageTouchListener(this)};
        for (int i = 0; i < 4; i++) {
            Slot slot = slots[i];
            slot.layout = (FrameLayout) view.findViewById(layoutIds[i]);
            slot.image = (ImageViewListenerOnmesure) view.findViewById(imageIds[i]);
            slot.chooseButton = view.findViewById(buttonIds[i]);
            // onClick finds the slot by comparing the clicked view with each chooseButton.
            slot.chooseButton.setOnClickListener(this);
            slot.image.setOnTouchListener(touchListeners[i]);
            // A photo taken with the camera goes to the first slot; the others load KEY_LIST's.
            if (i == 0 && AppConfig.selectedIndex == AppConfig.modeOne) {
                slot.image.setiMesureIsCalled(new ImageSizeCallback(this));
            } else {
                // ThumbnailSizeListener is given the slot number, 1 to 4.
                slot.image.setiMesureIsCalled(new ThumbnailSizeListener(this, i + 1));
            }
        }
    }

    @Override
    public void loadData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        receiver = new EditorReceiver();
        IntentFilter filter = new IntentFilter("ACTION_CHANGE_FRAME");
        // Besides ACTION_CHANGE_FRAME, these are the only actions the receiver sees; any not
        // handled by name goes to applyImageAction.
        for (String action : new String[]{"ACTION_ADD_TEXT", "ACTION_CHANGE_TRANSPARENT",
                "ACTION_HIDE_CONTROL", "ACTION_IMAGE_DELETE", "ACTION_IMAGE_ROTATE",
                "ACTION_IMAGE_FILL", "ACTION_IMAGE_INSIDE", "ACTION_IMAGE_FLIP_HOR",
                "ACTION_IMAGE_FLIP_VER", "ACTION_IMAGE_ZOOM_IN", "ACTION_IMAGE_ZOOM_OUT",
                "ACTION_IMAGE_MOVE_LEFT", "ACTION_IMAGE_MOVE_RIGHT", "ACTION_IMAGE_MOVE_UP",
                "ACTION_IMAGE_MOVE_DOWN"}) {
            filter.addAction(action);
        }
        // Registered on the activity, so broadcasts reach this fragment only while it is resumed.
        editor.registerReceiver(receiver, filter);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the registration in onResume.
        editor.unregisterReceiver(receiver);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.frame_old, menu);
    }

    /**
     * Save runs once the interstitial flow is over, through EditorCloseListener.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_save_frame) {
            // The interstitial is shown with EditorCloseListener as its close listener.
            PermissionRequester.showInterstitial(editor, new EditorCloseListener(this));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View view) {
        // No break: the buttons are distinct views, so at most one matches.
        for (int i = 0; i < 4; i++) {
            if (view == slots[i].chooseButton) {
                // The request code is the slot number, 1 to 4.
                BitmapUtils.pickImage(this, i + 1);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only codes 1 to 4 with a returned Uri count; a cancelled pick leaves the slot as it was.
        if (requestCode >= 1 && requestCode <= 4 && resultCode == Activity.RESULT_OK
                && data != null && data.getData() != null) {
            // The error callback is chosen per slot, at index requestCode - 1.
            ActionCallback[] errorCallbacks = {new ShowViewCallback(this),
                    new ShowOtherViewCallback(this), new ShowThirdViewCallback(this),
                    new ShowFourthViewCallback(this)};
            // The Uri is stored before loading, so a later fill or inside reloads this photo.
            imageUris.set(requestCode - 1, data.getData());
            // A fresh pick is loaded in mode 2, filling the slot.
            loadSlot(requestCode, 2, errorCallbacks[requestCode - 1]);
        }
    }

    /**
     * Decodes the slot's photo at the slot's size; mode 2 fills the slot, mode 3 fits inside it.
     */
    public void loadSlot(int index, int mode, ActionCallback errorCallback) {
        // index is the slot number, 1 to 4.
        Slot slot = slots[index - 1];
        // The choose button goes away as soon as a load starts.
        slot.chooseButton.setVisibility(View.GONE);
        // a photo picked, filled or fitted is placed afresh
        slot.placedWidth = 0;
        // Decoded at the slot view's current size; mode 2 gets ApplyBitmapToPanelCallback, any
        // other mode ApplyBitmapToOverlayCallback.
        BitmapUtils.loadImageWithCallback(slot.image, imageUris.get(index - 1), mode,
                slot.image.getWidth(), slot.image.getHeight(), errorCallback,
                mode == 2 ? new ApplyBitmapToPanelCallback(this, index)
                        : new ApplyBitmapToOverlayCallback(this, index));
    }

    /**
     * Reads the frame named by AppConfig.defaultImageName and sizes the photo area to the largest
     * box of the frame's shape inside the measured space (AppConfig.cropX by cropY).
     */
    public void loadFrameBitmap() {
        Bitmap bitmap = BitmapUtils.loadAssetBitmap(editor, "frames/" + AppConfig.defaultImageName);
        // A missing frame or an unmeasured area (cropX or cropY 0) shows the load error and
        // changes nothing.
        if (bitmap == null || AppConfig.cropX <= 0 || AppConfig.cropY <= 0) {
            showLoadError();
            return;
        }
        frameBitmap = bitmap;
        float ratio = (float) bitmap.getWidth() / bitmap.getHeight();
        // Example: an 800×1200 frame has ratio 0.667; in a 1080×1400 area (ratio 0.771, wider) the
        // height is 1400 and the width round(1400 × 0.667) = 933.
        if ((float) AppConfig.cropX / AppConfig.cropY > ratio) {
            AppConfig.cropHeight = AppConfig.cropY;
            AppConfig.cropWidth = Math.round(AppConfig.cropY * ratio);
        } else {
            AppConfig.cropWidth = AppConfig.cropX;
            AppConfig.cropHeight = Math.round(AppConfig.cropX / ratio);
        }
        // The activity resizes the area; the frame itself appears only when updateFrameSize
        // follows.
        editor.onSizeChanged(AppConfig.cropWidth, AppConfig.cropHeight);
    }

    /**
     * Called by the activity once the photo area has the frame's size.
     */
    public void updateFrameSize() {
        // Shown only now, so the frame appears at the new size.
        frameImage.setImageBitmap(frameBitmap);
        if (callback != null) {
            callback.updateFrameSize();
        }
    }

    public void showLoadError() {
        ToastHelper.showToast(editor, getString(R.string.load_photo_error));
    }

    public void selectSlot(int index) {
        // After the swap button, the next slot touched trades places with the selected one.
        if (AppConfig.hasChanged && selectedSlot != 0 && selectedSlot != index) {
            swapSlots(slots[selectedSlot - 1], slots[index - 1], selectedSlot, index);
            editor.sendBroadcast(new Intent("ACTION_HIDE_SWAP"));
        }
        selectedSlot = index;
        for (int i = 0; i < 4; i++) {
            // The highlight goes on the chosen slot alone, and is cleared from the other three.
            slots[i].layout.setForeground(i == index - 1
                    ? getResources().getDrawable(R.drawable.slot_selected) : null);
        }
        // Sticker controls are hidden before the image controls are asked for.
        hideStickerControls();
        editor.sendBroadcast(new Intent("ACTION_SHOW_CONTROL_IMAGE"));
    }

    /**
     * Exchanges photo, matrix, bitmap, photoWidth, choose button visibility and Uri; touch state
     * and the placed size stay with each slot.
     */
    public void swapSlots(Slot a, Slot b, int indexA, int indexB) {
        Drawable drawable = a.image.getDrawable();
        a.image.setImageDrawable(b.image.getDrawable());
        b.image.setImageDrawable(drawable);
        // A copy, since the next line overwrites a.matrix.
        Matrix matrix = new Matrix(a.matrix);
        a.matrix.set(b.matrix);
        b.matrix.set(matrix);
        a.image.setImageMatrix(a.matrix);
        b.image.setImageMatrix(b.matrix);
        Bitmap bitmap = a.bitmap;
        a.bitmap = b.bitmap;
        b.bitmap = bitmap;
        int photoWidth = a.photoWidth;
        a.photoWidth = b.photoWidth;
        b.photoWidth = photoWidth;
        int visibility = a.chooseButton.getVisibility();
        a.chooseButton.setVisibility(b.chooseButton.getVisibility());
        b.chooseButton.setVisibility(visibility);
        // The inner set returns slot B's old Uri and stores A's there; the outer set puts B's old
        // Uri in A. Example: A = x, B = y gives A = y, B = x.
        imageUris.set(indexA - 1, imageUris.set(indexB - 1, imageUris.get(indexA - 1)));
    }

    public void hideAllSelections() {
        for (Slot slot : slots) {
            slot.layout.setForeground(null);
        }
    }

    public void hideStickerControls() {
        for (StickerView sticker : stickers) {
            sticker.hideControl();
        }
    }

    /**
     * Shows the controls of the sticker touched and hides the others'; a deleted sticker (one that
     * has left its parent) leaves the list.
     */
    public void handleStickerClick(View view) {
        // A view without a parent has been removed from the layout, so it leaves the list and
        // nothing else is shown.
        if (view.getParent() == null) {
            stickers.remove(view);
            return;
        }
        for (StickerView sticker : stickers) {
            if (sticker == view) {
                sticker.showControl();
            } else {
                sticker.hideControl();
            }
        }
    }

    /**
     * Select and remove listeners are set before it is added at full size over the photo area.
     */
    public void addSticker(StickerView sticker) {
        sticker.setOnSelectListener(new StickerSelectListener2(this));
        sticker.setOnRemoveListener(new StickerRemoveListener(this));
        stickerLayout.addView(sticker, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        stickers.add(sticker);
        // Selecting it at once shows its controls and hides every other sticker's.
        handleStickerClick(sticker);
    }

    /**
     * Adds the sticker image at the given asset path.
     */
    public void addSticker(String assetPath) {
        Bitmap bitmap = BitmapUtils.loadAssetBitmap(editor, assetPath);
        // An asset that can't be read shows the load error and adds nothing.
        if (bitmap == null) {
            showLoadError();
            return;
        }
        addSticker(new StickerView(editor, bitmap));
    }

    /**
     * Adds the text that the text panel left in AppConfig, with its font, colour and alignment.
     */
    public void addText() {
        StickerTextView textView = new StickerTextView(editor);
        // Text, font, colour and alignment are read from AppConfig when ACTION_ADD_TEXT arrives.
        textView.setText(AppConfig.loveText);
        textView.setTypeface(AppConfig.currentFont);
        textView.setTextColor(AppConfig.textColors);
        textView.setGravity(AppConfig.gravity);
        textView.setOnSizeListener(new TextSizeListener(this, textView));
        textView.setOnEditListener(new StickerSelectListener(this, textView));
        addSticker(textView);
    }

    /**
     * Draws the photo area (slots, frame, stickers) into a PNG in the app's folder and opens it in
     * the save-and-share screen.
     */
    public void saveFrameImage() {
        // At frameLayout's current size; draw renders everything inside it, slots, frame overlay
        // and stickers, as they are on screen.
        Bitmap bitmap = Bitmap.createBitmap(frameLayout.getWidth(), frameLayout.getHeight(),
                Bitmap.Config.ARGB_8888);
        frameLayout.draw(new Canvas(bitmap));
        // A null path means the file was not written; the error toast then replaces opening the
        // share screen.
        String path = ImageFileHelper.saveBitmapToFolder(editor.getContentResolver(), bitmap,
                null, getString(R.string.directory));
        if (path == null) {
            ToastHelper.showToast(editor, getString(R.string.save_image_error_message));
            return;
        }
        Intent intent = new Intent(editor, SaveAndShareActivity.class);
        // The saved path goes to SaveAndShareActivity under KEY_CHOOSE.
        intent.putExtra("KEY_CHOOSE", path);
        startActivity(intent);
    }

    /**
     * Applies an image control to the selected slot's matrix.
     */
    public void applyImageAction(String action) {
        // With no slot selected, the image controls do nothing.
        if (selectedSlot == 0) {
            return;
        }
        Slot slot = slots[selectedSlot - 1];
        // The pivot is the slot view's centre, so rotate, flip and zoom turn around the slot, not
        // the photo.
        float centerX = slot.image.getWidth() / 2f;
        float centerY = slot.image.getHeight() / 2f;
        // One step is a twentieth of the slot's width: 20 pixels in a 400-pixel slot.
        float step = slot.image.getWidth() / 20f;
        switch (action) {
            case "ACTION_IMAGE_DELETE":
                // Empties the slot: no drawable, identity matrix, no bitmap, Uri.EMPTY and the
                // choose button back.
                slot.image.setImageDrawable(null);
                slot.matrix.reset();
                slot.bitmap = null;
                imageUris.set(selectedSlot - 1, Uri.EMPTY);
                slot.chooseButton.setVisibility(View.VISIBLE);
                break;
            case "ACTION_IMAGE_FILL":
            case "ACTION_IMAGE_INSIDE":
                // Compared by identity with Uri.EMPTY, the marker that newInstance and delete
                // store.
                if (imageUris.get(selectedSlot - 1) != Uri.EMPTY) {
                    // FILL loads in mode 2, INSIDE in mode 3, with ShowIndexedViewCallback for
                    // errors.
                    loadSlot(selectedSlot, action.equals("ACTION_IMAGE_FILL") ? 2 : 3,
                            new ShowIndexedViewCallback(this, selectedSlot));
                }
                break;
            case "ACTION_IMAGE_ROTATE":
                // post operations come after the current transform, in the view's coordinates, so
                // repeated presses add up.
                slot.matrix.postRotate(90, centerX, centerY);
                break;
            case "ACTION_IMAGE_FLIP_HOR":
                slot.matrix.postScale(-1, 1, centerX, centerY);
                break;
            case "ACTION_IMAGE_FLIP_VER":
                slot.matrix.postScale(1, -1, centerX, centerY);
                break;
            case "ACTION_IMAGE_ZOOM_IN":
                slot.matrix.postScale(1.1f, 1.1f, centerX, centerY);
                break;
            case "ACTION_IMAGE_ZOOM_OUT":
                // The exact inverse of zoom in, so in then out returns to the same scale.
                slot.matrix.postScale(1 / 1.1f, 1 / 1.1f, centerX, centerY);
                break;
            case "ACTION_IMAGE_MOVE_LEFT":
                slot.matrix.postTranslate(-step, 0);
                break;
            case "ACTION_IMAGE_MOVE_RIGHT":
                slot.matrix.postTranslate(step, 0);
                break;
            case "ACTION_IMAGE_MOVE_UP":
                slot.matrix.postTranslate(0, -step);
                break;
            case "ACTION_IMAGE_MOVE_DOWN":
                slot.matrix.postTranslate(0, step);
                break;
        }
        // Pushed to the view after every branch; for fill and inside the matrix is set again once
        // the decoded photo is placed.
        slot.image.setImageMatrix(slot.matrix);
    }

    public interface TransformListener {
        void onStickerEdit(StickerTextView stickerTextView);

        void updateFrameSize();
    }

    /**
     * One photo slot and its touch state: mode 0 idle, 1 drag, 2 pinch; the start point of a drag,
     * the pivot and finger spacing of a pinch, the starting finger angle (offsetX) and the current
     * one (offsetY).
     */
    public static class Slot {
        public FrameLayout layout;
        public ImageViewListenerOnmesure image;
        public View chooseButton;
        public final Matrix matrix = new Matrix();
        public final Matrix matrixBackup = new Matrix();
        public final PointF startPoint = new PointF();
        public final PointF pivot = new PointF();
        public float zoomScale = 1f;
        public int mode;
        public float[] pointerCoords;
        public float offsetX;
        public float offsetY;
        /**
         * The photo shown in the slot, set by placeBitmapInSlot and cleared by delete.
         */
        public Bitmap bitmap;
        /** The slot's size when its photo, photoWidth wide, was placed; 0 before. */
        public int placedWidth, placedHeight, photoWidth;
    }

    private class EditorReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Anything not matched by name below goes to applyImageAction, whose switch skips
            // strings it doesn't know.
            String action = intent.getAction();
            if (action.equals("ACTION_CHANGE_FRAME")) {
                loadFrameBitmap();
            } else if (action.equals("ACTION_ADD_TEXT")) {
                addText();
            } else if (action.equals("ACTION_CHANGE_TRANSPARENT")) {
                if (transparentImage != null) {
                    // alphaValue is a percentage, so 100 gives full opacity 255 and 0 gives none.
                    transparentImage.setImageAlpha(Math.round(AppConfig.alphaValue * 255 / 100));
                }
            } else if (action.equals("ACTION_HIDE_CONTROL")) {
                hideStickerControls();
                hideAllSelections();
                // After sticker controls and slot highlights are gone, the image controls are
                // hidden too.
                editor.sendBroadcast(new Intent("ACTION_HIDE_CONTROL_IMAGE"));
            } else {
                applyImageAction(action);
            }
        }
    }

    // region Accessors of the touch listeners and load callbacks
    public static float computeSpacingStatic(PhotoTransformController c, MotionEvent event) {
        // The distance between the first two pointers; callers need two pointers down.
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }

    public static void computeMidpointStatic(PhotoTransformController c, PointF point, MotionEvent event) {
        // Writes into the given point, so callers can reuse one PointF.
        point.set((event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
    }

    public static float computeRotationStatic(PhotoTransformController c, MotionEvent event) {
        // The angle in degrees of the line from pointer 1 to pointer 0, between -180 and 180; the
        // change between two events is the turn.
        return (float) Math.toDegrees(Math.atan2(event.getY(0) - event.getY(1),
                event.getX(0) - event.getX(1)));
    }

    /**
     * The static methods from here on let the touch listeners and load callbacks reach this
     * controller's members.
     */
    public static void selectSlotStatic(PhotoTransformController c, int index) {
        c.selectSlot(index);
    }

    public static void setTransparentImage(PhotoTransformController c, ImageView image) {
        c.transparentImage = image;
    }

    /**
     * Places a decoded photo in its slot, centred; mode 2 scales it to fill the slot, mode 3 to
     * fit inside it.
     */
    public static void placeBitmapInSlot(PhotoTransformController c, int mode, Bitmap bitmap, int index) {
        // index is the slot number, 1 to 4.
        Slot slot = c.slots[index - 1];
        int width = slot.image.getWidth();
        int height = slot.image.getHeight();
        // Re-placement: preScale by the width ratio makes a bitmap decoded at another resolution
        // map like the old one (old photoWidth 800, new bitmap 400: ratio 2). The old slot's
        // centre is then moved to the origin, scaled by the larger growth of the slot (400×300 to
        // 600×450: 1.5) and moved to the new centre.
        if (slot.placedWidth > 0) {
            // The photo loaded again for the slot's new size (ThumbnailSizeListener) keeps its
            // place, turn and zoom in proportion to the slot.
            float ratio = (float) slot.photoWidth / bitmap.getWidth();
            float scale = Math.max((float) width / slot.placedWidth, (float) height / slot.placedHeight);
            slot.matrix.preScale(ratio, ratio);
            slot.matrix.postTranslate(-slot.placedWidth / 2f, -slot.placedHeight / 2f);
            slot.matrix.postScale(scale, scale);
            slot.matrix.postTranslate(width / 2f, height / 2f);
        } else {
            float scaleX = (float) width / bitmap.getWidth();
            float scaleY = (float) height / bitmap.getHeight();
            // Example: a 400×300 slot and an 800×800 photo give scaleX 0.5 and scaleY 0.375; mode
            // 2 takes 0.5 (400×400, shifted up 50), mode 3 takes 0.375 (300×300, shifted right
            // 50).
            float scale = mode == 2 ? Math.max(scaleX, scaleY) : Math.min(scaleX, scaleY);
            slot.matrix.setScale(scale, scale);
            slot.matrix.postTranslate((width - bitmap.getWidth() * scale) / 2, (height - bitmap.getHeight() * scale) / 2);
        }
        // Recorded so the next reload at a new slot size can keep this placement.
        slot.placedWidth = width;
        slot.placedHeight = height;
        slot.photoWidth = bitmap.getWidth();
        slot.image.setImageMatrix(slot.matrix);
        slot.bitmap = bitmap;
    }

    public static void handleStickerClickStatic(PhotoTransformController c, View view) {
        c.handleStickerClick(view);
    }

    public static void hideStickerControlsStatic(PhotoTransformController c) {
        c.hideStickerControls();
    }

    public static void hideAllSelectionsStatic(PhotoTransformController c) {
        c.hideAllSelections();
    }

    public static void saveFrameImageStatic(PhotoTransformController c) {
        c.saveFrameImage();
    }

    public static void showLoadErrorStatic(PhotoTransformController c) {
        c.showLoadError();
    }

    /**
     * index is the slot number, 1 to 4.
     */
    public static View getChooseImage(PhotoTransformController c, int index) {
        return c.slots[index - 1].chooseButton;
    }

    public static ImageView getSlotImage(PhotoTransformController c, int index) {
        return c.slots[index - 1].image;
    }

    /**
     * The list itself, so changes made by the caller show in this controller.
     */
    public static List<Uri> getImageUris(PhotoTransformController c) {
        return c.imageUris;
    }

    public static Context getHostContext(PhotoTransformController c) {
        return c.editor;
    }

    public static List<StickerView> getStickers(PhotoTransformController c) {
        return c.stickers;
    }

    public static TransformListener getCallback(PhotoTransformController c) {
        return c.callback;
    }

    /**
     * Slot 1's drag start point; the three methods below return startPoint of slots 2, 3 and 4.
     */
    public static PointF getStartPoint1(PhotoTransformController c) {
        return c.slots[0].startPoint;
    }

    public static PointF getMidPoint2(PhotoTransformController c) {
        return c.slots[1].startPoint;
    }

    public static PointF getMidPoint3(PhotoTransformController c) {
        return c.slots[2].startPoint;
    }

    public static PointF getMidPoint4(PhotoTransformController c) {
        return c.slots[3].startPoint;
    }

    /**
     * The accessors from here to getChooseButton1 read and write slot 1's state.
     */
    public static ImageViewListenerOnmesure getImage1(PhotoTransformController c) {
        return c.slots[0].image;
    }

    public static void setImage1(PhotoTransformController c, ImageViewListenerOnmesure value) {
        c.slots[0].image = value;
    }

    public static Matrix getMatrix1(PhotoTransformController c) {
        return c.slots[0].matrix;
    }

    public static Matrix getMatrixBackup1(PhotoTransformController c) {
        return c.slots[0].matrixBackup;
    }

    public static PointF getPivot1(PhotoTransformController c) {
        return c.slots[0].pivot;
    }

    /**
     * Starts at 1 and is changed only by the listeners through the setter.
     */
    public static float getZoomScale1(PhotoTransformController c) {
        return c.slots[0].zoomScale;
    }

    public static void setZoomScale1(PhotoTransformController c, float value) {
        c.slots[0].zoomScale = value;
    }

    public static int getSlotMode1(PhotoTransformController c) {
        return c.slots[0].mode;
    }

    public static void setSlotMode1(PhotoTransformController c, int value) {
        c.slots[0].mode = value;
    }

    /**
     * The array itself, null until a listener sets one.
     */
    public static float[] getPointerCoords1(PhotoTransformController c) {
        return c.slots[0].pointerCoords;
    }

    public static void setPointerCoords1(PhotoTransformController c, float[] value) {
        c.slots[0].pointerCoords = value;
    }

    public static float getOffsetX1(PhotoTransformController c) {
        return c.slots[0].offsetX;
    }

    public static void setOffsetX1(PhotoTransformController c, float value) {
        c.slots[0].offsetX = value;
    }

    public static float getOffsetY1(PhotoTransformController c) {
        return c.slots[0].offsetY;
    }

    public static void setOffsetY1(PhotoTransformController c, float value) {
        c.slots[0].offsetY = value;
    }

    public static Bitmap getBitmap1(PhotoTransformController c) {
        return c.slots[0].bitmap;
    }

    public static void setBitmap1(PhotoTransformController c, Bitmap value) {
        c.slots[0].bitmap = value;
    }

    public static View getChooseButton1(PhotoTransformController c) {
        return c.slots[0].chooseButton;
    }

    /**
     * The accessors from here to getChooseButton2 read and write slot 2's state.
     */
    public static ImageViewListenerOnmesure getImage2(PhotoTransformController c) {
        return c.slots[1].image;
    }

    public static void setImage2(PhotoTransformController c, ImageViewListenerOnmesure value) {
        c.slots[1].image = value;
    }

    public static Matrix getMatrix2(PhotoTransformController c) {
        return c.slots[1].matrix;
    }

    public static Matrix getMatrixBackup2(PhotoTransformController c) {
        return c.slots[1].matrixBackup;
    }

    public static PointF getPivot2(PhotoTransformController c) {
        return c.slots[1].pivot;
    }

    public static float getZoomScale2(PhotoTransformController c) {
        return c.slots[1].zoomScale;
    }

    public static void setZoomScale2(PhotoTransformController c, float value) {
        c.slots[1].zoomScale = value;
    }

    public static int getSlotMode2(PhotoTransformController c) {
        return c.slots[1].mode;
    }

    public static void setSlotMode2(PhotoTransformController c, int value) {
        c.slots[1].mode = value;
    }

    public static float[] getPointerCoords2(PhotoTransformController c) {
        return c.slots[1].pointerCoords;
    }

    public static void setPointerCoords2(PhotoTransformController c, float[] value) {
        c.slots[1].pointerCoords = value;
    }

    public static float getOffsetX2(PhotoTransformController c) {
        return c.slots[1].offsetX;
    }

    public static void setOffsetX2(PhotoTransformController c, float value) {
        c.slots[1].offsetX = value;
    }

    public static float getOffsetY2(PhotoTransformController c) {
        return c.slots[1].offsetY;
    }

    public static void setOffsetY2(PhotoTransformController c, float value) {
        c.slots[1].offsetY = value;
    }

    public static Bitmap getBitmap2(PhotoTransformController c) {
        return c.slots[1].bitmap;
    }

    public static void setBitmap2(PhotoTransformController c, Bitmap value) {
        c.slots[1].bitmap = value;
    }

    public static View getChooseButton2(PhotoTransformController c) {
        return c.slots[1].chooseButton;
    }

    /**
     * The accessors from here to getChooseButton3 read and write slot 3's state.
     */
    public static ImageViewListenerOnmesure getImage3(PhotoTransformController c) {
        return c.slots[2].image;
    }

    public static void setImage3(PhotoTransformController c, ImageViewListenerOnmesure value) {
        c.slots[2].image = value;
    }

    public static Matrix getMatrix3(PhotoTransformController c) {
        return c.slots[2].matrix;
    }

    public static Matrix getMatrixBackup3(PhotoTransformController c) {
        return c.slots[2].matrixBackup;
    }

    public static PointF getPivot3(PhotoTransformController c) {
        return c.slots[2].pivot;
    }

    public static float getZoomScale3(PhotoTransformController c) {
        return c.slots[2].zoomScale;
    }

    public static void setZoomScale3(PhotoTransformController c, float value) {
        c.slots[2].zoomScale = value;
    }

    public static int getSlotMode3(PhotoTransformController c) {
        return c.slots[2].mode;
    }

    public static void setSlotMode3(PhotoTransformController c, int value) {
        c.slots[2].mode = value;
    }

    public static float[] getPointerCoords3(PhotoTransformController c) {
        return c.slots[2].pointerCoords;
    }

    public static void setPointerCoords3(PhotoTransformController c, float[] value) {
        c.slots[2].pointerCoords = value;
    }

    public static float getOffsetX3(PhotoTransformController c) {
        return c.slots[2].offsetX;
    }

    public static void setOffsetX3(PhotoTransformController c, float value) {
        c.slots[2].offsetX = value;
    }

    public static float getOffsetY3(PhotoTransformController c) {
        return c.slots[2].offsetY;
    }

    public static void setOffsetY3(PhotoTransformController c, float value) {
        c.slots[2].offsetY = value;
    }

    public static Bitmap getBitmap3(PhotoTransformController c) {
        return c.slots[2].bitmap;
    }

    public static void setBitmap3(PhotoTransformController c, Bitmap value) {
        c.slots[2].bitmap = value;
    }

    public static View getChooseButton3(PhotoTransformController c) {
        return c.slots[2].chooseButton;
    }

    /**
     * The accessors from here to the end read and write slot 4's state.
     */
    public static ImageViewListenerOnmesure getImage4(PhotoTransformController c) {
        return c.slots[3].image;
    }

    public static void setImage4(PhotoTransformController c, ImageViewListenerOnmesure value) {
        c.slots[3].image = value;
    }

    public static Matrix getMatrix4(PhotoTransformController c) {
        return c.slots[3].matrix;
    }

    public static Matrix getMatrixBackup4(PhotoTransformController c) {
        return c.slots[3].matrixBackup;
    }

    public static PointF getPivot4(PhotoTransformController c) {
        return c.slots[3].pivot;
    }

    public static float getZoomScale4(PhotoTransformController c) {
        return c.slots[3].zoomScale;
    }

    public static void setZoomScale4(PhotoTransformController c, float value) {
        c.slots[3].zoomScale = value;
    }

    public static int getSlotMode4(PhotoTransformController c) {
        return c.slots[3].mode;
    }

    public static void setSlotMode4(PhotoTransformController c, int value) {
        c.slots[3].mode = value;
    }

    public static float[] getPointerCoords4(PhotoTransformController c) {
        return c.slots[3].pointerCoords;
    }

    public static void setPointerCoords4(PhotoTransformController c, float[] value) {
        c.slots[3].pointerCoords = value;
    }

    public static float getOffsetX4(PhotoTransformController c) {
        return c.slots[3].offsetX;
    }

    public static void setOffsetX4(PhotoTransformController c, float value) {
        c.slots[3].offsetX = value;
    }

    public static float getOffsetY4(PhotoTransformController c) {
        return c.slots[3].offsetY;
    }

    public static void setOffsetY4(PhotoTransformController c, float value) {
        c.slots[3].offsetY = value;
    }

    public static Bitmap getBitmap4(PhotoTransformController c) {
        return c.slots[3].bitmap;
    }

    public static void setBitmap4(PhotoTransformController c, Bitmap value) {
        c.slots[3].bitmap = value;
    }

    public static View getChooseButton4(PhotoTransformController c) {
        return c.slots[3].chooseButton;
    }
    // endregion
}
