// Stand-in for ML Kit (com.google.mlkit, not served here): the picture a detector is given.
package com.google.mlkit.vision.common;

import android.graphics.Bitmap;

public class InputImage {
    private final Bitmap bitmap;
    private final int rotation;

    public InputImage(Bitmap bitmap, int rotation) {
        this.bitmap = bitmap;
        this.rotation = rotation;
    }

    /** The SDK's input-logging call; the stand-in logs nothing. */
    public static void a(int format, int source, long startMs, int height, int width, int size, int rotation) {
    }

    public Bitmap getBitmapInternal() {
        return bitmap;
    }

    public int getWidth() {
        return bitmap.getWidth();
    }

    public int getHeight() {
        return bitmap.getHeight();
    }
}
