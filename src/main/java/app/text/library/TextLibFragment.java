/*
 * Provides a text editing panel where the user types sticker text and styles it with font, colour,
 * background colour, opacity and alignment; each control edits one working TextData. onCreateView
 * reads the incoming data from the "text_data" argument, wires the tool icons, seek bars, grids
 * and edit field, and primes the controls from that data. Tool clicks switch between four tabs
 * (keyboard, font, colour, background colour) that show one panel and highlight one icon. The OK
 * icon hands the finished TextData to the TextReadyListener. The placeholder "Preview Text" stands
 * for empty input throughout and is refused on OK.
 */
package app.text.library;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.evrabex.photo.widgets.collage.TextStickerEditText;

import java.io.IOException;
import java.util.ArrayList;

import app.drarotra.ToastHelper;
import photoinphoto.pipcamera.blurphoto.R;

public class TextLibFragment extends Fragment {
	public SeekBar.OnSeekBarChangeListener mOnSeekBarTextChangeListener;

	public ImageView okIcon;
	public ImageView alignIcon;
	public ImageView keyboardIcon;
	public ImageView fontIcon;
	public ImageView colorIcon;
	public ImageView bgColorIcon;
	public View colorContainer;
	public View backgroundColorContainer;
	public GridView bgColorGrid;
	public GridView colorGrid;
	public GridView fontGrid;
	public TextStickerEditText editText;
	/**
	 * The working data edited by every control; onCreateView fills a new instance through copyFrom
	 * rather than keeping the argument object itself.
	 */
	public TextData textData;
	public String[] fontNames;

	/**
	 * Tab indices used by showTab and updateTabIcons; they are switch case labels, so they must
	 * stay distinct constant values.
	 */
	public final int tabBgColor = 3;
	public final int tabColor = 2;
	public final int tabFont = 1;
	public final int tabKeyboard = 0;
	/**
	 * Current alignment: 0 is left, 1 is centre and 2 is right, as stored by setAlignment.
	 */
	public int alignMode = 0;
	public View.OnClickListener clickListener;
	public Activity activity;
	public TextReadyListener textReadyListener;
	public FontListAdapter fontAdapter;

	public TextLibFragment() {
		clickListener = new ToolClickListener();
		this.mOnSeekBarTextChangeListener = new TextSeekBarListener();
	}

	/**
	 * Returns the asset font list, which stays null until onCreateView has listed the font_text
	 * folder.
	 */
	public static String[] getFontNames(TextLibFragment fragment) {
		return fragment.fontNames;
	}

	public void setTextReadyListener(
			TextReadyListener textReadyListener) {
		this.textReadyListener = textReadyListener;
	}

	public interface TextReadyListener {

		void onTextReady(TextData textData);
	}

	class TextChangeWatcher implements TextWatcher {
		public TextChangeWatcher() {
		}

		public void afterTextChanged(Editable inputText) {
		}

		public void beforeTextChanged(CharSequence s, int arg1, int arg2, int arg3) {
		}

		public void onTextChanged(CharSequence inputText, int arg1, int arg2, int arg3) {
			// Empty input is stored as the placeholder, which lets the OK handler treat the
			// placeholder as nothing typed; any other text, whitespace included, is stored as it
			// is.
			String str = (inputText.toString().compareToIgnoreCase("") != 0) ? inputText.toString() : "Preview Text";
			textData.text = str;
		}
	}

	class TextSeekBarListener implements SeekBar.OnSeekBarChangeListener {
		public TextSeekBarListener()
		{
		}

