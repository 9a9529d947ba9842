/*
 * Hosts a crop screen: the fragment inflates a layout with eleven mode buttons plus apply, OK and
 * cancel buttons, and builds a fresh CropView from the stored bitmap each time it starts. Mode
 * buttons pass their index 0 to 10 both to the crop view and to the highlight routine. Apply and
 * OK report the crop view's four edge positions through CropListener.onApply, and cancel calls
 * onCancel. setBitmap and setListener must be called before the fragment starts, because onStart
 * reads the bitmap and the apply and cancel paths call the listener without a null check.
 */
package app.crop.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import photoinphoto.pipcamera.blurphoto.R;

public class CropFragment extends Fragment {
    public CropView cropView;
    public Bitmap sourceBitmap;
    public CropListener listener;
    /**
     * selectedTag and pendingTag are reset to null on every start, so the CropView constructor
     * always receives a null tag.
     */
    public String selectedTag;
    public String pendingTag;
    public Context context;
    public Activity activity;
    /**
     * Stays false until onStart has built the crop view; applyCrop and cancelCrop check it so the
     * listener never receives edge positions before a crop view exists.
     */
    public boolean ready = false;
    /**
     * Holds the eleven mode buttons in the same order as the indices that myClickHandler computes;
     * onStart rebuilds it on every start.
     */
    public Button[] buttons;
    /**
     * One listener instance is shared by all fourteen buttons and forwards every click to
     * myClickHandler.
     */
    public View.OnClickListener clickListener = new ButtonClickListener();

    class ButtonClickListener implements View.OnClickListener {
        public ButtonClickListener() {
        }

        @Override
        public void onClick(View v) {
            myClickHandler(v);
        }
    }

    public interface CropListener {
        void onApply(int i, int i2, int i3, int i4);

        void onCancel();
    }

    public void setListener(CropListener listener) {
        this.listener = listener;
    }

    /**
     * Works in two passes: it first resolves mode buttons to an index, and only if no mode button
     * matched does it check the action buttons; any other view id does nothing.
     */
    public void myClickHandler(View view) {
        int number = -1;

        // Each mode button id maps to its position minus one, so button1 gives 0 and button11
        // gives 10; -1 means the view was not a mode button.
        switch (view.getId()) {
            case R.id.button1:
                number = 0;
                break;

            case R.id.button2:
                number = 1;
                break;

            case R.id.button3:
                number = 2;
                break;

            case R.id.button4:
                number = 3;
                break;

            case R.id.button5:
                number = 4;
                break;

            case R.id.button6:
                number = 5;
                break;

            case R.id.button7:
                number = 6;
                break;

            case R.id.button8:
                number = 7;
                break;

            case R.id.button9:
                number = 8;
                break;

            case R.id.button10:
                number = 9;
                break;

            case R.id.button11:
                number = 10;
                break;

            default:
                break;
        }

        // One of the eleven crop mode buttons was pressed
        if (number != -1) {
            cropView.setMode(number);
            highlightButton(number);
            return;
        }

        // The apply action button and the OK button share one path, and both report the current
        // crop edges.
        switch (view.getId()) {
            case R.id.button_apply_action:
            case R.id.button_ok:
                applyCrop();
                return;

            case R.id.button_cancel_action:
                cancelCrop();
                return;

        }

    }

    /**
     * Resets all eleven buttons to the plain border and half-black text, then marks only the given
     * one as selected; index must be 0 to 10 or the array access throws.
     */
    public void highlightButton(int index) {
        for (int i = 0; i < buttons.length; i++) {
            buttons[i].setBackgroundResource(R.drawable.crop_border);
            buttons[i].setTextColor(ContextCompat.getColor(getActivity(), R.color.black_50));
        }

        buttons[index].setBackgroundResource(R.drawable.crop_border_selected);
        buttons[index].setTextColor(ContextCompat.getColor(getActivity(), R.color.white_fa));
    }

    public final void cancelCrop() {
        if (ready) {
            this.listener.onCancel();
        }

    }

    public final void applyCrop() {
        if (ready) {
            // Passes the edges in left, top, right, bottom order, which matches the onApply
            // parameters i, i2, i3, i4.
            this.listener.onApply(this.cropView.getLeftPos(), this.cropView.getTopPos(), this.cropView.getRightPos(), this.cropView.getBottomPos());
        }

    }

