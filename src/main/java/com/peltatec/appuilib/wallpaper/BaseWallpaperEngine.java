/*
 * Each frame is one call to nextFrame, posted again through FrameRunnable while the visible flag
 * holds. Every visibility change passes through that same method, including the forced false on
 * surface or engine teardown.
 */
package com.peltatec.appuilib.wallpaper;

import android.os.Handler;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

/**
 * Runs a frame loop while visible: update, then draw, then again after getFrameDelay() ms. Hiding
 * or destroying the surface or the engine stops it.
 */
public abstract class BaseWallpaperEngine extends WallpaperService.Engine
{
    /**
     * Bound to the looper of the thread that builds the engine, so all frames run there.
     */
    final Handler handler = new Handler();

    final Runnable frameRunnable = new FrameRunnable(this);

    boolean visible = false;

    public BaseWallpaperEngine(BaseWallpaperService service)
    {
        // Engine is an inner class of WallpaperService, so its constructor needs the enclosing
        // service instance.
        service.super();
    }

    protected abstract void draw();

    protected void update()
    {
    }

    protected int getFrameDelay()
    {
        return 40;
    }

    final void nextFrame()
    {
        // Dropping any pending frame first keeps at most one loop: two visible calls in a row
        // would otherwise run two chains and double the frame rate.
        handler.removeCallbacks(frameRunnable);
        if (visible)
        {
            update();
            draw();
            // The delay starts after update and draw, so the period is the delay plus their
            // running time.
            handler.postDelayed(frameRunnable, getFrameDelay());
        }
    }

    @Override
    public void onVisibilityChanged(boolean visible)
    {
        this.visible = visible;
        nextFrame();
    }

    @Override
    public void onSurfaceDestroyed(SurfaceHolder holder)
    {
        super.onSurfaceDestroyed(holder);
        onVisibilityChanged(false);
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        onVisibilityChanged(false);
    }
}
