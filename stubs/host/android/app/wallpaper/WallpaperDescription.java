/*
 * Stand-in for Android 16's android.app.wallpaper.WallpaperDescription, which Robolectric 4.18.1's
 * wallpaper shadow names but the Android 15 framework jar lacks: without it any use of
 * WallpaperManager under Robolectric fails to load. Nothing of it is called.
 */
package android.app.wallpaper;

public final class WallpaperDescription {
}
