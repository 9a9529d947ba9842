/*
 * A context menu for the selected image in the editor. Most buttons broadcast an image action such
 * as delete, rotate, flip or zoom and then mark themselves selected through updateSelection. The
 * move button toggles a panel of four arrows, and each arrow only broadcasts a move action. The
 * swap button sets AppConfig.hasChanged and replaces the menu with a swap view. hideSwapPanel
 * undoes that, either when the warning view is tapped or when an ACTION_HIDE_SWAP broadcast
 * reaches the receiver. The receiver is registered in initViews and unregistered in onDestroyView.
 */
package app.editor.panel;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import app.base.BaseFragment;
import app.config.AppConfig;

import java.util.ArrayList;

import photoinphoto.pipcamera.blurphoto.R;

public class ImageControlFragment extends BaseFragment
    implements View.OnClickListener {
  
  /**
   * These constants match the positions the buttons are added at in initViews and the numbers
   * onClick passes to updateSelection.
   */
  public final int deleteIndex = 0;
  public final int swapIndex = 1;
  public final int rotateIndex = 2;
  public final int centerIndex = 3;
  public final int fitIndex = 4;
  public final int flipHorizontalIndex = 5;
  public final int flipVerticalIndex = 6;
  public final int zoomInIndex = 7;
  public final int zoomOutIndex = 8;
  public final int moveIndex = 9;
  /**
   * The parameter of updateSelection shadows this field, so calls to that method do not change it.
   */
  public int selectedIndex = -1;
  /**
   * The list is created in the constructor so it exists before initViews fills it; a button's
   * position in it is its selection index.
   */
  public ArrayList<View> buttons;
  public Button deleteButton;
  public Button swapButton;
  public Button rotateButton;
  public Button centerButton;
  public Button fitButton;
  public Button flipHorizontalButton;
  public Button flipVerticalButton;
  public Button zoomInButton;
  public Button zoomOutButton;
  public Button moveButton;
  public View menuLayout;
  public View moveLayout;
  public ImageView moveLeftImage;
  public ImageView moveRightImage;
  public ImageView moveUpImage;
  public ImageView moveDownImage;
  public View swapImageView;
  public View hideWarningView;
  public ImageControlFragment.SwapReceiver swapReceiver;

  //constructor
  public ImageControlFragment() {
    this.buttons = new ArrayList<>();
  }

  public static ImageControlFragment newInstance() {
    return new ImageControlFragment();
  }

  @Override
  public void initViews(View rootView) {
    this.deleteButton = (Button)rootView.findViewById(R.id.button_collage_context_delete);
    this.swapButton = (Button)rootView.findViewById(R.id.button_collage_context_swap);
    this.rotateButton = (Button)rootView.findViewById(R.id.btn_rotate);
    this.centerButton = (Button)rootView.findViewById(R.id.button_collage_context_center);
    this.fitButton = (Button)rootView.findViewById(R.id.button_collage_context_fit);
    this.flipHorizontalButton = (Button)rootView.findViewById(R.id.button_collage_context_flip_horizontal);
    this.flipVerticalButton = (Button)rootView.findViewById(R.id.button_collage_context_flip_vertical);
    this.zoomInButton = (Button)rootView.findViewById(R.id.button_collage_context_zoom_in);
    this.zoomOutButton = (Button)rootView.findViewById(R.id.button_collage_context_zoom_out);
    this.moveButton = (Button)rootView.findViewById(R.id.button_collage_move);
    this.menuLayout = rootView.findViewById(R.id.lo_menu);
    this.moveLayout = rootView.findViewById(R.id.lo_move);
    this.moveLeftImage = (ImageView) rootView.findViewById(R.id.btn_move_left);
    this.moveRightImage = (ImageView) rootView.findViewById(R.id.btn_move_right);
    this.moveUpImage = (ImageView) rootView.findViewById(R.id.btn_move_up);
    this.moveDownImage = (ImageView) rootView.findViewById(R.id.btn_move_down);
    this.swapImageView = rootView.findViewById(R.id.select_image_swap);
    this.hideWarningView = rootView.findViewById(R.id.hide_select_image_warning);
    // Inserting at indices 0 to 9 in turn into the empty list gives each button the position named
    // by the matching index constant.
    this.buttons.add(0, this.deleteButton);
    this.buttons.add(1, this.swapButton);
    this.buttons.add(2, this.rotateButton);
    this.buttons.add(3, this.centerButton);
    this.buttons.add(4, this.fitButton);
    this.buttons.add(5, this.flipHorizontalButton);
    this.buttons.add(6, this.flipVerticalButton);
    this.buttons.add(7, this.zoomInButton);
    this.buttons.add(8, this.zoomOutButton);
    this.buttons.add(9, this.moveButton);
    this.deleteButton.setOnClickListener(this);
    this.swapButton.setOnClickListener(this);
    this.rotateButton.setOnClickListener(this);
    this.centerButton.setOnClickListener(this);
    this.fitButton.setOnClickListener(this);
    this.flipHorizontalButton.setOnClickListener(this);
    this.flipVerticalButton.setOnClickListener(this);
    this.zoomInButton.setOnClickListener(this);
    this.zoomOutButton.setOnClickListener(this);
    this.moveButton.setOnClickListener(this);
    // The arrow images share this listener but are not in the buttons list, so tapping one never
    // changes the selection.
    this.moveRightImage.setOnClickListener(this);
    this.moveLeftImage.setOnClickListener(this);
    this.moveUpImage.setOnClickListener(this);
    this.moveDownImage.setOnClickListener(this);
    this.hideWarningView.setOnClickListener(this);
    // The token argument is ignored; this constructor just calls the no-argument one.
    this.swapReceiver = new ImageControlFragment.SwapReceiver(null);
    IntentFilter filter = new IntentFilter("ACTION_HIDE_SWAP");
    // The receiver is registered with the host activity, not the fragment, so it must be
    // unregistered in onDestroyView.
    hostActivity.registerReceiver(this.swapReceiver, filter);
  }

  @Override
  public void loadData() {
    
  }

  /**
   * Reverses the swap branch of updateSelection: it clears AppConfig.hasChanged, shows the menu
   * again, hides the swap view and deselects the swap button at position 1.
   */
  public final void hideSwapPanel() {
    AppConfig.hasChanged = false;
    menuLayout.setVisibility(View.VISIBLE);
    swapImageView.setVisibility(View.GONE);
    this.buttons.get(1).setSelected(false);
  }

  @Override
  public void onClick(View view) {
    // Each branch that has an action broadcasts before updating the selection; swap and move send
    // nothing and only change state or visibility.
    if(view == this.deleteButton) {
      hostActivity.sendBroadcast(new Intent("ACTION_IMAGE_DELETE"));
      this.updateSelection(0);
    } else if(view == this.swapButton) {
      AppConfig.hasChanged = true;
      this.updateSelection(1);
    } else if(view == this.rotateButton) {
      hostActivity.sendBroadcast(new Intent("ACTION_IMAGE_ROTATE"));
      this.updateSelection(2);
    } else if(view == this.centerButton) {
      hostActivity.sendBroadcast(new Intent("ACTION_IMAGE_FILL"));
      this.updateSelection(3);
    } else if(view == this.fitButton) {
      hostActivity.sendBroadcast(new Intent("ACTION_IMAGE_INSIDE"));
      this.updateSelection(4);
    } else if(view == this.flipHorizontalButton) {
      hostActivity.sendBroadcast(new Intent("ACTION_IMAGE_FLIP_HOR"));
      this.updateSelection(5);
    } else if(view == this.flipVerticalButton) {
      hostActivity.sendBroadcast(new Intent("ACTION_IMAGE_FLIP_VER"));
      this.updateSelection(6);
    } else if(view == this.zoomInButton) {
      hostActivity.sendBroadcast(new Intent("ACTION_IMAGE_ZOOM_IN"));
      this.updateSelection(7);
    } else if(view == this.zoomOutButton) {
      hostActivity.sendBroadcast(new Intent("ACTION_IMAGE_ZOOM_OUT"));
      this.updateSelection(8);
    } else if(view == this.moveButton) {
      this.updateSelection(9);
    } else if (view == this.hideWarningView) {
      this.hideSwapPanel();
    } else if(view == this.moveRightImage) {
      hostActivity.sendBroadcast(new Intent("ACTION_IMAGE_MOVE_RIGHT"));
    } else if(view == this.moveLeftImage) {
      hostActivity.sendBroadcast(new Intent("ACTION_IMAGE_MOVE_LEFT"));
    } else if(view == this.moveUpImage) {
      hostActivity.sendBroadcast(new Intent("ACTION_IMAGE_MOVE_UP"));
    } else if(view == this.moveDownImage) {
      hostActivity.sendBroadcast(new Intent("ACTION_IMAGE_MOVE_DOWN"));
    }
  }

  /**
   * Every button except the chosen one is deselected. For example, with the move panel open,
   * choosing 7 (zoom in) hides the panel, selects button 7 and clears button 9. Choosing 9 again
   * instead toggles the panel closed and deselects it.
   */
  public final void updateSelection(int selectedIndex) {
    for(int i = 0; i < this.buttons.size(); ++i) {
      if(i == selectedIndex) {
        if(selectedIndex == 9) {
          if(!this.buttons.get(i).isSelected()) {
            this.moveLayout.setVisibility(View.VISIBLE);
            this.buttons.get(selectedIndex).setSelected(true);
          } else {
            this.moveLayout.setVisibility(View.GONE);
            this.buttons.get(selectedIndex).setSelected(false);
          }
        } else if (selectedIndex == swapIndex) {
          swapImageView.setVisibility(View.VISIBLE);
          menuLayout.setVisibility(View.GONE);
        } else {
          // Any ordinary action closes the move panel so that only one sub-panel is visible at a
          // time.
          this.moveLayout.setVisibility(View.GONE);
          this.buttons.get(i).setSelected(true);
        }
      } else {
        this.buttons.get(i).setSelected(false);
      }
    }
  }

  @Override
  public int getLayoutRes() {
    return R.layout.layout_control_image;
  }

  @Override
  public void onDestroyView() {
    // The null check and the reset below ensure the receiver is unregistered only once;
    // unregistering a receiver that is not registered throws IllegalArgumentException.
    if (this.swapReceiver != null) {
      hostActivity.unregisterReceiver(this.swapReceiver);
      this.swapReceiver = null;
    }
    super.onDestroyView();
  }

  @Override
  public void readArguments() {
    
  }

  /**
   * A static entry point the receiver uses to reach hideSwapPanel on its enclosing fragment.
   */
  public static void onSwapAction(ImageControlFragment c) {
    c.hideSwapPanel();
  }

  /**
   * An inner, non-static class, so it keeps a reference to the fragment that created it and calls
   * back into that instance.
   */
  private class SwapReceiver extends BroadcastReceiver {
    public SwapReceiver() {
    }

    // Extra constructor taking an unused token
    public SwapReceiver(SwapReceiverToken token) {
      this();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
      // The receiver is only registered for ACTION_HIDE_SWAP, and this check ignores any other
      // action.
      if(intent.getAction().equals("ACTION_HIDE_SWAP")) {
        ImageControlFragment.onSwapAction(ImageControlFragment.this);
      }
    }
  }
}
