/*
 * Picture-in-picture editor screen. It loads paired container and mark images from assets and
 * builds an EraserView from the user's photo and the selected pair. It fits that view to the panel
 * and places the photo inside the rectangle covered by the mark's white pixels. That rectangle is
 * cached in SharedPreferences, or measured on a background task the first time. Thumbnail lists
 * apply the selected item to the foreground or background layer through FilterApplyTask. setPhoto
 * must be called before the view is created, and onCreateView has to load assets, find views,
 * measure the screen and install listeners before setupRecyclers builds the pip view.
 */
package app.blur.editor;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import app.drawable.ThumbnailStore;
import app.brush.view.EraserView;
import app.model2.BitmapHolder;
import frame.editor.adapters.StickerAdapter;
import photo.frame.pattern.ThumbnailAdapter;
import app.editor.overlay.feedback.ImagePicker;
import app.editor.overlay.feedback.ImageUtils;
import app.eraser.StickerInfo;
import app.drarotra.MatrixUtils;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

import photoinphoto.pipcamera.blurphoto.R;

public class PipFragment extends Fragment {

    /**
     * These two lists are paired by index with each other and with the adapter's positions. They
     * are read with the same selected index in addPipView and saveCoordinates.
     */
    private List<Bitmap> containerBitmaps = new ArrayList<>();
    private List<Bitmap> markBitmaps = new ArrayList<>();

    ConstraintLayout moduleBottomLayout, foregroundBottomLayout, backgroundBottomLayout, blurLayout;
    private LinearLayout foregroundTabButton, backgroundTabButton, blurToggleButton;
    private ImageButton backButton, saveButton, cameraButton, moduleButton;
    private SeekBar blurSeekBar;
    private RecyclerView moduleRecycler, foregroundRecycler, backgroundRecycler;
    RelativeLayout contentLayout;

    private EraserFragment2.EraserCallback listener;
    ImagePicker photoPicker;
    EraserView pipView;
    Bitmap photoBitmap, photoCopy,foregroundBitmap, backgroundBitmap;
    private TabLayout tabLayout;

    private int screenWidth, panelHeight;
    StickerAdapter moduleAdapter;
    String[] containerNames;
    /**
     * Records which picker button was pressed last: 0 for module, 1 for foreground, 2 for
     * background.
     */
    int selectedSlot = 0;
    boolean blurVisible = false;

    /**
     * slidePanelAt compares a target panel index with pivotIndex to choose the slide direction.
     */
    int pivotIndex = 0;
    int initialIndex = pivotIndex;

    private EraserView.EraserTouchListener touchListener;
    /**
     * Slide animations last this many milliseconds.
     */
    private long animDuration = 200;

