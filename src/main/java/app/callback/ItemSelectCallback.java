package app.callback;

import e.g.a.b.a_2;

/**
 * Result of item pick
 */
public interface ItemSelectCallback {
    /**
     * Passes the picked item together with its position.
     */
    void onItemSelected(a_2 item, int itemIndex);
}
