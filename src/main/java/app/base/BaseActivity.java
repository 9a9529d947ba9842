/*
 * Provides the shared skeleton for the app's screens. onCreate registers a connectivity receiver,
 * lets the subclass prepare in setupViews, installs one of three base layouts chosen by
 * getLayoutMode, then looks up the content frame and progress bar. The toolbar is set up only for
 * modes whose layout has one. The receiver registered in onCreate is unregistered in onDestroy, so
 * the two calls must stay paired. NetworkReceiver reports connectivity changes back through
 * onNetworkStatus, which subclasses override.
 */
package app.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.filterpreview.font.FontManager;

import android.support.v7.app.AppCompatActivity;

import photoinphoto.pipcamera.blurphoto.R;

/**
 * Base activity of the application
 */
public abstract class BaseActivity extends AppCompatActivity {

    public Context context;
    public Toolbar toolbar;
    public TextView titleView;
    public FrameLayout contentFrame;
    public ProgressBar progressBar;
    public BroadcastReceiver networkReceiver;


    public BaseActivity() {
        // Created in the constructor so that it exists before onCreate registers it.
        networkReceiver = new NetworkReceiver(this);
    }

    public abstract void setupViews();

    /**
     * Method call to detect layout mode
     *
     * @return LayoutMode
     */
    public abstract LayoutMode getLayoutMode();

    public void setTitleText(String title) {
        titleView.setText(title);
    }

    public void setTitleRes(int idRes) {
        titleView.setText(getString(idRes));
    }

    public void onNetworkStatus(int status) {
        //OVERRIDE IN SUBS
    }

    /**
     * Must run after setupLayout, because both views are looked up in whichever layout
     * setContentView installed.
     */
    public final void findContentViews() {
        contentFrame = (FrameLayout) findViewById(R.id.content_main);
        progressBar = (ProgressBar) findViewById(R.id.progress);
    }

    public void setupToolbar() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        titleView = (TextView) toolbar.findViewById(R.id.tb_tv_title);
        titleView.setTypeface(FontManager.getInstance().typeface);
        toolbar.setNavigationIcon(R.drawable.ic_back);
        toolbar.setSubtitleTextColor(getResources().getColor(R.color.color_text_toolbar));
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
    }

    public void registerNetworkReceiver() {
        registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    /**
     * NAVI loads _base_nav, adds the toolbar and back arrow, and returns early. NORMAL shares
     * _base_nav but gets only the toolbar. MENU_LEFT loads _base_drawer plus the toolbar. NONE
     * loads _base_content with no toolbar, so titleView stays null there. Any other value, null
     * included, sets no content view.
     */
    public final void setupLayout() {
        if (getLayoutMode() == LayoutMode.MENU_LEFT) {
            setContentView(R.layout._base_drawer);
        } else if (getLayoutMode() == LayoutMode.NAVI) {
            setContentView(R.layout._base_nav);
            setupToolbar();
            setupNavigation();
            return;
        } else if (getLayoutMode() == LayoutMode.NORMAL) {
            setContentView(R.layout._base_nav);
        } else if (getLayoutMode() == LayoutMode.NONE) {
            setContentView(R.layout._base_content);
            return;
        } else {
            return;
        }
        setupToolbar();
    }

    public void setupNavigation() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new NavigationClickListener(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        registerNetworkReceiver();
        // setupViews runs before any layout exists, and findContentViews runs last so that
        // ContentActivity can inflate into contentFrame.
        setupViews();
        setupLayout();
        findContentViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(networkReceiver);
    }

    /*LAYOUT ENUM*/
    public enum LayoutMode {
        NAVI,
        NORMAL,
        MENU_LEFT,
        NONE
    }
}
