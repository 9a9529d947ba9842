/*
 * Hosts the editor screen: a central PhotoTransformController fragment that shows the photo, and a
 * ViewFlipper whose children are tool panels for frame, text, sticker and transparency plus a
 * blank page at index 4. The tool buttons call selectTool, which toggles the matching panel, keeps
 * only its button selected, picks a slide direction and hides the image control panel. Two
 * broadcast receivers, registered from onResume to onPause, let other components close panels, add
 * text, or show and hide the image control panel. Back presses unwind panels first, then the
 * control panel, then the activity. Measurement callbacks feed layout sizes into AppConfig and the
 * edit fragment.
 */
package app.editor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ViewFlipper;

import com.evrabex.photo.widgets.sticker.StickerTextView;
import com.evrabex.photo.widgets.view.LinearLayoutListenerOnmesure;

import java.util.ArrayList;

import app.base.BaseActivity;
import app.base.ContentActivity;
import app.callback.IntPairCallback;
import app.config.AppConfig;
import app.config.ScreenSize;
import app.drarotra.ToastHelper;
import app.editor.panel.ImageControlFragment;
import app.eraser.OnItemEditListener;
import app.eraser.StickerInfo;
import app.ui.frames.FrameFragment;
import app.ui.stickers.StickerPagerFragment;
import app.ui.transparency.TransparentFragment;
import photoinphoto.pipcamera.blurphoto.R;
import text.editor.TextEditFragment;

/**
 * The {@code EditorActivity} hosts the photo/frame editor and exposes tool tabs for
 * frames, stickers, text and transparency.
 */
