/*
 * A fragment for entering sticker text and styling it. Four tool buttons switch a ViewFlipper
 * between an add-text page, a color panel, a font panel and an alignment panel, plus an empty page
 * that hides all panels. The color, font and alignment panels are child fragments that send
 * broadcasts. The inner receiver then restyles the EditText from values held in AppConfig. On
 * confirm, the text and style are either copied onto the sticker passed to setStickerView, or
 * saved into AppConfig and announced with an OK broadcast. onResume registers the receiver and
 * filter that readArguments built.
 */
package text.editor;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Shader;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ViewFlipper;

import com.evrabex.photo.widgets.sticker.StickerTextView;

import app.base.BaseFragment;
import app.config.AppConfig;
import app.config.ScreenSize;
import app.drarotra.BitmapUtils;
import app.drarotra.ToastHelper;
import app.editor.panel.AlignmentFragment;
import app.editor.panel.color.ColorFragment;
import app.ui.fonts.FontFragment;

import photoinphoto.pipcamera.blurphoto.R;

/**
 * Acts as the click listener for every button and layout it wires up, and tells them apart by
 * identity in onClick.
 */
public class TextEditFragment extends BaseFragment implements View.OnClickListener {
    /**
     * These page indices must match the order of the flipper's children in the layout.
     * animateToPage compares them numerically to pick a slide direction.
     */
    public int pageAddText = 0;
    public int pageChangeColor = 1;
    public int pageChangeFont = 2;
    public int pageParagraph = 3;
    /**
     * The empty page is the "no tool open" state, which the flipper shows at start and whenever a
     * tool is toggled off.
     */
    public int pageEmpty = 4;
    public ViewFlipper flipper;
    public ImageView addTextIcon, changeColorIcon, changeFontIcon, paragraphIcon;
    public Animation rightToLeftInAnim, leftToRightInAnim, rightToLeftOutAnim, leftToRightOutAnim;
    public EditText editText;
    public View createTextLayout, editTextLayout, mainTextLayout;
    public View okButton;
    public View closeButton;
    public View keyboardButton;
    public View aiButton;
    public StickerTextView stickerView;
    public View addTextButton;
    public View changeColorButton;
    public View changeFontButton;
    public View paragraphButton;

    public View colorFragment;
    public View fontFragment;
    public View paragraphFragment;

    /**
     * Holds the flipper child that was showing when selectTool began. It is read by animateToPage,
     * so it must be set before that call.
     */
    public int currentPage;
    public IntentFilter actionFilter;

    public TextActionReceiver actionReceiver;
    public EditListener listener;

    /**
     * Static accessor the inner receiver uses to reach the EditText of its enclosing fragment.
     */
    public static EditText getEditText(TextEditFragment fg) {
        return fg.editText;
    }

    public static TextEditFragment newInstance() {
        return new TextEditFragment();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_text;
    }

    @Override
    public void readArguments() {
        setupReceiver();
    }

    @Override
    public void initViews(View view) {

        // Animation
        rightToLeftInAnim = AnimationUtils.loadAnimation(hostActivity, R.anim.slide_right_to_left_for_start);
        rightToLeftOutAnim = AnimationUtils.loadAnimation(hostActivity, R.anim.slide_right_to_left_for_exit);
        leftToRightInAnim = AnimationUtils.loadAnimation(hostActivity, R.anim.slide_left_to_right_for_start);
        leftToRightOutAnim = AnimationUtils.loadAnimation(hostActivity, R.anim.slide_left_to_right_for_exit);

        flipper = view.findViewById(R.id.view_flipper);
        // The literal 4 is the same index as pageEmpty.
        flipper.setDisplayedChild(4);  // Start with no panel selected

        editText = view.findViewById(R.id.text);
        // Prefills the field with the text last stored by saveTextState, so a new text starts from
        // the previous entry.
        editText.setText(AppConfig.loveText);

        // Main layout

        mainTextLayout = view.findViewById(R.id.lo_main_text);
        createTextLayout = view.findViewById(R.id.lo_create_text);
        editTextLayout = view.findViewById(R.id.lo_edittext);

        // Control buttons

        okButton = view.findViewById(R.id.text_ok);
        closeButton = view.findViewById(R.id.text_close);
        keyboardButton = view.findViewById(R.id.btn_keybroad);
        aiButton = view.findViewById(R.id.btn_ai);

        // Tool buttons

        addTextButton = view.findViewById(R.id.btn_add_text);
        changeColorButton = view.findViewById(R.id.btn_change_color);
        changeFontButton = view.findViewById(R.id.btn_change_font);
        paragraphButton = view.findViewById(R.id.btn_paragraph);

        // Icons for tools

        addTextIcon = view.findViewById(R.id.img_add_text);
        changeColorIcon = view.findViewById(R.id.img_change_color);
        changeFontIcon = view.findViewById(R.id.img_change_font);
        paragraphIcon = view.findViewById(R.id.img_paragraph);


        // Tapping the main layout outside the tools is handled like the OK button in onClick.
        mainTextLayout.setOnClickListener(this);

        okButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        keyboardButton.setOnClickListener(this);

        aiButton.setOnClickListener(this);

        addTextButton.setOnClickListener(this);
        changeColorButton.setOnClickListener(this);
        changeFontButton.setOnClickListener(this);
        paragraphButton.setOnClickListener(this);

        // Runs last because it needs the inflated view to find the panel containers.
        initFragments(view);
    }

