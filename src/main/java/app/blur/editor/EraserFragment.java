/*
 * Builds the cut tool panel: size and hardness seek bars, undo and redo buttons, and eraser,
 * redraw and zoom mode buttons. It receives undo/redo availability and slider updates from the
 * canvas through UndoStateListener and BrushListener. It drives the canvas through an
 * EraserListener that must be set with setListener before the view is created. Mode buttons are
 * exclusive: each select method first clears all three, and only zoom turns the canvas off.
 */
package app.blur.editor;

import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import app.cut.BrushListener;
import app.cut.UndoClickListener;
import app.cut.UndoStateListener;

import photoinphoto.pipcamera.blurphoto.R;

public class EraserFragment extends Fragment implements UndoStateListener, BrushListener {

    /**
     * Initial size and hardness, read from the arguments in onCreate and used to seed the bars and
     * counters.
     */
    public int size;
    public int hardness;
    public TextView sizeCount, hardnessCount;
    public SeekBar sizeBar;
    public SeekBar hardnessBar;
    public Context context;
    public View rootView;
    public boolean enabled = false;
    public ImageView undoButton;
    public ImageView redoButton;
    public LinearLayout eraserLayout;
    public LinearLayout redrawLayout;
    public LinearLayout zoomLayout;
    public ImageButton eraserButton;
    public ImageButton redrawButton;
    public ImageButton zoomButton;
    public UndoClickListener callback;
    public EraserListener listener;

    /**
     * Packs size and hardness into the arguments, so they are restored when the system recreates
     * the fragment.
     */
    public static EraserFragment newInstance(int size, int hardness) {
        EraserFragment fragment = new EraserFragment();
        Bundle args = new Bundle();
        args.putInt("size", size);
        args.putInt("hardness", hardness);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * getThumb only exists from API 16 (Jelly Bean), so older devices get a tinted track but an
     * untinted thumb.
     */
    public final void tintSeekBar(SeekBar seekBar) {
        int tintColor = getResources().getColor(R.color.button_tint);
        seekBar.getProgressDrawable().setColorFilter(tintColor, PorterDuff.Mode.SRC_ATOP);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            seekBar.getThumb().setColorFilter(tintColor, PorterDuff.Mode.SRC_ATOP);
        }
    }

    public void setCallback(UndoClickListener listener) {
        this.callback = listener;
    }

    /**
     * Registers this fragment straight away, so undo/redo availability reaches the buttons even if
     * the canvas reports it before the view exists.
     */
    public void setListener(EraserListener listener) {
        this.listener = listener;
        this.listener.setUndoStateListener(this);
    }

    /**
     * The canvas may call this before onCreateView has found the buttons, hence the null checks
     * here and in the next callbacks.
     */
    @Override
    public void onUndoEnabledChanged(boolean enabled) {
        if (undoButton != null)
            undoButton.setEnabled(enabled);
    }

    @Override
    public void onRedoEnabledChanged(boolean enabled) {
        if (redoButton != null) {
            redoButton.setEnabled(enabled);
        }
    }

    /**
     * Incoming progress goes to the hardness bar.
     */
    @Override
    public void onProgressChanged(int progress) {
        if (hardnessBar != null)
            hardnessBar.setProgress(progress);
    }

    @Override
    public void onStartTracking() {
        if (zoomButton != null)
            zoomButton.setImageResource(R.drawable.ic_zoom_in);
    }

    /**
     * The value passed in becomes the size bar's progress.
     */
    @Override
    public void onStopTracking(int zoom) {
        if (sizeBar != null)
            sizeBar.setProgress(zoom);
    }

    public void selectEraser() {
        deselectAll();
        eraserButton.setSelected(true);
    }

    public final void attachSeekListeners() {
        sizeBar.setOnSeekBarChangeListener(new SizeSeekBarListener(this));
        hardnessBar.setOnSeekBarChangeListener(new ValueSeekBarListener(this));
    }

    public void selectRedraw() {
        deselectAll();
        redrawButton.setSelected(true);
    }