    /**
     * Converts density-independent pixels to real pixels. For example, at a density of 3.0, 136 dp
     * becomes 408 px.
     */
    private float dpToPx(float dp) {
        return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dp,
                getResources().getDisplayMetrics()
        );
    }

    public PipFragment() {
    }

    /**
     * Builds one StickerInfo of kind 3 for each file under pip/container. A file that fails is
     * skipped. A failed listing returns whatever was built, which can be an empty list. It also
     * fills containerNames with the same listing.
     */
    private List<StickerInfo> listContainerItems(Context context) {
        List<StickerInfo> stickerInfos = new ArrayList<>();
        int i = -1;
        try {
            containerNames = context.getAssets().list("pip/container");
            if (containerNames != null && containerNames.length > 0) {
                for(i = 0; i < containerNames.length; ++i) {
                    try {
                        StickerInfo stickerInfo = new StickerInfo(-1, "pip/container/" + containerNames[i]);
                        stickerInfo.setKind(3);
                        stickerInfos.add(stickerInfo);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
        }
        return stickerInfos;
    }

    /**
     * Stores two bitmaps made from the same source. EraserView receives them as separate
     * arguments. This must run before onCreateView, because addPipView reads both.
     */
    public void setPhoto(Bitmap bitmap) {
        photoBitmap = Bitmap.createBitmap(bitmap);
        photoCopy = Bitmap.createBitmap(bitmap);
    }

    public void setListener(EraserFragment2.EraserCallback listener) {
        this.listener = listener;
    }

    @SuppressLint("ClickableViewAccessibility")
    void addPipView() {
        //Add Pip view to content Layout
        int selectedIndex = moduleAdapter.getSelectedPosition();
        // The same selected index picks both the container and the mark, so the two asset folders
        // must list their files in matching order.
        pipView = new EraserView(getContext(), photoCopy, photoBitmap, containerBitmaps.get(selectedIndex), markBitmaps.get(selectedIndex));
        contentLayout.addView(pipView);

        //Set Matrix fit with content panel
        Matrix matrix = MatrixUtils.createFitMatrix(containerBitmaps.get(selectedIndex), panelHeight, screenWidth);
        pipView.setMatrix(matrix);

        //Add eraser touch listener
        pipView.setOnTouchListener(touchListener);

        //Update coordinates
        fitPipToCoordinates(selectedIndex);

        // The layer bitmaps are kept here for FilterApplyTask to copy.
        backgroundBitmap = pipView.getBackgroundBitmap();
        foregroundBitmap = pipView.getForegroundBitmap();
    }

    /**
     * Applies the cover rectangle for slot index. A cached JSON array is applied right away on the
     * calling thread. If nothing is stored for "coor" plus index, CoordinateLoadTask measures it
     * in the background.
     */
    public void fitPipToCoordinates(int index) {
        final ProgressDialog[] progressDialog = new ProgressDialog[1];
        AsyncTask<Integer, Void, float[]> task = new CoordinateLoadTask(this, index, progressDialog);

        com.google.gson.Gson gson = new com.google.gson.Gson();
        SharedPreferences sharedPref = getActivity().getSharedPreferences("coordinate", Context.MODE_PRIVATE);
        String json = sharedPref.getString("coor" + index, "");

        if (json.equals("")) {
            task.execute(index);
        } else {
            float[] position = gson.fromJson(json, float[].class);
            pipView.setCoorOfRecthCover(position);
        }
    }

    /**
     * Sets up the module list and selects the first module, which builds the pip view. It then
     * turns each filter item into a thumbnail and installs the thumbnail list in both the
     * foreground and background recyclers.
     */
    private void setupRecyclers() {
        moduleAdapter = new StickerAdapter(listContainerItems(getContext()), getContext(), R.layout.item_pip);
        moduleAdapter.setBackgroundEnabled(false);
        moduleAdapter.setItemClickListener(new StrokeApplyListener(this));

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        moduleRecycler.setLayoutManager(manager);
        moduleRecycler.setAdapter(moduleAdapter);

        // This runs addPipView, so pipView exists before the thumbnail code below reads its
        // bitmaps.
        selectFirstModule();

        List<e.g.a.b.a_2> filters = e.g.a.a_2.i(getContext());

        e.g.a.b.a_2 normal = new e.g.a.b.a_2();
        normal.a("None");
        normal.a(new e.g.a.b.a.a_2(0));
        // The "None" item is inserted at position 0, so the first thumbnail in each list is the
        // unmodified entry.
        filters.add(0, normal);

        // The store is cleared first so sources from an earlier call do not pile up.
        ThumbnailStore.clear();
        if (filters != null && filters.size() > 0) {
            for (e.g.a.b.a_2 filter : new ArrayList<>(filters)) {
                BitmapHolder holder = new BitmapHolder();
                // The thumbnail source is the foreground bitmap unless tab position 2 is selected,
                // in which case it is the background bitmap.
                holder.bitmap = tabLayout.getSelectedTabPosition() == 1 || tabLayout.getSelectedTabPosition() != 2? pipView.getForegroundBitmap():pipView.getBackgroundBitmap();
                holder.imageLoader = filter;
                ThumbnailStore.addSource(holder);
            }



            List<BitmapHolder> list = ThumbnailStore.buildThumbnails(getContext());

            LinearLayoutManager manager1 = new LinearLayoutManager(getContext());
            manager1.setOrientation(LinearLayoutManager.HORIZONTAL);
            foregroundRecycler.setLayoutManager(manager1);

            FilterSelectHandler selectListener = new FilterSelectHandler(this);
            // One adapter is shared by the foreground and background recyclers, so both show the
            // same thumbnails.
            ThumbnailAdapter adapter = new ThumbnailAdapter(list, getContext(), selectListener);
            foregroundRecycler.setAdapter(adapter);
            foregroundRecycler.setItemAnimator(new DefaultItemAnimator());
            adapter.notifyDataSetChanged();

            LinearLayoutManager manager2 = new LinearLayoutManager(getContext());
            manager2.setOrientation(LinearLayoutManager.HORIZONTAL);
            backgroundRecycler.setLayoutManager(manager2);
            backgroundRecycler.setAdapter(adapter);
            backgroundRecycler.setItemAnimator(new DefaultItemAnimator());
        }
    }

    /**
     * The request code is the slot number (0, 1 or 2). onActivityResult sends every OK result
     * except code 999 to the image picker.
     */
    private void pickImage(int request) {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(intent, request);
    }

    /**
     * Loads every container and mark asset into the two lists, in listing order. Any exception
     * stops loading and leaves the lists with whatever was loaded so far.
     */
    private void loadAssetBitmaps() {
        try {
            String[] containers = getActivity().getAssets().list("pip/container");

            for (int k = 0; k < containers.length; k++) {
                String name = containers[k];
                Bitmap temp = ImageUtils.loadAssetBitmap(getContext(), "pip/container/" + name, -1);
                containerBitmaps.add(temp);
            }
            String[] marks = getActivity().getAssets().list("pip/mark");

            for (int k = 0; k < marks.length; k++) {
                String name = marks[k];
                Bitmap temp = ImageUtils.loadAssetBitmap(getContext(), "pip/mark/" + name, -1);
                markBitmaps.add(temp);
            }
        } catch (Exception e) {
        }
    }

    /**
     * If toIndex is below pivotIndex, the target panel slides out to the left; otherwise it slides
     * out to the right. Indices other than 0, 1 and 2 do nothing.
     */
    void slidePanelAt(int toIndex) {
        if (toIndex < pivotIndex) {
            // going backward
            switch (toIndex) {
                case 0:
                    slideOutToLeft(moduleBottomLayout);
                    break;
                case 1:
                    slideOutToLeft(foregroundBottomLayout);
                    break;
                case 2:
                    slideOutToLeft(backgroundBottomLayout);
                    break;
            }
        } else {
            switch (toIndex) {
                case 0:
                    slideOutToRight(moduleBottomLayout);
                    break;
                case 1:
                    slideOutToRight(foregroundBottomLayout);
                    break;
                case 2:
                    slideOutToRight(backgroundBottomLayout);
                    break;
            }

        }
    }

    public void onBackClicked() {
        listener.onCancel();
    }

    /**
     * Scans every pixel of the mark bitmap for index, column by column, and records the bounding
     * box of pure white pixels as [xMin, yMin, xMax, yMax]. It stores the box as JSON under "coor"
     * plus index.
     */
    void saveCoordinates(int index) {
        float[] coor = new float[4];
        float xMin = 0;
        float xMax = 0;
        float yMin = 100;
        float yMax = 11;
        boolean firstSet = true;
        Bitmap mark = markBitmaps.get(index);
        for (int i = 0; i < mark.getWidth(); i++) {
            for (int j = 0; j < mark.getHeight(); j++) {
                int color = mark.getPixel(i, j);
                int red = Color.red(color);
                int green = Color.green(color);
                int blue = Color.blue(color);

                // Only the RGB channels are checked, so alpha does not matter.
                if (red == 255 && green == 255 && blue == 255) {
                    // The first white pixel found sets all four bounds, so later comparisons start
                    // from a real pixel. Example: white pixels only at (3,5) and (7,2) give [3, 2,
                    // 7, 5].
                    if (firstSet) {
                        xMin = i;
                        xMax = i;
                        yMin = j;
                        yMax = j;
                        firstSet = false;
                    }

                    if (i < xMin) {
                        xMin = i;
                    } else if (i > xMax) {
                        xMax = i;
                    }

                    if (j < yMin) {
                        yMin = j;
                    } else if (j > yMax) {
                        yMax = j;
                    }
                }
            }
        }
        coor[0] = xMin;
        coor[1] = yMin;
        coor[2] = xMax;
        coor[3] = yMax;

        SharedPreferences sharedPref = pipView.getContext().getSharedPreferences("coordinate", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        com.google.gson.Gson gson = new com.google.gson.Gson();
        String json = gson.toJson(coor);

        editor.putString("coor" + index, json);
        // commit writes synchronously, which CoordinateLoadTask relies on when it reads the value
        // straight back.
        editor.commit();
    }

    /**
     * Snaps the view to x = 0 with no duration, then animates it to the right edge so each slide
     * starts from the same place.
     */
    private void slideOutToRight(View view) {
        view.animate().translationX(0).setDuration(0).start();
        view.animate().translationX(screenWidth).setDuration(animDuration).start();
    }

    private void setupListeners() {
        backButton.setOnClickListener(view -> {
            onBackClicked();
        });
        // Saving hands the pip view's composed bitmap to the callback.
        saveButton.setOnClickListener(view -> {
            listener.onApply(pipView.getBitmap());
        });
        moduleButton.setOnClickListener(view->{
            selectedSlot = 0;
            pickImage(0);
        });
        foregroundTabButton.setOnClickListener(view->{
            selectedSlot = 1;
            pickImage(1);
        });
        backgroundTabButton.setOnClickListener(view->{
            selectedSlot = 2;
            pickImage(2);

        });
        blurToggleButton.setOnClickListener(view->{
            toggleBlurPanel();
        });

        //Set up seekbarBlur listener
        blurSeekBar.setOnSeekBarChangeListener(new BlurSeekListener(this));

        photoPicker = new ImagePicker(getContext());
        photoPicker.setListener(new ImageLoadListener(this));
        // This listener has to exist before setupRecyclers runs, because addPipView attaches it to
        // the new pip view.
        touchListener = new HideFooterListener(this);
    }

    private void slideOutToLeft(View view) {
        view.animate().translationX(0).setDuration(0).start();
        view.animate().translationX(-screenWidth).setDuration(animDuration).start();
    }

    /**
     * Selecting position 0 first makes addPipView read the first container and mark pair.
     */
    private void selectFirstModule() {
        moduleAdapter.setSelectedPosition(0);
        addPipView();
    }

    /**
     * Starts the view one screen width to the left, then animates it back into place.
     */
    void slideInFromLeft(View view) {
        view.animate().translationX(-screenWidth).setDuration(0).start();
        view.animate().translationX(0).setDuration(animDuration).start();
    }

    private void setupTabs() {
        //Tablayout
        tabLayout.addOnTabSelectedListener(new TabSwitchListener(this));
    }

    void slideInFromRight(View view) {
        view.animate().translationX(screenWidth).setDuration(0).start();
        view.animate().translationX(0).setDuration(animDuration).start();
    }

    /**
     * Switches the blur panel between VISIBLE and GONE and keeps blurVisible in step.
     */
    private void toggleBlurPanel(){
        if (!blurVisible) {
            blurLayout.setVisibility(View.VISIBLE);
            blurVisible = true;
        }else {
            blurLayout.setVisibility(View.GONE);
            blurVisible = false;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // Code 999 carries a module position and a temp.png in the app's private files, and
            // the pip view is rebuilt from that image. A missing file is only logged.
            if (requestCode == 999) {
                try {
                    int selectedPosition = data.getIntExtra("position", 0);
                    moduleAdapter.setSelectedPosition(selectedPosition);
                    FileInputStream is = getActivity().openFileInput("temp.png");
                    Bitmap map = BitmapFactory.decodeStream(is);
                    photoBitmap = Bitmap.createBitmap(map);
                    photoCopy = Bitmap.createBitmap(map);
                    addPipView();

                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
                return;
            }
            // Results for the picker request codes all go to the image picker with 0 as its second
            // argument.
            photoPicker.handleResult(data, 0);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.pip_fragment, container, false);
        // Assets are loaded first because setupRecyclers indexes the container and mark lists.
        loadAssetBitmaps();

        //Set up Recycles
        moduleRecycler = view.findViewById(R.id.rcyPip_module);
        foregroundRecycler = view.findViewById(R.id.rcyPip_foreground);
        backgroundRecycler = view.findViewById(R.id.rcyPip_background);

        //Content panel
        contentLayout = view.findViewById(R.id.layoutContent);

        //Buttons
        saveButton = view.findViewById(R.id.btnSave_pip);
        backButton = view.findViewById(R.id.btnBack_pip);
        cameraButton = view.findViewById(R.id.camera_foreground);
        blurToggleButton = view.findViewById(R.id.blur_foreground);
        moduleButton = view.findViewById(R.id.imvChose_module);
        foregroundTabButton = view.findViewById(R.id.imvChose_foreground);
        backgroundTabButton = view.findViewById(R.id.imvChose_background);

        //Bottom panels
        moduleBottomLayout = view.findViewById(R.id.bottom_module);
        foregroundBottomLayout = view.findViewById(R.id.bottom_foreground);
        backgroundBottomLayout = view.findViewById(R.id.bottom_background);
        blurLayout = view.findViewById(R.id.layoutBlur);

        //Tabs and seekbar
        tabLayout = view.findViewById(R.id.tablayout_pip);
        blurSeekBar = view.findViewById(R.id.seekbarBlur_pip);
        // The blur bar starts at 50 before its listener is attached in setupListeners.
        blurSeekBar.setProgress(50);

        //Set up listener
        setupTabs();

        //Get main height
        panelHeight = (int) (getActivity().getResources().getDisplayMetrics().heightPixels - dpToPx(136));
        screenWidth = getActivity().getResources().getDisplayMetrics().widthPixels;

        setupListeners();
        setupRecyclers();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the pip view's bitmaps when the fragment is destroyed.
        pipView.recycleBitmaps();
    }

    /**
     * Runs the chosen item on a copy of the layer for the current tab in the background. The
     * result is set back on the pip view on the UI thread.
     */
    class FilterApplyTask extends AsyncTask<e.g.a.b.a_2, Void, Bitmap> {
        private ProgressDialog progressDialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(getContext());
            progressDialog.setMessage("Loading");
            progressDialog.show();
        }

        @Override
        protected Bitmap doInBackground(e.g.a.b.a_2... filters) {
            Bitmap tempBitmap = null;
            if (tabLayout.getSelectedTabPosition() == 1) {
                // The copy is mutable ARGB_8888, so the stored layer bitmap itself is not passed
                // in.
                tempBitmap = foregroundBitmap.copy(Bitmap.Config.ARGB_8888, true);
            } else if (tabLayout.getSelectedTabPosition() == 2){
                tempBitmap = backgroundBitmap.copy(Bitmap.Config.ARGB_8888, true);
            }
            return filters[0].a(tempBitmap);

        }

        @Override
        protected void onPostExecute(Bitmap filteredBitmap) {
            super.onPostExecute(filteredBitmap);
            // The tab is checked again here, so the result goes to whichever layer tab is selected
            // when the task finishes.
            if (tabLayout.getSelectedTabPosition()==1) {
                pipView.setForeground(filteredBitmap);
            }else if (tabLayout.getSelectedTabPosition()==2){
                pipView.setBackground(filteredBitmap);
            }
            progressDialog.dismiss();
        }
    }
}
