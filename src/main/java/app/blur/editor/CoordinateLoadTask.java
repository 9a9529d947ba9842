/*
 * Background task that measures the mark bitmap's bounding rectangle for one slot, saves it, and
 * reads it back as a float array. It then applies the array to the fragment's pip view. A progress
 * dialog shows for the whole run.
 */
package app.blur.editor;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

public class CoordinateLoadTask extends AsyncTask<Integer, Void, float[]> {
    private final PipFragment fragment;
    private final int index;
    /**
     * This is a one-slot array so the dialog created here can be filled into a slot the caller
     * allocated.
     */
    private final ProgressDialog[] progressDialog;
    private Context appContext;

    public CoordinateLoadTask(PipFragment fragment, int index, ProgressDialog[] progressDialog) {
        this.fragment = fragment;
        this.index = index;
        this.progressDialog = progressDialog;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // The application context is captured on the UI thread because doInBackground uses it
        // later.
        appContext = fragment.getContext().getApplicationContext();
        progressDialog[0] = new ProgressDialog(fragment.getContext());
        progressDialog[0].setMessage("Loading");
        progressDialog[0].show();
    }

    @Override
    protected float[] doInBackground(Integer... params) {
        // saveCoordinates writes with commit, so the value is already stored when the read below
        // runs.
        fragment.saveCoordinates(params[0]);
        com.google.gson.Gson gson = new com.google.gson.Gson();
        SharedPreferences sharedPref = appContext.getSharedPreferences("coordinate", Context.MODE_PRIVATE);
        // The key is "coor" plus the index given to the constructor. In fitPipToCoordinates this
        // is the same value passed as params[0].
        String json = sharedPref.getString("coor" + index, "");
        return gson.fromJson(json, float[].class);
    }

    @Override
    protected void onPostExecute(float[] position) {
        super.onPostExecute(position);
        // The fragment may have been detached while the task ran, so the view is touched only if
        // it is still added and has a view.
        if (fragment.isAdded() && fragment.getView() != null) {
            fragment.pipView.setCoorOfRecthCover(position);
        }
        // The dialog is dismissed whether or not the coordinates were applied.
        progressDialog[0].dismiss();
    }
}