    /**
     * Unlike cancelCrop, this does not check ready, so the listener must already be set.
     */
    public void resetCrop() {
        this.listener.onCancel();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The retained instance keeps sourceBitmap, listener and cropView across configuration
        // changes, which is why onStart has to detach an old crop view.
        this.setRetainInstance(true);
        View rootView = inflater.inflate(R.layout.fragment_crop, container, false);
        final HorizontalScrollView horizontalScrollView = (HorizontalScrollView)rootView.findViewById(R.id.horizontalScrollView);
        final LinearLayout footer_fragment_crop = (LinearLayout)rootView.findViewById(R.id.ll_fragment_crop_footer);

        // After 500 ms, once layout has measured the footer, the scroll strip is centred only if
        // the footer is exactly as wide as the screen; the layout params are reapplied in either
        // case.
        horizontalScrollView.postDelayed(new Runnable() {
            @Override
            public void run() {
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams)horizontalScrollView.getLayoutParams();
                if (footer_fragment_crop.getWidth() == horizontalScrollView.getResources().getDisplayMetrics().widthPixels) {
                    layoutParams.gravity = Gravity.CENTER;
                }

                horizontalScrollView.setLayoutParams(layoutParams);
            }
        }, 500L);


        // After 1500 ms the strip scrolls to half its own width; for example, a strip 1080 px wide
        // scrolls to x = 540.
        horizontalScrollView.postDelayed(new Runnable() {
            @Override
            public void run() {
                horizontalScrollView.scrollTo(horizontalScrollView.getWidth() / 2, 0);
            }
        }, 1500L);

        return rootView;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // context and activity both hold the same host activity; context is later used to
        // construct the CropView.
        this.context = getActivity();
        this.activity = getActivity();
    }

    public void setBitmap(Bitmap bitmap) {
        this.sourceBitmap = bitmap;
    }

    @Override
    public void onStart() {
        super.onStart();
        this.selectedTag = null;
        this.pendingTag = null;
        ready = true;

        // A previous crop view may still sit in its old parent after a restart, and removing it
        // stops two crop views from stacking in the container.
        if (this.cropView != null && this.cropView.getParent() != null) {
            ((ViewGroup) this.cropView.getParent()).removeView(this.cropView);
        }

        // The view receives the full display width and height as bounds, together with the bitmap
        // set by setBitmap.
        this.cropView = new CropView(this.context, selectedTag, getResources().getDisplayMetrics().widthPixels, getResources().getDisplayMetrics().heightPixels, this.sourceBitmap, 1);

        final RelativeLayout cropViewContainer;
        // getView is non-null here only because onCreateView has already returned the inflated
        // layout.
        cropViewContainer = (RelativeLayout) getView().findViewById(R.id.crop_view_container);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        params.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);

        cropViewContainer.addView(cropView, params);

        // Array order must match the index mapping in myClickHandler, because highlightButton and
        // setMode both use that index.
        buttons = new Button[11];
        buttons[0] = (Button) getView().findViewById(R.id.button1);
        buttons[1] = (Button) getView().findViewById(R.id.button2);
        buttons[2] = (Button) getView().findViewById(R.id.button3);
        buttons[3] = (Button) getView().findViewById(R.id.button4);
        buttons[4] = (Button) getView().findViewById(R.id.button5);
        buttons[5] = (Button) getView().findViewById(R.id.button6);
        buttons[6] = (Button) getView().findViewById(R.id.button7);
        buttons[7] = (Button) getView().findViewById(R.id.button8);
        buttons[8] = (Button) getView().findViewById(R.id.button9);
        buttons[9] = (Button) getView().findViewById(R.id.button10);
        buttons[10] = (Button) getView().findViewById(R.id.button11);


        for (Button b : buttons) {
            b.setOnClickListener(clickListener);
        }

        ((Button) getView().findViewById(R.id.button_ok)).setOnClickListener(clickListener);
        getView().findViewById(R.id.button_apply_action).setOnClickListener(clickListener);
        getView().findViewById(R.id.button_cancel_action).setOnClickListener(clickListener);

        // Every start begins in mode 0, with the first button highlighted, and discards any
        // earlier selection.
        highlightButton(0);
        cropView.setMode(0);
    }
}