public class EditorActivity extends ContentActivity implements
        IntPairCallback, PhotoTransformController.TransformListener, TextEditFragment.EditListener,
        OnItemEditListener {

    // region Constants and enums
    enum EditorTool {
        /**
         * These are the tools selectTool can open; each maps to one flipper child through the
         * INDEX_ fields.
         */
        FRAME,
        ADD_TEXT,
        ADD_STICKER,
        TRANSPARENT
    }

    /**
     * Flipper child indices: frame 0, text 1, sticker 2, transparency 3, and 4 for the blank page
     * that shows no panel. applyTransition compares these numbers, so their order decides which
     * way a panel slides.
     */
    public int INDEX_FRAME = 0;
    public int INDEX_BLANK = 4;
    // endregion
    // region Views and managers
    public View mainContainer;
    public View frameContainer;
    public View stickerContainer;
    public View textContainer;
    public ViewFlipper flipper;
    /**
     * The photo editing fragment, created in initViews and reached by the size, sticker and
     * frame-loading callbacks.
     */
    public PhotoTransformController editFragment;
    public LinearLayoutListenerOnmesure menuLayout;
    public ImageView frameButton;
    public ImageView textButton;
    public ImageView stickerButton;
    public ImageView transparentButton;
    public Animation leftSlideIn;
    public Animation leftSlideOut;
    public Animation rightSlideIn;
    public Animation rightSlideOut;
    public LinearLayoutListenerOnmesure parentLayout;
    /**
     * Kept so a sticker chosen for editing can have its text view handed to the text panel.
     */
    public TextEditFragment textFragment;
    public View transparentContainer;
    public View controlContainer;
    // endregion
    // region State
    public IntentFilter buttonFilter;
    public ButtonReceiver buttonReceiver;
    public IntentFilter controlFilter;
    public ControlImageReceiver controlImageReceiver;
    public ArrayList<String> keyList;
    /**
     * The flipper child shown before and after the latest selectTool call. previousChild also
     * decides the slide direction in applyTransition.
     */
    public int previousChild;
    public int currentChild;
    // endregion
    public int INDEX_STICKER = 2;
    public int INDEX_TRANSPARENT = 3;
    public int INDEX_TEXT = 1;
    public boolean flag = false;

    /**
     * Static accessors through which the listener classes in this package reach the activity's
     * fragment and views.
     */
    public static PhotoTransformController getEditFragment(EditorActivity owner) {
        return owner.editFragment;
    }

    public static ViewFlipper getFlipper(EditorActivity owner) {
        return owner.flipper;
    }

    public static View getControlContainer(EditorActivity owner) {
        return owner.controlContainer;
    }

    @Override
    public void onSizeChanged(int width, int height) {
        // Resizes the photo container to the crop size held in AppConfig, then has the edit
        // fragment refit its frame to the new box.
        mainContainer.getLayoutParams().height = AppConfig.cropHeight;
        mainContainer.getLayoutParams().width = AppConfig.cropWidth;
        mainContainer.requestLayout();
        editFragment.updateFrameSize();
    }

    @Override
    public void onStickerEdit(StickerTextView stickerTextView) {
        // selectTool clears the text panel's sticker view, so the sticker must be set after that
        // call. If the text panel is already open, selectTool toggles it closed and the sticker is
        // then set on a hidden panel.
        selectTool(EditorTool.ADD_TEXT);
        textFragment.setStickerView(stickerTextView);
    }

    @Override
    public void updateFrameSize() {
    }

    @Override
    public BaseActivity.LayoutMode getLayoutMode() {
        return BaseActivity.LayoutMode.NAVI;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_frame_old;
    }

    @Override
    public void setupViews() {

    }

    @Override
    public void afterCreate() {
    }

    @Override
    public void initContent() {
        // onChooseFrame needs the flipper and buttons from initViews and the control container
        // from initFragments, so the mode check runs last.
        buildKeyList();
        ToastHelper.init(this);
        initReceivers();
        setTitleRes(R.string.edit);
        initViews();
        initFragments();
        // In mode three the frame panel opens straight away, as if the frame button had been
        // tapped.
        if (AppConfig.selectedIndex == AppConfig.modeThree) {
            onChooseFrame(null);
        }
    }

    private void buildKeyList() {
        // Null when the launcher passes no KEY_LIST; the slots then start empty.
        keyList = getIntent().getStringArrayListExtra("KEY_LIST");
    }

    // region User actions
    /**
     * A sticker tapped in the sticker panel goes onto the photo.
     */
    @Override
    public void onItemEdit(StickerInfo edited, int index) {
        // Only the sticker's title reaches the edit fragment, which adds the sticker from that
        // string.
        editFragment.addSticker(edited.getTitle());
    }

    @Override
    public void onDownloaded(StickerInfo downloaded, int index) {
    }

    public void onAddSticker(View view) {
        selectTool(EditorTool.ADD_STICKER);
    }

    public void onAddText(View view) {
        selectTool(EditorTool.ADD_TEXT);
    }

    @Override
    public void onBackPressed() {
        // Back unwinds one layer per press. An open tool panel closes to the blank page with all
        // four buttons deselected; otherwise a visible image control panel is hidden; only then
        // does the activity handle back normally.
        if (flipper.getDisplayedChild() != INDEX_BLANK) {
            // The flipper reuses whichever slide animations the last selectTool call set.
            flipper.setDisplayedChild(INDEX_BLANK);
            frameButton.setSelected(false);
            textButton.setSelected(false);
            stickerButton.setSelected(false);
            transparentButton.setSelected(false);
        } else if (controlContainer.getVisibility() == View.VISIBLE) {
            controlContainer.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    public void onChooseFrame(View view) {
        selectTool(EditorTool.FRAME);
    }

    public void onClickMain(View view) {
        Log.e("onClick", "onClickMain");
        // Tapping the photo area broadcasts ACTION_HIDE_CONTROL to whichever components listen for
        // that action.
        sendBroadcast(new Intent("ACTION_HIDE_CONTROL"));
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregisters the receivers registered in onResume. The two calls must stay paired,
        // because Android throws when asked to unregister a receiver that is not registered.
        unregisterReceiver(buttonReceiver);
        unregisterReceiver(controlImageReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The receivers get broadcasts only while the activity is resumed.
        registerReceiver(buttonReceiver, buttonFilter);
        registerReceiver(controlImageReceiver, controlFilter);
    }

    public void onTransparent(View view) {
        selectTool(EditorTool.TRANSPARENT);
    }

    // endregion
    // region Initialization helpers
    private void selectTool(EditorTool tool) {
        // The shown child is recorded first, because both applyTransition and the toggle test read
        // previousChild.
        previousChild = flipper.getDisplayedChild();
        // Each case toggles its panel. Tapping the tool already shown returns to the blank page
        // and deselects its button; otherwise that panel is shown and its button selected. Every
        // case deselects the other three buttons and hides the image control panel.
        switch (tool) {
            case FRAME:
                applyTransition(INDEX_FRAME);
                if (previousChild == INDEX_FRAME) {
                    flipper.setDisplayedChild(INDEX_BLANK);
                    frameButton.setSelected(false);
                } else {
                    frameButton.setSelected(true);
                    flipper.setDisplayedChild(INDEX_FRAME);
                }
                stickerButton.setSelected(false);
                textButton.setSelected(false);
                transparentButton.setSelected(false);
                controlContainer.setVisibility(View.GONE);
                break;
            case ADD_TEXT:
                applyTransition(INDEX_TEXT);
                if (previousChild == INDEX_TEXT) {
                    flipper.setDisplayedChild(INDEX_BLANK);
                    textButton.setSelected(false);
                } else {
                    textButton.setSelected(true);
                    flipper.setDisplayedChild(INDEX_TEXT);
                }
                frameButton.setSelected(false);
                stickerButton.setSelected(false);
                transparentButton.setSelected(false);
                controlContainer.setVisibility(View.GONE);
                // Opening or closing text from its button clears any sticker view the text panel
                // was holding.
                textFragment.setStickerView(null);
                break;
            case ADD_STICKER:
                applyTransition(INDEX_STICKER);
                if (previousChild == INDEX_STICKER) {
                    flipper.setDisplayedChild(INDEX_BLANK);
                    stickerButton.setSelected(false);
                } else {
                    stickerButton.setSelected(true);
                    flipper.setDisplayedChild(INDEX_STICKER);
                }
                frameButton.setSelected(false);
                textButton.setSelected(false);
                transparentButton.setSelected(false);
                controlContainer.setVisibility(View.GONE);
                break;
            case TRANSPARENT:
                applyTransition(INDEX_TRANSPARENT);
                if (previousChild == INDEX_TRANSPARENT) {
                    flipper.setDisplayedChild(INDEX_BLANK);
                    transparentButton.setSelected(false);
                } else {
                    transparentButton.setSelected(true);
                    flipper.setDisplayedChild(INDEX_TRANSPARENT);
                }
                frameButton.setSelected(false);
                textButton.setSelected(false);
                stickerButton.setSelected(false);
                controlContainer.setVisibility(View.GONE);
                break;
        }
        // currentChild records the child actually shown after the toggle.
        currentChild = flipper.getDisplayedChild();
    }

    private void applyTransition(int targetIndex) {
        // A lower target uses the left-going animations, otherwise the right-going ones. From
        // blank (4) to sticker (2) slides left; from frame (0) to transparency (3) slides right.
        // Closing the open panel has a target equal to previousChild, so it slides right.
        if (targetIndex < previousChild) {
            useLeftAnimations();
        } else {
            useRightAnimations();
        }
    }

    private void initFragments() {
        frameContainer = findViewById(R.id.fragment_list_frame);
        // Each tool container is given its height from ScreenSize before its fragment is added in
        // its own transaction. The frame list uses the icon size, the sticker pager the thumbnail
        // height and the transparency panel the small padding.
        frameContainer.getLayoutParams().height = ScreenSize.getIconSize();
        frameContainer.requestLayout();

        getSupportFragmentManager().beginTransaction()
                .add(R.id.fragment_list_frame, FrameFragment.create())
                .commit();

        stickerContainer = findViewById(R.id.fragment_list_sticker);
        stickerContainer.getLayoutParams().height = ScreenSize.getThumbnailHeight();
        stickerContainer.requestLayout();
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.fragment_list_sticker,
                        StickerPagerFragment.create()).commit();

        textContainer = findViewById(R.id.fragment_text);
        // The screen's width less half its height leaves too little (or nothing) for the tool row
        // and the tab shown: the panel takes their height.
        textContainer.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        textContainer.requestLayout();
        textFragment = TextEditFragment.newInstance();
        // The activity listens for text edits and keeps this fragment so it can pass sticker views
        // to it later.
        textFragment.setListener(this);
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fragment_text, textFragment)
                .commit();

        transparentContainer = findViewById(R.id.fragment_transparent);
        transparentContainer.getLayoutParams().height = ScreenSize
                .getPaddingSmall();
        transparentContainer.requestLayout();
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fragment_transparent, TransparentFragment.newInstance())
                .commit();

        controlContainer = findViewById(R.id.fragment_control_image);

        controlContainer.requestLayout();
        // The image control panel starts hidden; ControlImageReceiver and onBackPressed show and
        // hide it afterwards.
        controlContainer.setVisibility(View.GONE);
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.fragment_control_image,
                        ImageControlFragment.newInstance()).commit();

    }

    private void initViews() {
        leftSlideIn = AnimationUtils.loadAnimation(context,
                R.anim.slide_right_to_left_for_start);
        leftSlideOut = AnimationUtils.loadAnimation(context,
                R.anim.slide_right_to_left_for_exit);
        rightSlideIn = AnimationUtils.loadAnimation(context,
                R.anim.slide_left_to_right_for_start);
        rightSlideOut = AnimationUtils.loadAnimation(context,
                R.anim.slide_left_to_right_for_exit);

        flipper = (ViewFlipper) findViewById(R.id.view_flipper);
        // The flipper starts on the blank page, so no tool panel shows until a button is tapped.
        flipper.setDisplayedChild(INDEX_BLANK);

        menuLayout = (LinearLayoutListenerOnmesure) findViewById(R.id.ll_menu);
        frameButton = (ImageView) findViewById(R.id.img_frame);
        textButton = (ImageView) findViewById(R.id.img_add_text);
        stickerButton = (ImageView) findViewById(R.id.img_add_sticker);
        transparentButton = (ImageView) findViewById(R.id.img_transparent);
        // The menu row's measurement goes to ActivitySizeListener, which ignores it. The parent
        // layout's measurement goes to ScreenSizeListener, which stores it in AppConfig and loads
        // the frame bitmap.
        menuLayout.setiMesureIsCalled(new ActivitySizeListener(this));

        mainContainer = findViewById(R.id.fragment);
        // This is the initial photo container size from ScreenSize; onSizeChanged later replaces
        // it with AppConfig's crop size.
        mainContainer.getLayoutParams().height = ScreenSize.getBodyHeight();
        mainContainer.getLayoutParams().width = ScreenSize.getMenuHeight();
        mainContainer.requestLayout();
        editFragment = PhotoTransformController.newInstance(this);
        // The activity registers itself as the fragment's transform listener, which is how
        // onSizeChanged and onStickerEdit get called back here.
        editFragment.setTransformListener(this);
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fragment, editFragment).commit();

        parentLayout = (LinearLayoutListenerOnmesure) findViewById(R.id.lo_parent_fragment);
        parentLayout.setiMesureIsCalled(new ScreenSizeListener(this));
    }

    private void initReceivers() {
        // Close and OK button broadcasts go to ButtonReceiver; show and hide control-image
        // broadcasts go to ControlImageReceiver.
        buttonReceiver = new ButtonReceiver();
        buttonFilter = new IntentFilter(
                "ACTION_CLICK_BUTTON_CLOSE");
        buttonFilter.addAction("ACTION_CLICK_BUTTON_OK");
        controlImageReceiver = new ControlImageReceiver();
        controlFilter = new IntentFilter(
                "ACTION_SHOW_CONTROL_IMAGE");
        controlFilter.addAction("ACTION_HIDE_CONTROL_IMAGE");
    }

    private void useLeftAnimations() {
        flipper.setInAnimation(leftSlideIn);
        flipper.setOutAnimation(leftSlideOut);
    }

    private void useRightAnimations() {
        flipper.setInAnimation(rightSlideIn);
        flipper.setOutAnimation(rightSlideOut);
    }
    // endregion

    private class ButtonReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // OK first broadcasts ACTION_ADD_TEXT. Both OK and close then run onBackPressed, which
            // closes the open panel or, with none open, steps further back.
            switch (intent.getAction()) {
                case "ACTION_CLICK_BUTTON_OK":
                    sendBroadcast(new Intent("ACTION_ADD_TEXT"));
                    break;
                case "ACTION_CLICK_BUTTON_CLOSE":
                    break;
            }
            onBackPressed();
        }

    }

    private class ControlImageReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("ACTION_SHOW_CONTROL_IMAGE")) {
                // Showing the control panel first returns the flipper to the blank page, so a tool
                // panel and the control panel are not shown together.
                getFlipper(EditorActivity.this).setDisplayedChild(INDEX_BLANK);
                getControlContainer(EditorActivity.this).setVisibility(
                        View.VISIBLE);
            } else if (intent.getAction().equals(
                    "ACTION_HIDE_CONTROL_IMAGE")) {
                getControlContainer(EditorActivity.this).setVisibility(
                        View.GONE);
            }
        }

    }
}
