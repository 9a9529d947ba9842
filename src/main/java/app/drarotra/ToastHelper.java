/*
 * Static helpers for small UI tasks: one shared Toast whose text is replaced on each call,
 * activity starts with optional extras, showing and hiding the soft keyboard, a check for an
 * installed package, and the display's size in pixels.
 */
package app.drarotra;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

/**
 * Toasts, activity starts, the soft keyboard and screen size.
 */
public class ToastHelper {

    /**
     * One toast is shared, so a new message replaces the one still showing instead of queueing
     * behind it.
     */
    private static Toast toast;

    public static void init(Context context) {
        // The application context keeps the shared toast from holding on to an activity.
        toast = Toast.makeText(context.getApplicationContext(), "", Toast.LENGTH_SHORT);
    }

    public static void showToast(Context context, String text) {
        // Built on first use, so init need not be called beforehand.
        if (toast == null) {
            init(context);
        }
        toast.setText(text);
        toast.show();
    }

    public static void showToast(Context context, int resId) {
        // Resolves the string with the given context, then takes the text path.
        showToast(context, context.getString(resId));
    }

    public static void launchActivity(Context context, Class<?> activityClass) {
        launchActivity(context, activityClass, null);
    }

    /**
     * The bundle, when given, becomes the intent's extras.
     */
    public static void launchActivity(Context context, Class<?> activityClass, Bundle extras) {
        Intent intent = new Intent(context, activityClass);
        if (extras != null) {
            intent.putExtras(extras);
        }
        context.startActivity(intent);
    }

    public static void showKeyboard(Context context, EditText editText) {
        // Focus first, since the input method shows for the focused view.
        editText.requestFocus();
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void hideKeyboard(Activity activity) {
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard of the whole window, through the decor view's token.
        manager.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
    }

    public static boolean isAppInstalled(String packageName, PackageManager packageManager) {
        try {
            // The lookup throws NameNotFoundException for a package that isn't installed, which
            // becomes false.
            packageManager.getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static int getScreenWidth(Activity activity) {
        return getMetrics(activity).widthPixels;
    }

    public static int getScreenHeight(Activity activity) {
        return getMetrics(activity).heightPixels;
    }

    private static DisplayMetrics getMetrics(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        // Fills a fresh DisplayMetrics from the default display on each call.
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics;
    }
}
