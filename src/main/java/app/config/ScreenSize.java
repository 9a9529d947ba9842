/*
 * Caches the screen dimensions in statics and derives layout sizes from them. updateScreenSize
 * must run before any getter; until then screenHeight is 0, so getThumbnailHeight, for example,
 * returns 0.
 */
package app.config;

import android.app.Activity;

import app.drarotra.ToastHelper;
import app.settings.SizePrefs;

public class ScreenSize {

    public static int screenWidth;
    public static int screenHeight;


    public static int getBodyHeight() {
        // Example: a screenHeight of 1920 gives 1920 - 96 = 1824.
        return screenHeight - screenHeight / 20;
    }

    /**
     * Also stores the sizes through SizePrefs, so AppComponents.init must have run first, or
     * getInstance throws.
     */
    public static void updateScreenSize(Activity activity){
        screenWidth = ToastHelper.getScreenWidth(activity);
        screenHeight = ToastHelper.getScreenHeight(activity);
        SizePrefs.saveWidth(screenHeight);
        SizePrefs.saveHeight(screenWidth);

    }


    public static int getLargeWidth() {
        // The integer division comes first: a thumbnail height of 872 gives 872 / 4 * 3 = 654.
        return getThumbnailHeight() / 4 * 3;
    }

    public static int getThumbnailHeight() {
        return (int)(screenHeight / 2.2);
    }

    public static int getCenterOffset() {
        return screenWidth - screenHeight / 2;
    }


    public static int getPaddingSmall() {
        return screenHeight / 6;
    }


    public static int getSpacing() {
        return getThumbnailHeight() - (getThumbnailHeight() / 4 * 3);
    }

    /**
     * Depends on AppConfig.cropY being set; with screenHeight 1920 and cropY 500 it returns 404.
     */
    public static int getRightMargin() {
        return AppConfig.cropY - screenHeight / 20;
    }

    public static int getSmallPadding() {
        return screenHeight / 15;
    }


    public static int getTinyPadding() {
        return screenHeight / 19;
    }

    public static int getIconSize() {
        return (int) (screenHeight / 3.5);
    }


    public static int getMenuHeight() {
        return screenHeight - screenHeight / 20;
    }

    public static int getInnerHeight() {
        return screenHeight - getSmallPadding() * 2;
    }

    public static int getLeftMargin() {
        return AppConfig.cropX - screenHeight / 20;
    }
}
