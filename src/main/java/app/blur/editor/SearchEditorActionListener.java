/*
 * Handles the keyboard's search action by hiding the soft keyboard of the fragment's activity and
 * returning true to consume it; any other action returns false so the TextView's default handling
 * runs.
 */
package app.blur.editor;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import app.drarotra.ToastHelper;

public class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final StickerShopFragment searchFragment;

    public SearchEditorActionListener(StickerShopFragment searchFragment) {
        this.searchFragment = searchFragment;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            ToastHelper.hideKeyboard(searchFragment.activity);
            return true;
        }
        return false;
    }
}