		public void onProgressChanged(SeekBar seekbar, int progress, boolean fromUser) {
			int id = seekbar.getId();
			if (id == R.id.seekbar_text_color_opacity) {
				// Only the two opacity bars are handled, and progress outside 0..255 is ignored,
				// so each value maps straight to an 8-bit alpha.
				if ((0 <= progress) && (progress <= 255))
				{
					textData.paint.setAlpha(progress);
					// The edit field takes the paint's whole colour, alpha included, so the
					// preview matches the stored text colour.
					editText.setTextColor(textData.paint.getColor());
				}
			} else if ((id == R.id.seekbar_text_background_color_opacity) && (0 <= progress) && (progress <= 255))
			{
				// Background alpha is kept in TextData, and the field's background is repainted
				// from the combined colour that TextData returns.
				textData.setBgAlpha(progress);
				editText.setBackgroundColor(textData.getBgColor());
			}
		}

		public void onStartTrackingTouch(SeekBar arg0) {
		}

		public void onStopTrackingTouch(SeekBar seekbar) {
		}
	}

	/**
	 * Applies an alignment to the edit field's gravity, the paint and the align icon: 1 gives
	 * centre, 2 gives right, and any other value falls back to left. It records the matching
	 * unselected align icon in iconIdToSet, which updateTabIcons uses to restore it, and it resets
	 * the four tab icons to their plain images.
	 */
	public void setAlignment(int alignType)
	{
		alignMode = alignType;
		Paint.Align mode = Paint.Align.LEFT;
		int iconId = R.drawable.ic_paragraph_left_sel;
		iconIdToSet = R.drawable.ic_paragraph_left;
		int align = Gravity.LEFT;
		if (alignType == 1)
		{
			align = Gravity.CENTER;
			mode = Paint.Align.CENTER;
			iconId = R.drawable.ic_paragraph_center_sel;
			iconIdToSet = R.drawable.ic_paragraph_center;
		}
		if (alignMode == 2)
		{
			align = Gravity.RIGHT;
			mode = Paint.Align.RIGHT;
			iconId = R.drawable.ic_paragraph_right_sel;
			iconIdToSet = R.drawable.ic_paragraph_right;
		}
		editText.setGravity(align);
		textData.paint.setTextAlign(mode);
		alignIcon.setImageResource(iconId);
		keyboardIcon.setImageResource(R.drawable.ic_keyboard);
		fontIcon.setImageResource(R.drawable.ic_font);
		colorIcon.setImageResource(R.drawable.ic_color);
		bgColorIcon.setImageResource(R.drawable.ic_text_bg_color);
	}

	public View[] showTabIcon = new View[4];
	/**
	 * Align icon image that is restored whenever the tab icons are refreshed; setAlignment
	 * replaces it with the icon for the current alignment.
	 */
	public int iconIdToSet = R.drawable.ic_paragraph;

	public void selectTabIcon(int tab)
	{
		updateTabIcons(tab);
	}

	/**
	 * Starts every tab icon from its plain image and swaps in a selected image for the chosen tab.
	 * An unknown tab returns before any icon is touched.
	 */
	public final void updateTabIcons(int tab) {
		int keyboardResId = R.drawable.ic_keyboard;
		int fontResId = R.drawable.ic_font;
		int colorResId = R.drawable.ic_color;
		int bgColorResId = R.drawable.ic_text_bg_color;
		switch (tab) {
			case tabKeyboard:
				keyboardResId = R.drawable.ic_keybroad_sel;
				break;
			case tabFont:
				fontResId = R.drawable.ic_font_sel;
				break;
			case tabColor:
				colorResId = R.drawable.ic_color_sel;
				break;
			case tabBgColor:
				break;
			default:
				return;
		}
		keyboardIcon.setImageResource(keyboardResId);
		fontIcon.setImageResource(fontResId);
		colorIcon.setImageResource(colorResId);
		bgColorIcon.setImageResource(bgColorResId);
		// The align icon is rewritten as well, which clears the selected align image that
		// setAlignment set.
		alignIcon.setImageResource(iconIdToSet);
	}

