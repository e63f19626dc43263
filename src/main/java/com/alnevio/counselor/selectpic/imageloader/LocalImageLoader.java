/*
 * display tags the view with the path, answers from the LRU cache when it can, and otherwise
 * decodes on one of two worker threads and posts the bitmap back to the main thread. The tag is
 * the path the view currently wants, and the posted task checks it. shutdown stops the workers and
 * empties the cache; after that, display would be rejected by the executor.
 */
package com.alnevio.counselor.selectpic.imageloader;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.widget.ImageView;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads small versions of local image files into ImageViews, off the main thread, and keeps the
 * recent ones in memory. A view reused for another path before its bitmap is ready keeps only the
 * latest path's bitmap.
 */
public class LocalImageLoader {

    private final int mTargetSize;
    private final LruCache<String, Bitmap> mCache;
    private final ExecutorService mExecutor = Executors.newFixedThreadPool(2);
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    /** targetSize: the side (px) the thumbnails are shown at. */
    public LocalImageLoader(int targetSize) {
        mTargetSize = targetSize;
        // One eighth of the heap limit in bytes, so a 64 MB limit gives an 8 MB cache; sizeOf also
        // counts bytes, so both use the same unit.
        int cacheSize = (int) (Runtime.getRuntime().maxMemory() / 8);
        mCache = new LruCache<String, Bitmap>(cacheSize) {
            @Override
            protected int sizeOf(String key, Bitmap value) {
                return value.getRowBytes() * value.getHeight();
            }
        };
    }

    public void display(final String path, final ImageView imageView) {
        // Set before the cache check, so a load still pending for an older path sees the mismatch
        // and is dropped.
        imageView.setTag(path);
        Bitmap cached = mCache.get(path);
        if (cached != null) {
            imageView.setImageBitmap(cached);
            return;
        }
        // Clears what a recycled view showed, so no stale picture remains while decoding runs.
        imageView.setImageDrawable(null);
        mExecutor.execute(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = decode(path);
                // If the file can't be decoded, the view stays empty and nothing is cached.
                if (bitmap == null) {
                    return;
                }
                // Runs on a worker thread; LruCache synchronizes internally, so both workers can
                // put at once.
                mCache.put(path, bitmap);
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (path.equals(imageView.getTag())) {
                            imageView.setImageBitmap(bitmap);
                        }
                    }
                });
            }
        });
    }

    public void shutdown() {
        mExecutor.shutdownNow();
        mCache.evictAll();
    }

    private Bitmap decode(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // The sample doubles while the image at half its current size still covers the target on
        // both sides. For example, 4000x3000 with a target of 300 ends at 8 and decodes to
        // 500x375.
        while (options.outWidth / (sample * 2) >= mTargetSize && options.outHeight / (sample * 2) >= mTargetSize) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }
}
