package app.config;

import com.evrabex.photo.AppController;

import app.editor.overlay.feedback.ImageUtils;

/**
 *
 * Helper class to save basic information of the application
 *
 */

public class AppInfo {

    /**
     * Set from the application singleton when the class loads, so AppController must already
     * exist.
     */
    public static final String appVersion = ImageUtils.getDefaultDirectory(AppController.getInstance().getApplicationContext());


}
