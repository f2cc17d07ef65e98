// Stand-in for a class of Android 16 that Robolectric's Android 15 jar lacks: the shadow of
// WallpaperManager names it, and without it WallpaperManager can't load. Nothing creates one.
package android.app.wallpaper;

/**
 * Has no members here, unlike Android's class, which describes a wallpaper through getters.
 */
public final class WallpaperDescription {
}