    /**
     * A null sticker means a new text is being created, so OK and close stay visible. A non-null
     * sticker shows the edit layout and hides OK. It touches views, so initViews must have run
     * first.
     */
    public void setStickerView(StickerTextView textView) {
        stickerView = textView;
        if (stickerView == null) {
            showNewTextMode();
        } else {
            showEditStickerMode();
        }
    }

    public void setListener(EditListener listener) {
        this.listener = listener;
    }


    @Override
    public void loadData() {

    }

    /**
     * Each tool toggles its page. Example: the color page (1) is showing and color is tapped
     * again, so currentPage == pageChangeColor and the flipper returns to pageEmpty. If font is
     * tapped instead, animateToPage(2) sees 2 > 1, slides forward and shows page 2. Clearing the
     * other three icons keeps at most one icon selected.
     */
    public final void selectTool(EditTool tool) {
        // Read before animateToPage so the direction compares the old page with the target.
        currentPage = flipper.getDisplayedChild();

        switch (tool) {
            case CHANGE_COLOR:
                animateToPage(pageChangeColor);
                if (currentPage == pageChangeColor) {
                    flipper.setDisplayedChild(pageEmpty);
                    changeColorIcon.setSelected(false);
                } else {
                    changeColorIcon.setSelected(true);
                    flipper.setDisplayedChild(pageChangeColor);
                }
                addTextIcon.setSelected(false);
                changeFontIcon.setSelected(false);
                paragraphIcon.setSelected(false);
                break;
            case ADD_TEXT:
                animateToPage(pageAddText);
                if (currentPage == pageAddText) {
                    flipper.setDisplayedChild(pageEmpty);
                    addTextIcon.setSelected(false);
                } else {
                    addTextIcon.setSelected(true);
                    flipper.setDisplayedChild(pageAddText);
                }
                changeColorIcon.setSelected(false);
                changeFontIcon.setSelected(false);
                paragraphIcon.setSelected(false);

                // The keyboard is requested on every ADD_TEXT selection, whether that selection
                // opened the page or closed it.
                ToastHelper.showKeyboard(hostActivity, editText);
                break;
            case CHANGE_FONT:
                animateToPage(pageChangeFont);
                if (currentPage == pageChangeFont) {
                    flipper.setDisplayedChild(pageEmpty);
                    changeFontIcon.setSelected(false);
                } else {
                    changeFontIcon.setSelected(true);
                    flipper.setDisplayedChild(pageChangeFont);
                }
                changeColorIcon.setSelected(false);
                addTextIcon.setSelected(false);
                paragraphIcon.setSelected(false);
                break;
            case PARAGRAPH:
                animateToPage(pageParagraph);
                if (currentPage == pageParagraph) {
                    flipper.setDisplayedChild(pageEmpty);
                    paragraphIcon.setSelected(false);
                } else {
                    paragraphIcon.setSelected(true);
                    flipper.setDisplayedChild(pageParagraph);
                }
                changeColorIcon.setSelected(false);
                changeFontIcon.setSelected(false);
                addTextIcon.setSelected(false);
                break;
            default:
                break;
        }
    }



    /**
     * Adds the color, font and alignment fragments into their containers through the activity's
     * fragment manager, each in its own committed transaction.
     */
    public final void initFragments(View view) {
        colorFragment = view.findViewById(R.id.fragment_color);
        fontFragment = view.findViewById(R.id.fragment_font);
        paragraphFragment = view.findViewById(R.id.fragment_paragraph);

        getActivity().getSupportFragmentManager().beginTransaction().add(R.id.fragment_color, ColorFragment.newInstance()).commit();

        // The font list container is sized to half the screen height, taken from ScreenSize.
        fontFragment.getLayoutParams().height = ScreenSize.screenHeight / 2;
        getActivity().getSupportFragmentManager().beginTransaction().add(R.id.fragment_font, FontFragment.create()).commit();

        // The alignment container gets a fixed height from ScreenSize.getPaddingSmall().
        paragraphFragment.getLayoutParams().height = ScreenSize.getPaddingSmall();
        getActivity().getSupportFragmentManager().beginTransaction().add(R.id.fragment_paragraph, AlignmentFragment.newInstance()).commit();
    }

