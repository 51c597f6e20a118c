/*
 * Runs one of two jobs picked by mode. Mode 15 runs a task on a NamedThreadFactory thread after
 * setting that thread's priority and, when given, its StrictMode policy. Every other mode, 17
 * included, downloads a banner image from the item's URL and hands the bitmap to the holder's
 * image view on its own thread. Fields first and second are typed Object and are cast according to
 * the mode.
 */
package runnables;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Process;
import android.os.StrictMode;

import app.guide.ImageViewHolder;

import com.torvarix.classsixguide.BannerItem;

import concurrent.NamedThreadFactory;

import java.io.InputStream;
import java.net.URL;

/**
 * 15 runs a task on a {@link NamedThreadFactory} thread after applying the factory's priority and
 * thread policy; 17 loads a banner image off the main thread and sets it on the holder.
 */
public final class TaskRunnable implements Runnable {
    /**
     * Chooses the branch in run.
     */
    public final int mode;
    public final Object first;
    public final Object second;

    /**
     * Used with mode 15.
     */
    public TaskRunnable(int mode, NamedThreadFactory factory, Runnable runnable) {
        this.mode = mode;
        this.first = factory;
        this.second = runnable;
    }

    /**
     * Used with mode 17.
     */
    public TaskRunnable(int mode, BannerItem item, ImageViewHolder holder) {
        this.mode = mode;
        this.first = item;
        this.second = holder;
    }

    @Override
    public void run() {
        switch (mode) {
            case 15: {
                NamedThreadFactory factory = (NamedThreadFactory) first;
                // Process.setThreadPriority applies to the calling thread, so it must run on the
                // new thread before the task.
                Process.setThreadPriority(factory.priority);
                // With a null policy the thread keeps its current StrictMode policy.
                if (factory.threadPolicy != null) {
                    StrictMode.setThreadPolicy(factory.threadPolicy);
                }
                ((Runnable) second).run();
                return;
            }
            default: {
                ImageViewHolder holder = (ImageViewHolder) second;
                // try-with-resources closes the stream whether or not decoding succeeds.
                try (InputStream in = new URL(((BannerItem) first).getBannerUrl()).openStream()) {
                    // decodeStream returns null for data it can't decode, and that null is then
                    // set on the view.
                    Bitmap bitmap = BitmapFactory.decodeStream(in);
                    // Views may only be touched on their UI thread, so the bitmap is posted to the
                    // view instead of set here.
                    holder.image.post(() -> holder.image.setImageBitmap(bitmap));
                } catch (Exception e) {
                    // A failed download is only printed, and the holder's image is left as it was.
                    e.printStackTrace();
                }
                return;
            }
        }
    }
}
