/*
 * Makes a click on a view trigger the same action as selecting a given menu item, so a custom
 * button can stand in for that item.
 */
package app.frame.editor.listeners;

import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.evrabex.photo.main.activity.SaveAndShareActivity;

public class SaveMenuItemClickListener implements View.OnClickListener {
    public final SaveAndShareActivity activity;
    public final Menu menu;
    public final MenuItem item;

    public SaveMenuItemClickListener(SaveAndShareActivity activity, Menu menu, MenuItem item) {
        this.activity = activity;
        this.menu = menu;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // Runs the action registered for the item's id; flags 0 requests no special close
        // behavior.
        menu.performIdentifierAction(item.getItemId(), 0);
    }

}
