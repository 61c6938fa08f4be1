package app.home.verify;

import android.util.Log;
import android.view.View;

import com.brametix.app.home.MLPhoto.ActivityCapturePhoto;
import com.wonderkiln.camerakit.CameraView;

public final class TakePictureClickListener implements View.OnClickListener {
    public final ActivityCapturePhoto activity;

    public TakePictureClickListener(ActivityCapturePhoto activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ActivityCapturePhoto activity = this.activity;
        CameraView cameraView = activity.cameraView;
        CaptureActivityHolder outerClass = new CaptureActivityHolder(activity);
        c.o.a.j_2 engine = cameraView.y;
        c.o.a.s listener = new c.o.a.s(cameraView, outerClass);
        c.o.a.b_2 impl = (c.o.a.b_2) engine;
        int mode = impl.r;
        // Mode 0 calls takePicture, and mode 1 takes the next preview frame through a one-shot
        // callback. Any other mode ignores the tap.
        if (mode != 0) {
            if (mode == 1) {
                synchronized (impl.v_2) {
                    impl.e.setOneShotPreviewCallback(new c.o.a.g_2(impl, listener));
                }
            }
        } else {
            synchronized (impl.v_2) {
                // Under the lock, a tap is dropped with a warning while impl.k is set or there is
                // no camera object.
                if (impl.k || impl.e == null) {
                    Log.w(c.o.a.b_2.c_4, "Unable, waiting for picture to be taken");
                    return;
                }
                // This is set before takePicture, so further taps are rejected until it is
                // cleared.
                impl.k = true;
                int rot = impl.k();
                // Rotation must go into the parameters before they are applied to the camera.
                impl.f.setRotation(rot);
                impl.e.setParameters(impl.f);
                impl.e.takePicture(null, null, null, new c.o.a.f_2(impl, listener));
            }
        }
    }
}
