package android.app.wallpaper;

/**
 * Placeholder for an API 36 class: Robolectric 4.18.1's ShadowWallpaperManager names it in a
 * method signature, so on SDK 35 WallpaperManager fails to initialise without it. Tests only.
 */
public final class WallpaperDescription {
}