    /**
     * Always re-enables the canvas, so eraser and redraw leave it on and only selectZoom turns it
     * back off afterwards.
     */
    public void deselectAll() {
        redrawButton.setSelected(false);
        eraserButton.setSelected(false);
        zoomButton.setSelected(false);
        listener.setCanvasEnabled(true);
    }

    /**
     * Zoom mode turns drawing off and greys out undo and redo. They stay disabled until the canvas
     * reports new state through the callbacks above.
     */
    public void selectZoom() {
        deselectAll();
        zoomButton.setSelected(true);
        listener.setCanvasEnabled(false);
        onUndoEnabledChanged(false);
        onRedoEnabledChanged(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            size = getArguments().getInt("size");
            hardness = getArguments().getInt("hardness");
        }
    }

    /**
     * Finds all views, seeds the bars and counters from size and hardness, selects eraser mode and
     * wires every click and seek listener.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.cut_eraser_fragment, container, false);

        context = getContext();
        hardnessCount = rootView.findViewById(R.id.tvHardnessCount);
        sizeCount = rootView.findViewById(R.id.tvSizeCount);

        sizeBar = rootView.findViewById(R.id.seekbar_size_cut);
        hardnessBar = rootView.findViewById(R.id.seekbar_hardness_cut);

        tintSeekBar(sizeBar);
        tintSeekBar(hardnessBar);

        // Progress is set before attachSeekListeners runs at the end, so these initial values do
        // not reach the seek listeners.
        sizeBar.setProgress(size);
        hardnessBar.setProgress(hardness);
        sizeCount.setText(String.valueOf(size));
        hardnessCount.setText(String.valueOf(hardness));

        undoButton = rootView.findViewById(R.id.btn_eraser_undo_cut);
        redoButton = rootView.findViewById(R.id.btn_eraser_redo_cut);

        eraserLayout = rootView.findViewById(R.id.layout_eraser);
        redrawLayout = rootView.findViewById(R.id.layout_redraw);
        zoomLayout = rootView.findViewById(R.id.layout_zoom);

        zoomButton = (ImageButton) rootView.findViewById(R.id.btn_zoom_cut);
        eraserButton = (ImageButton) rootView.findViewById(R.id.btn_eraser_cut);
        redrawButton = (ImageButton) rootView.findViewById(R.id.btn_redraw_cut);

        // Goes through deselectAll, which calls listener.setCanvasEnabled, so setListener must
        // have been called before this view is built.
        selectEraser();

        // Both start disabled until the canvas reports that something can be undone or redone.
        undoButton.setEnabled(false);
        redoButton.setEnabled(false);

        // Undo gets a ConfirmClickListener and redo a CancelClickListener, each built with this
        // fragment.
        undoButton.setOnClickListener(new ConfirmClickListener(this));
        redoButton.setOnClickListener(new CancelClickListener(this));
        if (listener != null) {
            listener.setUndoStateListener(this);
        }

        // Each mode has two targets, its surrounding layout and its button, and each gets its own
        // listener.
        eraserLayout.setOnClickListener(new CloseClickListener2(this));
        redrawLayout.setOnClickListener(new ApplyClickListener(this));
        eraserButton.setOnClickListener(new CloseButtonClickListener(this));
        redrawButton.setOnClickListener(new ApplyButtonClickListener(this));

        zoomLayout.setOnClickListener(new ResetClickListener(this));
        zoomButton.setOnClickListener(new ResetButtonClickListener(this));
        attachSeekListeners();

        return rootView;
    }

    /**
     * Implemented by the canvas side. It receives this fragment as its UndoStateListener and gets
     * mode, canvas enable, size and hardness events.
     */
    public interface EraserListener {
        void setUndoStateListener(UndoStateListener listener);

        void setCanvasEnabled(boolean state);

        void onHardnessChanged(int value);

        void onHardnessChangeStopped();

        void onSizeChanged(int value);

        void onSizeChangeStopped();

        void onEraserSelected();

        void onRedrawSelected();
    }
}
