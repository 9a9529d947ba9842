package e.f.a;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Stand-in for the uCrop library (obfuscated names as MainActivity calls them), which is not served
 * as a jar. a(Uri, Uri) = of(source, destination), a(a_2) = withOptions, a(Activity) = start:
 * opens the plain crop screen of this stand-in, UCropActivity, for request code 69; it writes the
 * cropped image to the destination Uri and returns it as the result.
 */
public class i_2 {

    static final int REQUEST_CROP = 69;
    static final String EXTRA_INPUT_URI = "e.f.a.InputUri";
    static final String EXTRA_OUTPUT_URI = "e.f.a.OutputUri";
    static final String EXTRA_STATUS_BAR_COLOR = "e.f.a.StatusBarColor";

    private final Intent intent = new Intent();

    private i_2(Uri source, Uri destination) {
        intent.putExtra(EXTRA_INPUT_URI, source);
        intent.putExtra(EXTRA_OUTPUT_URI, destination);
    }

    public static i_2 a(Uri source, Uri destination) {
        return new i_2(source, destination);
    }

    /**
     * Only the status bar colour is kept, unlike uCrop, which passes every option on.
     */
    public void a(a_2 options) {
        if (options.statusBarColor != null) {
            intent.putExtra(EXTRA_STATUS_BAR_COLOR, (int) options.statusBarColor);
        }
    }

    public void a(Activity activity) {
        intent.setClass(activity, UCropActivity.class);
        activity.startActivityForResult(intent, REQUEST_CROP);
    }

    /** The crop screen's options: a(int) = the status bar colour. */
    public static class a_2 {

        private Integer statusBarColor;

        public void a(int color) {
            statusBarColor = color;
        }
    }
}