	/**
	 * Shows at most one of the font grid and the two colour containers; the keyboard tab hides all
	 * three to leave room for the soft keyboard. Values other than the four tab constants change
	 * nothing.
	 */
	public void showTab(int tab)
	{
		switch (tab)
		{
			case tabKeyboard:
				fontGrid.setVisibility(View.GONE);
				colorContainer.setVisibility(View.GONE);
				backgroundColorContainer.setVisibility(View.GONE);
				selectTabIcon(tabKeyboard);
				break;
			case tabFont:
				fontGrid.setVisibility(View.VISIBLE);
				colorContainer.setVisibility(View.GONE);
				backgroundColorContainer.setVisibility(View.GONE);
				selectTabIcon(tabFont);
				break;
			case tabColor:
				fontGrid.setVisibility(View.GONE);
				colorContainer.setVisibility(View.VISIBLE);
				backgroundColorContainer.setVisibility(View.GONE);
				selectTabIcon(tabColor);
				break;
			case tabBgColor:
				fontGrid.setVisibility(View.GONE);
				colorContainer.setVisibility(View.GONE);
				backgroundColorContainer.setVisibility(View.VISIBLE);
				selectTabIcon(tabBgColor);
				break;
		}
	}

	class ToolClickListener implements View.OnClickListener
	{
		public ToolClickListener()
		{
		}

		public void onClick(View v)
		{
			int i = v.getId();
			if (i == R.id.text_lib_font) {
				// The keyboard is hidden first so that it does not cover the font grid.
				ToastHelper.hideKeyboard(getActivity());
				showTab(tabFont);
			} else if (i == R.id.text_lib_keyboard) {
				showTab(tabKeyboard);
				InputMethodManager imm = (InputMethodManager)activity.getSystemService(android.content.Context.INPUT_METHOD_SERVICE);
				// toggleSoftInput flips the keyboard's state, so tapping this icon while the
				// keyboard is open can close it.
				imm.toggleSoftInput(InputMethodManager.SHOW_FORCED,InputMethodManager.HIDE_IMPLICIT_ONLY);
			} else if (i == R.id.text_lib_color) {
				InputMethodManager imm2 = (InputMethodManager)activity.getSystemService(android.content.Context.INPUT_METHOD_SERVICE);
				imm2.hideSoftInputFromWindow(editText.getWindowToken(), 0);
				showTab(tabColor);
			} else if (i == R.id.text_lib_bg_color) {
				InputMethodManager imm3 = (InputMethodManager)activity.getSystemService(android.content.Context.INPUT_METHOD_SERVICE);
				imm3.hideSoftInputFromWindow(editText.getWindowToken(), 0);
				showTab(tabBgColor);
			} else if (i == R.id.text_lib_align) {
				// alignMode is advanced before the modulo, and setAlignment then stores the
				// reduced value, so it cycles 0, 1, 2, 0. For example, 2 becomes 3 and 3 % 3 gives
				// 0, which is left.
				alignMode += 1;
				setAlignment(alignMode % 3);
			} else if (i == R.id.text_lib_ok) {
				String tempText = textData.text;
				// The placeholder (compared ignoring case) and empty text both count as nothing
				// entered. In that case a long toast asks for text and the listener is not called.
				if ((tempText.compareToIgnoreCase("Preview Text") == 0) || (tempText.length() == 0)) {
					if (activity == null) {
						activity = getActivity();
					}
					Toast toast =  Toast.makeText(activity, getString(R.string.canvas_text_enter_text), Toast.LENGTH_LONG);
					// The toast's default offsets are halved before it is centred on screen.
					int xOff = toast.getXOffset() / 2;
					int yOff = toast.getYOffset() / 2;
					toast.setGravity(Gravity.CENTER, xOff, yOff);
					toast.show();

					return;
				}
				if (tempText.length() == 0) {
					textData.text = "Preview Text";
				} else {
					textData.text = tempText;
				}

				// The listener is optional; without one the text is accepted and only the keyboard
				// is hidden.
				if (textReadyListener != null) {
					textReadyListener.onTextReady(textData);
				}
				InputMethodManager imm4 = (InputMethodManager)activity.getSystemService(android.content.Context.INPUT_METHOD_SERVICE);
				imm4.hideSoftInputFromWindow(editText.getWindowToken(), 0);
			}
		}
	}