    /**
     * A lower target index slides backward, and an equal or higher one slides forward. Example:
     * from the font page (2) to add-text (0), 0 < 2 gives animateBackward. Toggling off the same
     * tool (equal indices) slides forward.
     */
    public final void animateToPage(int toPage) {
        if (toPage < currentPage) {
            animateBackward();
        } else {
            animateForward();
        }
    }

    /**
     * Only sets the animations. The next setDisplayedChild call applies them.
     */
    public final void animateBackward() {
        flipper.setInAnimation(rightToLeftInAnim);
        flipper.setOutAnimation(rightToLeftOutAnim);
    }

    public final void animateForward() {
        flipper.setInAnimation(leftToRightInAnim);
        flipper.setOutAnimation(leftToRightOutAnim);
    }

    /**
     * These action strings are the only ones delivered to the receiver. The switch in onReceive
     * must use the same spellings character for character, or a broadcast is received but ignored.
     */
    public final void setupReceiver() {
        actionReceiver = new TextActionReceiver();
        actionFilter = new IntentFilter("ACTION_CHANGE_FONT");
        actionFilter.addAction("ACTION_CHANGE_COlOR_TEXT");
        actionFilter.addAction("ACTION_CHANGE_COlOR_HEX");
        actionFilter.addAction("ACTION_CHANGE_COlOR_SHADOW");
        actionFilter.addAction("ACTION_CHANGE_SHADER");
        actionFilter.addAction("ACTION_TEXT_LEFT");
        actionFilter.addAction("ACTION_TEXT_CENTER");
        actionFilter.addAction("ACTION_TEXT_RIGHT");
    }

    /**
     * Copies the current text, typeface, size, colors, shadow color and shader into AppConfig's
     * static fields so the style outlives this fragment. onClick calls it only in new-text mode.
     */
    public final void saveTextState() {
        AppConfig.loveText = editText.getText().toString();
        AppConfig.setFont(editText.getTypeface());
        AppConfig.defaultSize = editText.getTextSize();
        AppConfig.textColors = editText.getTextColors();
        AppConfig.shadowColor = editText.getShadowColor();
        AppConfig.textShader = editText.getPaint().getShader();
    }

    /**
     * New-text mode: the create layout, OK and close are shown, and the sticker edit layout is
     * hidden.
     */
    public final void showNewTextMode() {
        createTextLayout.setVisibility(View.VISIBLE);
        editTextLayout.setVisibility(View.GONE);
        okButton.setVisibility(View.VISIBLE);
        closeButton.setVisibility(View.VISIBLE);
    }

    /**
     * Edit mode shows both layouts but hides OK. Confirming is then done by tapping the main
     * layout.
     */
    public final void showEditStickerMode() {
        createTextLayout.setVisibility(View.VISIBLE);
        editTextLayout.setVisibility(View.VISIBLE);
        okButton.setVisibility(View.GONE);
        closeButton.setVisibility(View.VISIBLE);
    }





    @Override
    public void onClick(View v) {
        // With a sticker, the text, typeface and colors are pushed onto it, then refreshText and a
        // CLOSE broadcast follow. Without one, the style is saved to AppConfig and OK is
        // broadcast. The keyboard is hidden in both cases.
        if (v == okButton || v == mainTextLayout) {
            if (stickerView != null) {
                stickerView.setText(editText.getText().toString());
                stickerView.setTypeface(editText.getTypeface());
                stickerView.setTextColor(editText.getTextColors());
                stickerView.refreshText();
                getActivity().sendBroadcast(new Intent("ACTION_CLICK_BUTTON_CLOSE"));
            } else {
                saveTextState();
                getActivity().sendBroadcast(new Intent("ACTION_CLICK_BUTTON_OK"));
            }
            ToastHelper.hideKeyboard(getActivity());
        } else if (v == closeButton) {
            getActivity().sendBroadcast(new Intent("ACTION_CLICK_BUTTON_CLOSE"));
        } else if (v == addTextButton) {
            selectTool(EditTool.ADD_TEXT);
        } else if (v == changeColorButton) {
            selectTool(EditTool.CHANGE_COLOR);
        } else if (v == changeFontButton) {
            selectTool(EditTool.CHANGE_FONT);
        } else if (v == paragraphButton) {
            selectTool(EditTool.PARAGRAPH);
        } else if (v == aiButton) {
            // Broadcasts CLOSE before handing the sticker to its AI edit, and reads stickerView
            // directly.
            getActivity().sendBroadcast(new Intent("ACTION_CLICK_BUTTON_CLOSE"));
            stickerView.startAiEdit();
        } else if (v == keyboardButton) {
            ToastHelper.showKeyboard(hostActivity, editText);
        }



    }


