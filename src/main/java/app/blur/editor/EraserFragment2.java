/*
 * Lets the user draw a free-form crop over a mask bitmap with FreeCropView, refine it in
 * CutActivity, and return the result through EraserCallback. The host must call setMaskBitmap
 * before the view is created. onCreateView scales that bitmap to fit between header and footer,
 * centers the crop view with margins, and wires the buttons and the count seek bar. Once a crop is
 * finished, the eraser button can write the cropped bitmap to a private temp file and start
 * CutActivity. onActivityResult reads that file back into the crop view. Apply renders the crop,
 * or cancels when it isn't ready.
 */
package app.blur.editor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.AppCompatSeekBar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.evrabex.photo.main.cut.CutActivity;

import app.drarotra.BitmapUtils;
import app.drarotra.FreeCropView;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.ArrayList;

import photoinphoto.pipcamera.blurphoto.R;

public class EraserFragment2 extends Fragment implements View.OnClickListener, FreeCropView.CropListener {

    public LinearLayout drawContainer;
    public EraserCallback callback;
    public final int unsetValue = -1;
    public FreeCropView drawView;

    public View rootView;
    public LinearLayout.LayoutParams layoutParams;
    public LinearLayout footerLayout;
    public LinearLayout supportFooter;
    public AppCompatSeekBar seekBar;
    public TextView countText;
    /**
     * Pairs the CutActivity launch in onClick with the check in onActivityResult.
     */
    public final int requestCode = 2312;
    public Bitmap maskBitmap;

    public EraserFragment2() {
    }

