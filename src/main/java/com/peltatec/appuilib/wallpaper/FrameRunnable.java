/*
 * Posted by the engine's handler; each run re-enters nextFrame, which posts it again while
 * visible.
 */
package com.peltatec.appuilib.wallpaper;

class FrameRunnable implements Runnable
{
    final BaseWallpaperEngine engine;

    FrameRunnable(BaseWallpaperEngine engine)
    {
        this.engine = engine;
    }

    @Override
    public void run()
    {
        engine.nextFrame();
    }
}
