/*
 * Holds mutable, process-wide editor state as static fields that screens read and write directly,
 * with no synchronization. Several fields are filled during class initialization from
 * AppController's resources and assets, so AppController's instance must exist before AppConfig is
 * first touched. The text styling fields and the crop geometry are shared with other code;
 * ScreenSize, for one, reads cropX and cropY.
 */
package app.config;

import android.content.res.ColorStateList;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.net.Uri;
import android.view.Gravity;

import com.evrabex.photo.AppController;

import photoinphoto.pipcamera.blurphoto.R;

/**
 *
 * Helper class to save basic configurations of the application
 *
 */

public class AppConfig {

    public static  Uri imageUri;
    public static String text = "";
    public static int selectedIndex;
    /**
     * These mode constants are compared against selectedIndex; ImageWaitRunnable sets
     * selectedIndex to modeOne before opening the editor.
     */
    public static int modeOne = 1 ;
    public static int modeTwo = 2 ;
    public static int modeThree = 3 ;
    public static float alphaValue = 0 ;
    public static int lastStickerId = -1;
    public static int lastFrameId = -1;
    public static boolean hasChanged = false;
    public static String defaultImageName = "f1.png";
    public static int cropWidth;
    public static int cropHeight;
    public static int cropX;
    public static int cropY;
    public static ColorStateList textColors;


    //quotation configuration
    public static String loveText =AppController.getInstance().getResources().getString(R.string.i_love_you);
    public static int defaultDrawable = R.drawable.f1;
    public static float defaultSize =40;
    public static String pendingText = "";
    /**
     * Loaded from the font_text asset folder at class initialization, so a missing font asset
     * throws there and AppConfig fails to initialize.
     */
    public static Typeface currentFont = Typeface.createFromAsset(AppController.getInstance().getAssets(), "font_text/ahundredmiles.ttf");
    public static void setFont(Typeface font) {
        AppConfig.currentFont = font;
    }
    /**
     * path is relative to font_text/, so pass a bare file name such as ahundredmiles.ttf.
     */
    public static void setFontFromAsset(String path) {
        AppConfig.currentFont =  Typeface.createFromAsset(AppController.getInstance().getAssets(), "font_text/" + path);
    }
    public static int currentMode =0;

    public static int gravity = Gravity.CENTER;
    /**
     * Holds a color resource id, unlike shadowColor and strokeColor below, which hold resolved
     * color values.
     */
    public static int textColor = R.color.white;
    public static Shader textShader = null;
    public static int  textureDrawable = R.drawable.m1;
    public static float shadowRadius = 5.0f;
    public static float shadowDx = 5.0f;
    public static float shadowDy = 5.0f;
    public static float strokeWidth =0.0f;
    public static float strokeDx = 0.0f ;
    public static float strokeDy = 0.0f ;
    public static int shadowColor = AppController.getInstance().getResources().getColor(R.color.white);
    public static int strokeColor =  AppController.getInstance().getResources().getColor(R.color.white);

    public static int frameDrawable = R.drawable.s1;
    public static int frameIndex = 0;

    public static int brushSize = 30;
    public static  String lastPath = "";


    //mask name
    public static String mask1Name = "m1.jpg";
    public static String mask2Name = "m2.jpg";
    public static String mask3Name = "m3.jpg";
    public static String mask4Name = "m4.jpg";
    public static String mask5Name = "m5.jpg";
    public static String mask6Name = "m6.jpg";
}
