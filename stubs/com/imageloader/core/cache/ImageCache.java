/*
 * Stand-in for the outside image loader: one cache per folder; an image is taken from its file in
 * the folder, else downloaded on a background thread and saved there, and set on the view on the
 * main thread while the view's tag is still its url.
 */
package com.imageloader.core.cache;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public class ImageCache {
    private static final Map<String, ImageCache> caches = new HashMap<String, ImageCache>();

    private final File dir;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private ImageCache(String dir) {
        this.dir = new File(dir);
    }

    public static synchronized ImageCache getInstance(String dir) {
        ImageCache cache = caches.get(dir);
        if (cache == null) {
            cache = new ImageCache(dir);
            caches.put(dir, cache);
        }
        return cache;
    }

    File fileFor(String url) {
        return new File(dir, Integer.toHexString(url.hashCode()));
    }

    public void loadImage(Context context, final String url, final ImageView imageView) {
        final File file = fileFor(url);
        if (file.exists()) {
            setIfCurrent(imageView, url, BitmapFactory.decodeFile(file.getPath()));
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    download(url, file);
                    final Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            setIfCurrent(imageView, url, bitmap);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    private static void download(String url, File file) throws Exception {
        file.getParentFile().mkdirs();
        File part = new File(file.getPath() + ".part");
        InputStream in = new URL(url).openStream();
        OutputStream out = new FileOutputStream(part);
        try {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0)
                out.write(buffer, 0, n);
        } finally {
            in.close();
            out.close();
        }
        part.renameTo(file);
    }

    private static void setIfCurrent(ImageView imageView, String url, Bitmap bitmap) {
        if (bitmap != null && url.equals(imageView.getTag()))
            imageView.setImageBitmap(bitmap);
    }
}
