package android.app.wallpaper;

/**
 * Test host fix: Robolectric 4.18.1's ShadowWallpaperManager keeps fields of this class, which
 * Android adds after SDK 35, so under the SDK 35 host WallpaperManager cannot load without it. Only
 * its name is needed.
 */
public final class WallpaperDescription {
}
