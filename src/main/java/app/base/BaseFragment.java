/*
 * Fixes the fragment setup order for subclasses. readArguments runs in onCreate once hostActivity
 * is captured, and the getLayoutRes layout is inflated without attaching it to the container.
 * initViews then runs before loadData, so loadData can rely on the views bound in initViews.
 */
package app.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base fragment
 */
public abstract class BaseFragment extends Fragment {

    public Context hostActivity;

    public abstract int getLayoutRes();

    public abstract void readArguments();

    public abstract void initViews(View view);

    public abstract void loadData();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hostActivity = getActivity();
        readArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutRes(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        initViews(view);
        loadData();
    }
}