    public static EraserFragment2 newInstance() {
        EraserFragment2 fragment = new EraserFragment2();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    public static TextView getCountText(EraserFragment2 eraserFragment) {
        return eraserFragment.countText;
    }

    public static FreeCropView getDrawView(EraserFragment2 eraserFragment) {
        return eraserFragment.drawView;
    }

    public void setMaskBitmap(Bitmap mask) {
        maskBitmap = mask;
    }

    public void setCallback(EraserCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onCropApplied() {
        // The footer, hidden in onCreateView and again by reset, reappears here along with the
        // eraser button once the crop view reports a finished crop.
        rootView.findViewById(R.id.btnEraser).setVisibility(View.VISIBLE);
        footerLayout.setVisibility(View.VISIBLE);
    }

    public void notifyCancel() {
        callback.onCancel();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result for this request code with a non-null intent is handled; the
        // image is read from the file, not from the intent.
        if (requestCode == this.requestCode && resultCode == Activity.RESULT_OK && data != null) {
            if (drawView != null) {
                Bitmap orgImage = null;
                try {
                    // the cut screen writes its result back to the same temp file
                    orgImage = BitmapFactory.decodeStream(getActivity().openFileInput("temp.png"));
                    drawView.setCroppedBitmap(orgImage);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_apply_action:
                if (drawView != null) {
                    // When the crop isn't ready, apply acts as cancel; when it is ready, the
                    // callback is called without a null check, so it must have been set.
                    if (drawView.isReadyOnGo()) {
                        Bitmap result = drawView.renderToBitmap();
                        callback.onApply(result);
                    } else if(callback != null){
                        callback.onCancel();
                    }
                }
                break;
            case R.id.button_cancel_action:
                if (callback != null) {
                    callback.onCancel();
                }
                break;
            case R.id.btnEraser:
                if (drawView != null) {
                    Bitmap orgImage = drawView.getCroppedBitmap();

                    // The crop path, the view's point list and its left and top bounds are sent as
                    // extras along with the image file.
                    ArrayList<Point> listPoint = (ArrayList<Point>) drawView.getPointsList();
                    // hand the cropped image to CutActivity through a private temp file
                    try {
                        FileOutputStream out = getActivity().openFileOutput("temp.png", Context.MODE_PRIVATE);
                        orgImage.compress(Bitmap.CompressFormat.PNG, 100, out);
                        out.flush();
                        out.close();
                    } catch (Exception e) {
                    }

                    Intent intent = new Intent(getActivity(), CutActivity.class);
                    intent.putParcelableArrayListExtra("crop_path", listPoint);
                    intent.putExtra("from", 999);
                    intent.putParcelableArrayListExtra("points", drawView.getListPoint());
                    intent.putExtra("boundLeft", drawView.getBoundLeft());
                    intent.putExtra("boundTop", drawView.getBoundTop());
                    // Started from the fragment, so the result is delivered to this fragment's
                    // onActivityResult.
                    startActivityForResult(intent, this.requestCode);
                }
                break;
            case R.id.btnReset:
                if (drawView != null) {
                    // Reset clears the drawn crop and hides the footer until the next
                    // onCropApplied.
                    drawView.clear();

                    View footer = rootView.findViewById(R.id.footer);
                    footer.setVisibility(View.INVISIBLE);
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The instance is kept across configuration changes, so fields such as maskBitmap outlive
        // a rebuilt view.
        setRetainInstance(true);

        rootView = inflater.inflate(R.layout.fragment_motion, container, false);
        rootView.findViewById(R.id.button_apply_action).setOnClickListener(this);
        rootView.findViewById(R.id.button_cancel_action).setOnClickListener(this);
        rootView.findViewById(R.id.btnReset).setOnClickListener(this);
        rootView.findViewById(R.id.btnEraser).setOnClickListener(this);

        drawContainer = (LinearLayout) rootView.findViewById(R.id.linear);
        FrameLayout header = (FrameLayout) rootView.findViewById(R.id.apply_header);
        footerLayout = (LinearLayout) rootView.findViewById(R.id.footer);
        supportFooter = (LinearLayout) rootView.findViewById(R.id.supportFooter);

        seekBar = (AppCompatSeekBar) rootView.findViewById(R.id.seekBar);
        countText = (TextView) rootView.findViewById(R.id.tvCount);

        seekBar.setOnSeekBarChangeListener(seekListener);
        // The container's context is cast to Activity to read the display size.
        Activity activity = (Activity) container.getContext();

        Toast.makeText(activity, getResources().getString(R.string.toast_draw), Toast.LENGTH_SHORT).show();

        int _screenWidth = activity.getWindowManager().getDefaultDisplay().getWidth();
        int _screenHeight = activity.getWindowManager().getDefaultDisplay().getHeight();

        // Twice the header height, reserved for the header and the footer.
        int w1 = (int) getResources().getDimension(R.dimen.header_height) * 2;

        // fit the image between header and footer and center it
        maskBitmap = BitmapUtils.scaleToFit(maskBitmap, _screenWidth, _screenHeight - w1);
        // Example: on a 1080x1920 screen with a header of 100, w1 is 200; a bitmap scaled to
        // 1080x810 gives hOffset (1920 - 200 - 810) / 2 = 455, a side margin of 0, and top and
        // bottom margins of 455 + 100 = 555.
        int hOffset = (_screenHeight - w1 - maskBitmap.getHeight()) / 2;
        int margin = (_screenWidth - maskBitmap.getWidth()) / 2;

        drawView = new FreeCropView(getContext(), maskBitmap, this);
        layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        layoutParams.setMargins(margin, hOffset + w1 / 2, margin, hOffset + w1 / 2);
        drawContainer.addView(drawView, layoutParams);
        // The crop view is added first and the header is then brought in front of it.
        header.bringToFront();
        footerLayout.setVisibility(View.INVISIBLE);
        // Moving from the initial 0 to 5 triggers CountSeekListener, which sets the crop view's
        // image count to 5.
        seekBar.setProgress(5);
        countText.setText(String.valueOf(5));

        return rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // After detach, drawView and callback are null; each click path checks drawView first, and
        // cancel checks callback.
        this.callback = null;
        this.drawView = null;
        this.rootView = null;
    }

    /**
     * onApply receives the bitmap rendered by the crop view; onCancel is sent on cancel, on apply
     * with no ready crop, or from notifyCancel.
     */
    public interface EraserCallback {
        void onApply(Bitmap newBitmap);

        void onCancel();
    }

    /**
     * Built when the fragment is constructed, so it already exists when onCreateView attaches it;
     * it reads countText and drawView only when the progress changes.
     */
    public SeekBar.OnSeekBarChangeListener seekListener = new CountSeekListener(EraserFragment2.this);
}