    @Override
    public void onResume() {
        super.onResume();
        Log.e("frghide", "onResume");
        // Registration here pairs with the unregister in onStop.
        hostActivity.registerReceiver(actionReceiver, actionFilter);
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.e("frghide", "onStop");
        hostActivity.unregisterReceiver(actionReceiver);
    }

    /**
     * Applies style changes sent by the panel fragments to the EditText. Most values come from
     * AppConfig rather than from the intent's extras.
     */
    private class TextActionReceiver extends BroadcastReceiver {
        @SuppressLint("ResourceType")
        @Override
        public void onReceive(Context context, Intent intent) {
            switch (intent.getAction()) {
                case "ACTION_CHANGE_FONT":
                    // The font panel is expected to have stored its choice in
                    // AppConfig.currentFont before it broadcasts.
                    getEditText(TextEditFragment.this).setTypeface(AppConfig.currentFont);
                    break;
                case "ACTION_CHANGE_COlOR_HEX":
                    // Clearing the shader first matters because a texture shader set by
                    // ACTION_CHANGE_SHADER would otherwise hide the flat color.
                    getEditText(TextEditFragment.this).getPaint().setShader(null);
                    getEditText(TextEditFragment.this).setTextColor(AppConfig.currentMode);
                    break;
                case "ACTION_CHANGE_COlOR_TEXT":
                    getEditText(TextEditFragment.this).getPaint().setShader(null);
                    // AppConfig.textColor holds a color resource id, which is resolved through
                    // getResources.
                    getEditText(TextEditFragment.this).setTextColor(getResources().getColor(AppConfig.textColor));
                    break;
                case "ACTION_CHANGE_COlOR_SHADOW":
                    // Unlike the two color cases, this one keeps any shader and only resets the
                    // color and adds the shadow layer. Radius and offsets come from AppConfig, and
                    // the color comes from the strokeColor resource.
                    getEditText(TextEditFragment.this).setTextColor(getResources().getColor(AppConfig.textColor));
                    getEditText(TextEditFragment.this).setShadowLayer(AppConfig.shadowRadius, AppConfig.shadowDx, AppConfig.shadowDy, getResources().getColor(AppConfig.strokeColor));
                    getEditText(TextEditFragment.this).invalidate();
                    break;
                case "ACTION_CHANGE_SHADER":
                    // Builds a repeating shader from AppConfig.textureDrawable and sets it on the
                    // text paint. invalidate forces a redraw, since a paint change alone does not
                    // trigger one.
                    Shader shader = BitmapUtils.createRepeatShader(AppConfig.textureDrawable);
                    getEditText(TextEditFragment.this).getPaint().setShader(shader);
                    getEditText(TextEditFragment.this).invalidate();
                    break;

                case "ACTION_TEXT_LEFT":
                    // Each alignment case also stores the gravity in AppConfig, so it is available
                    // beyond this EditText.
                    AppConfig.gravity = Gravity.LEFT;
                    getEditText(TextEditFragment.this).setGravity(Gravity.LEFT);
                    getEditText(TextEditFragment.this).invalidate();
                    break;
                case "ACTION_TEXT_CENTER":
                    AppConfig.gravity = Gravity.CENTER;
                    getEditText(TextEditFragment.this).setGravity(Gravity.CENTER);
                    getEditText(TextEditFragment.this).invalidate();
                    break;
                case "ACTION_TEXT_RIGHT":
                    AppConfig.gravity = Gravity.RIGHT;
                    getEditText(TextEditFragment.this).setGravity(Gravity.RIGHT);
                    getEditText(TextEditFragment.this).invalidate();
                    break;
                default:
                    break;
            }

        }
    }

    /**
     * Each constant maps to one flipper page in selectTool.
     */
    enum EditTool {
        CHANGE_COLOR, ADD_TEXT, CHANGE_FONT, PARAGRAPH
    }


    /**
     * Declares no methods. setListener only stores an instance in listener.
     */
    public interface EditListener {
    }



}
