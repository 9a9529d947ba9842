/*
 * A panel of three buttons that sets text alignment. initViews shrinks the root layout to the
 * small padding height, finds the three buttons and their icons, and makes the fragment their
 * click listener. onClick turns the tapped button into an Alignment value and passes it to
 * updateAlignment. updateAlignment shows the selected icon on the chosen side, resets the other
 * two, and broadcasts an action string through hostActivity so listeners elsewhere apply the
 * alignment.
 */
package app.editor.panel;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import app.base.BaseFragment;
import app.config.ScreenSize;

import photoinphoto.pipcamera.blurphoto.R;

public class AlignmentFragment extends BaseFragment
    implements View.OnClickListener {
  public View leftButton;
  public View centerButton;
  public View rightButton;
  public ImageView leftImage;
  public ImageView centerImage;
  public ImageView rightImage;

  //constructor
  public AlignmentFragment() {
    //Class constructor
  }

  public static AlignmentFragment newInstance() {
    return new AlignmentFragment();
  }

  @Override
  public void initViews(View rootView) {
    // Setting the height changes the existing LayoutParams object in place, which does not
    // re-measure the view by itself, so the next line requests a layout pass.
    rootView.findViewById(R.id.layout).getLayoutParams().height = ScreenSize.getPaddingSmall();
    rootView.findViewById(R.id.layout).requestLayout();
    this.leftButton = rootView.findViewById(R.id.btn_left);
    this.centerButton = rootView.findViewById(R.id.btn_center);
    this.rightButton = rootView.findViewById(R.id.btn_right);
    this.leftImage = (ImageView)rootView.findViewById(R.id.img_left);
    this.centerImage = (ImageView)rootView.findViewById(R.id.img_center);
    this.rightImage = (ImageView)rootView.findViewById(R.id.img_right);
    this.rightButton.setOnClickListener(this);
    this.leftButton.setOnClickListener(this);
    this.centerButton.setOnClickListener(this);
  }

  @Override
  public void loadData() {
    
  }

  @Override
  public void onClick(View view) {
    // Views are matched by identity against the stored buttons, so the order of these checks does
    // not matter.
    Alignment ali;
    if(view == this.leftButton) {
      ali = Alignment.LEFT;
    } else if(view == this.centerButton) {
      ali = Alignment.CENTER;
    } else if(view == this.rightButton) {
      ali = Alignment.RIGHT;
    } else {
      // A click from any other view leaves the icons unchanged and sends no broadcast.
      return;
    }
    this.updateAlignment(ali);
  }
  
  /**
   * Every case resets all three icons, so exactly one shows its selected drawable afterwards; each
   * call also broadcasts, even when the alignment is already the current one.
   */
  public final void updateAlignment(Alignment alignment) {
    switch (alignment) {
      case LEFT:
        this.leftImage.setImageResource(R.drawable.ic_paragraph_left_sel);
        this.centerImage.setImageResource(R.drawable.ic_paragraph_center);
        this.rightImage.setImageResource(R.drawable.ic_paragraph_right);
        hostActivity.sendBroadcast(new Intent("ACTION_TEXT_LEFT"));
        return;
      case CENTER:
        this.leftImage.setImageResource(R.drawable.ic_paragraph_left);
        this.centerImage.setImageResource(R.drawable.ic_paragraph_center_sel);
        this.rightImage.setImageResource(R.drawable.ic_paragraph_right);
        hostActivity.sendBroadcast(new Intent("ACTION_TEXT_CENTER"));
        return;
      case RIGHT:
        this.leftImage.setImageResource(R.drawable.ic_paragraph_left);
        this.centerImage.setImageResource(R.drawable.ic_paragraph_center);
        this.rightImage.setImageResource(R.drawable.ic_paragraph_right_sel);
        hostActivity.sendBroadcast(new Intent("ACTION_TEXT_RIGHT"));
        return;
      default:
        return;
    }
  }

  @Override
  public int getLayoutRes() {
    return R.layout.fragment_paragraph;
  }

  @Override
  public void readArguments() {
    
  }
  
  /**
   * AlignmentSwitchMap keys its case numbers on the ordinals of these constants, so reordering
   * them changes which array slot each one uses.
   */
  enum Alignment {
    LEFT, 
    CENTER, 
    RIGHT;

    Alignment() {
      //Enum constructor
    }
  }
}
