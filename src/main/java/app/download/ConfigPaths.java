/*
 * Builds the storage paths for downloaded resource packs, their covers and thumbnails, and code
 * files, all under one root directory that getRootPath resolves once and caches.
 */
package app.download;

import android.content.Context;

import app.security.signature.SignatureManager;

public class ConfigPaths {
    public static final byte[] ENCODED_DATA = new byte[]{
            0x00
    };
    public static String rootPath;

    /**
     * The root is a fixed string passed through SignatureManager's encrypt; a null or empty cached
     * value is recomputed on the next call.
     */
    public static String getRootPath(Context context) {
        if (rootPath == null || rootPath.equals("")) {
            rootPath = SignatureManager.getInstance().encrypt(context,
                    "KcY3c7rHZadOqc5n4Zv3EV3B3rdmLPkfjoof1SQYHOfasvAtxrnw3rAQ7LuRLSb7YLiowKFSTyUrhgoq5kOJ56u3/8W4DmRfIIKqCqro+3k=");
        }
        return rootPath;
    }

    public static String getSecondaryRootPath(Context context) {
        return getRootPath(context) + SignatureManager.getInstance().encrypt(context, "taUZlelgKnDBOOaREzQZERFkSv7MQJ0l3BG3T1uYods=");
    }

    /**
     * Spaces become %20, e.g. primary pack "My Pack" maps to root + "/resource/f/My%20Pack";
     * secondary packs use "s".
     */
    public static String getResourceDir(Context context, String packageName, boolean isPrimary) {
        return getRootPath(context) +
                "/" +
                "resource" +
                "/" +
                (isPrimary ? "f" : "s") +
                "/" +
                packageName.replaceAll(" ", "%20");
    }

    public static String getDataFileName(String packageName) {
        return packageName + ".dat";
    }

    public static String getCoverPath(Context context, String packageName, boolean isPrimary) {
        return getResourceDir(context, packageName, isPrimary) + "/cover.png";
    }

    /**
     * For example "a b" gives root + "/libs/codef/a%20b.io".
     */
    public static String getCodeFilePath(Context context, String fileUrl) {
        return getRootPath(context) +
                "/libs/codef/" +
                fileUrl.replaceAll(" ", "%20") +
                ".io";
    }

    /**
     * Index 0 maps to thumb/1.png, since file names count from 1.
     */
    public static String getThumbPath(Context context, String packageName, boolean isPrimary, int index) {
        return getResourceDir(context, packageName, isPrimary) +
                "/thumb/" +
                (index + 1) +
                ".png";
    }

}
