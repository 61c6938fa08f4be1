// Stand-in for CameraKit (com.wonderkiln.camerakit, not served here): a camera view with no device
// behind it. The lens sees the bitmap in `scene` (a plain grey frame unless something puts a picture
// there, e.g. a test); a capture hands that picture back as a JPEG, on the main thread.
package com.wonderkiln.camerakit;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.io.ByteArrayOutputStream;

public class CameraView extends FrameLayout {
    /** What the stand-in's lens sees. */
    public static Bitmap scene;

    private boolean started;
    private int facing;
    private int flash;

    public CameraView(Context context) {
        super(context);
    }

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start() {
        started = true;
    }

    public void stop() {
        started = false;
    }

    public boolean isStarted() {
        return started;
    }

    /** 0 back, 1 front. */
    public int getFacing() {
        return facing;
    }

    public int toggleFacing() {
        facing = facing == 0 ? 1 : 0;
        return facing;
    }

    /** 0 off, 1 on, 2 auto, 3 torch. */
    public int getFlash() {
        return flash;
    }

    public void setFlash(int flash) {
        this.flash = flash;
    }

    public void captureImage(final CameraKitEventCallback<CameraKitImage> callback) {
        Bitmap picture = scene;
        if (picture == null) {
            picture = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
            picture.eraseColor(Color.GRAY);
        }
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.JPEG, 100, jpeg);
        final CameraKitImage image = new CameraKitImage(jpeg.toByteArray());
        new Handler(Looper.getMainLooper()).post(() -> callback.callback(image));
    }
}
