/*
 * Re-filters the shop's adapters with the current query on every text change: freeAdapter and
 * premiumAdapter each time, downloadedAdapter only when it exists.
 */
package app.blur.editor;

import android.text.Editable;
import android.text.TextWatcher;

public class SearchTextWatcher implements TextWatcher {
    public final StickerShopFragment searchFragment;

    public SearchTextWatcher(StickerShopFragment searchFragment) {
        this.searchFragment = searchFragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        searchFragment.freeAdapter.getFilter().filter(s);
        searchFragment.premiumAdapter.getFilter().filter(s);
        // downloadedAdapter may be null, unlike the other two, which must exist before any text is
        // typed.
        if (searchFragment.downloadedAdapter != null) {
            searchFragment.downloadedAdapter.getFilter().filter(s);
        }
    }

    @Override
    public void afterTextChanged(Editable eb) {
    }
}