	public void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);
		// The keyboard is forced open here only when the fragment is already visible.
		if (isVisible())
		{
			InputMethodManager imm = (InputMethodManager)activity.getSystemService(android.content.Context.INPUT_METHOD_SERVICE);
			imm.toggleSoftInput(InputMethodManager.SHOW_FORCED,InputMethodManager.HIDE_IMPLICIT_ONLY);
			InputMethodManager im = (InputMethodManager)getActivity().getSystemService(android.content.Context.INPUT_METHOD_SERVICE);
			im.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
		}
	}

	public void onAttach(android.app.Activity activity)
	{
		super.onAttach(activity);
	}

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View rootView = inflater.inflate(R.layout.fragment_canvas_texview, container, false);
		activity = getActivity();
		SeekBar colorSeekBar = rootView.findViewById(R.id.seekbar_text_color_opacity);
		colorSeekBar.setOnSeekBarChangeListener(mOnSeekBarTextChangeListener);
		SeekBar bgSeekBar = rootView.findViewById(R.id.seekbar_text_background_color_opacity);
		bgSeekBar.setOnSeekBarChangeListener(mOnSeekBarTextChangeListener);
		keyboardIcon = rootView.findViewById(R.id.text_lib_keyboard);
		fontIcon = rootView.findViewById(R.id.text_lib_font);
		colorIcon = rootView.findViewById(R.id.text_lib_color);
		bgColorIcon = rootView.findViewById(R.id.text_lib_bg_color);
		alignIcon = rootView.findViewById(R.id.text_lib_align);
		okIcon = rootView.findViewById(R.id.text_lib_ok);
		showTabIcon[0] = keyboardIcon;
		showTabIcon[1] = fontIcon;
		showTabIcon[2] = colorIcon;
		showTabIcon[3] = bgColorIcon;
		keyboardIcon.setOnClickListener(clickListener);
		fontIcon.setOnClickListener(clickListener);
		colorIcon.setOnClickListener(clickListener);
		bgColorIcon.setOnClickListener(clickListener);
		alignIcon.setOnClickListener(clickListener);
		okIcon.setOnClickListener(clickListener);
		editText = rootView.findViewById(R.id.text_lib_edittext);
		// ORs extra flags into the edit field's existing input type, which keeps what the layout
		// set, and turns suggestions off.
		editText.setInputType(editText.getInputType() | 0xB0 | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
		TextData data;
		Bundle argBundle = getArguments();
		if (argBundle != null)
		{
			Object obj = argBundle.getSerializable("text_data");
			// A bundle without data starts a new sticker at the default font size, with the
			// placeholder centred horizontally and placed a third of the way down the screen. For
			// example, a 1080-pixel-wide screen and a 300-pixel text bound give posX = 540 - 150 =
			// 390.
			if (obj == null)
			{
				data = new TextData(activity.getResources().getDimension(R.dimen.myFontSize));
				int screenWidth = getResources().getDisplayMetrics().widthPixels;
				int screenHeight = getResources().getDisplayMetrics().heightPixels;
				Rect rect = new Rect();
				// 12 is the length of "Preview Text", so the bounds cover the whole placeholder.
				data.paint.getTextBounds("Preview Text", 0, 12, rect);
				data.posX = (screenWidth / 2.0f) - rect.width() / 2;
				data.posY = screenHeight / 3.0f;
				editText.setText("");
				textData = new TextData();
				textData.copyFrom(data);
			} else
			{
				textData = new TextData();
				textData.copyFrom((TextData)obj);
				if (!textData.text.equals("Preview Text")) {
					editText.setText(textData.text, TextView.BufferType.EDITABLE);
				}
				// Restores the tool state from the existing sticker: the alignment is derived from
				// the paint, followed by the colour, the font and both opacity bars.
				setAlignment(PaintColorUtils.getAlignment(textData.paint));
				editText.setTextColor(textData.paint.getColor());
				editText.setText(textData.text);
				String fontName = textData.getFontName();
				if (fontName != null) {
					// The font name is loaded into TextData and, separately, as a Typeface for the
					// edit field; a null Typeface leaves the field's current face unchanged.
					textData.loadFont(textData.getFontName(), activity);
					Typeface face = TypefaceLoader.load(activity, textData.getFontName());
					if (face != null) {
						editText.setTypeface(face);
					}
				}
				bgSeekBar.setProgress(textData.getBgAlpha());
				colorSeekBar.setProgress(textData.paint.getAlpha());
				editText.setBackgroundColor(textData.getBgColor());
			}
		}
		colorContainer = rootView.findViewById(R.id.gridViewColorContainer);
		backgroundColorContainer = rootView.findViewById(R.id.gridViewBackgroundColorContainer);
		fontGrid = rootView.findViewById(R.id.gridview_font);
		try {
			// The font choices are the file names in the font_text asset folder. On an IOException
			// a toast is shown, and fontNames keeps its earlier value, which the adapter then
			// receives.
			fontNames = getActivity().getAssets().list("font_text");
		} catch (IOException e) {
			e.printStackTrace();
			ToastHelper.showToast(getContext(), "Không load được fonts");
		}
		fontAdapter = new FontListAdapter(activity, R.layout.item_row_text_sticker, fontNames);
		fontGrid.setAdapter(fontAdapter);
		fontGrid.setOnItemClickListener(new FontItemClickListener(this));
		RelativeLayout rLayoutContain = rootView.findViewById(R.id.text_lib_container);
		RelativeLayout mainlayout = rootView.findViewById(R.id.text_lib_main_layout);
		// The global layout listener is given both layouts, so it can react after each layout pass
		// of the main layout.
		mainlayout.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutListener(this, mainlayout, rLayoutContain));

		// The edit field takes focus and the keyboard is requested before the colour grids are set
		// up.
		editText.requestFocus();
		editText.addTextChangedListener(new TextChangeWatcher());
		editText.setFocusableInTouchMode(true);
		editText.setOnTouchListener(new EditTouchListener(this));
		InputMethodManager imm = (InputMethodManager)activity.getSystemService(android.content.Context.INPUT_METHOD_SERVICE);
		imm.showSoftInput(editText, 0);
		bgColorGrid = rootView.findViewById(R.id.gridViewBackgroundColor);
		// The background grid starts from TextData's default background colour, and the text
		// colour grid starts from white.
		bgColorGrid.setAdapter(new ColorAdapter(activity, TextData.DEFAULT_BG_COLOR));
		bgColorGrid.setOnItemClickListener(new BgColorItemClickListener(this));
		colorGrid = rootView.findViewById(R.id.gridViewColor);
		colorGrid.setAdapter(new ColorAdapter(activity, Color.WHITE));
		colorGrid.setOnItemClickListener(new ColorItemClickListener(this));

		return rootView;
	}

	@Override
	public void onDestroy() {
		// Clears each cached Typeface slot and then drops the adapter's list, so this fragment no
		// longer reaches the fonts once it is destroyed.
		if (fontAdapter != null) {
			ArrayList<Typeface> fonts = fontAdapter.typefaces;
			if (fonts != null) {
				int count = fonts.size();

				for (int i = 0; i < count; i++) {
					fontAdapter.typefaces.set(i, null);
				}
			}
			fontAdapter.typefaces = null;
		}
		super.onDestroy();
	}

	public void onDetach()
	{
		super.onDetach();
	}

	public void onResume() {
		super.onResume();
		// Refocuses the edit field on every resume, so typing goes to it straight away.
		editText.requestFocus();
	}

}
