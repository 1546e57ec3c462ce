// Test classpath only: Robolectric 4.18.1's wallpaper shadow names this Android 16 class, which the
// SDK 35 android-all jar lacks, so WallpaperManager cannot load under Robolectric without it.
package android.app.wallpaper;

/**
 * Only the class's presence matters, so the body stays empty.
 */
public final class WallpaperDescription {
}
