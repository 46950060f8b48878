/*
 * Stand-in for the device camera as the scanner module (com.code.zbar, of which only R is in the
 * tree) drives it: open the camera on the preview surface, hand out preview frames, torch on/off,
 * close. There is no camera here: the "lens" sees a still picture (setPicture), and each frame
 * requested is that picture's pixels, delivered on the main thread like a preview callback. With
 * no picture the frame is blank (what a camera sees in front of nothing).
 */
package com.code.zbar.camera;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceHolder;

public final class CameraManager {

    /** A preview frame: ARGB pixels, row by row. */
    public interface PreviewCallback {
        void onPreviewFrame(int[] argb, int width, int height);
    }

    /** size of a blank frame */
    private static final int BLANK_SIZE = 64;

    private static final CameraManager INSTANCE = new CameraManager();
    private static volatile Bitmap picture;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean open;
    private boolean torch;

    private CameraManager() {
    }

    public static CameraManager get() {
        return INSTANCE;
    }

    /** What the camera is pointed at from now on (null: nothing). */
    public static void setPicture(Bitmap bitmap) {
        picture = bitmap;
    }

    /** Opens the camera with its preview on the surface; false when it can't be opened. */
    public synchronized boolean openDriver(SurfaceHolder holder) {
        // The surface is ignored and opening always succeeds, unlike a device camera, which can
        // fail to open when it is absent or already in use.
        open = true;
        return true;
    }

    public synchronized boolean isOpen() {
        return open;
    }

    /** Asks for the next preview frame; none comes when the camera is closed. */
    public void requestPreviewFrame(final PreviewCallback callback) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!isOpen()) {
                    return;
                }
                Bitmap seen = picture;
                if (seen == null) {
                    callback.onPreviewFrame(new int[BLANK_SIZE * BLANK_SIZE], BLANK_SIZE, BLANK_SIZE);
                    return;
                }
                int width = seen.getWidth();
                int height = seen.getHeight();
                int[] argb = new int[width * height];
                seen.getPixels(argb, 0, width, 0, 0, width, height);
                callback.onPreviewFrame(argb, width, height);
            }
        });
    }

    public synchronized void setTorch(boolean on) {
        torch = open && on;
    }

    public synchronized boolean isTorchOn() {
        return torch;
    }

    public synchronized void closeDriver() {
        open = false;
        torch = false;
        handler.removeCallbacksAndMessages(null);
    }
}
