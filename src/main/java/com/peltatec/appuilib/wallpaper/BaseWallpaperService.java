package com.peltatec.appuilib.wallpaper;

import android.service.wallpaper.WallpaperService;

/**
 * A wallpaper service whose engines are BaseWallpaperEngines.
 */
public abstract class BaseWallpaperService extends WallpaperService
{
}
