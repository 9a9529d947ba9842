/*
 * Adds a fixed second stage after BaseActivity.onCreate has found contentFrame: onPreCreate, then
 * inflation of getLayoutId into that frame, then initContent, then afterCreate.
 */
package app.base;

import android.os.Bundle;

/**
 * Base activity with main content
 */
public abstract class ContentActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onPreCreate();
        inflateContent();
        initContent();
        afterCreate();
    }

    public final void inflateContent() {
        getLayoutInflater().inflate(getLayoutId(), contentFrame);
    }

    public abstract void initContent();

    public void onPreCreate() {
        //OVERRIDE IN SUBS
    }

    public abstract void afterCreate();

    public abstract int getLayoutId();
}
