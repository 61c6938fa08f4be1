package app.home.verify;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.SystemClock;
import android.view.View;

import app.chat.actions.AppUtils;

import c.g.b.c.h.j.wa;
import c.g.b.c.q.n0;

import com.google.mlkit.vision.common.internal.MobileVisionBase;
import com.google.mlkit.vision.face.internal.FaceDetectorImpl;
import com.brametix.app.home.MLPhoto.VerifyPhotoCapturedActivity;

import java.util.concurrent.Executor;

/**
 * Runs face detection on the captured bitmap. The result goes to FaceSuccessListener or
 * FaceFailureListener.
 */
public final class FaceDetectClickListener implements View.OnClickListener {
    public final VerifyPhotoCapturedActivity activity;
    public final Bitmap bitmap;

    public FaceDetectClickListener(VerifyPhotoCapturedActivity activity, Bitmap bitmap) {
        this.activity = activity;
        this.bitmap = bitmap;
    }

    @Override
    public final void onClick(View view) {
        VerifyPhotoCapturedActivity activity = this.activity;
        Bitmap bitmap = this.bitmap;
        // Progress is shown before detection starts, and each listener decides when to hide it.
        AppUtils.showProgress(activity, false);
        long elapsedRealtime = SystemClock.elapsedRealtime();
        c.g.i.b.a.a_2 image = new c.g.i.b.a.a_2(bitmap, 0);
        // The byte size comes from getAllocationByteCount above API 19 and from getByteCount
        // otherwise.
        c.g.i.b.a.a_2.a(-1, 1, elapsedRealtime, bitmap.getHeight(), bitmap.getWidth(),
                Build.VERSION.SDK_INT > 19 ? bitmap.getAllocationByteCount() : bitmap.getByteCount(), 0);
        c.g.i.b.b.c_2 build = new c.g.i.b.b.c_2(2, 1, 2, 1, true, 0.15F, null);
        c.g.b.c.e.p.r.k(build, "You must provide a valid FaceDetectorOptions.");
        c.g.i.b.b.e.c_2 detectorFactory = c.g.i.a.d.i_2.c().a(c.g.i.b.b.e.c_2.class);
        c.g.b.c.e.p.r.k(build, "You must provide a valid FaceDetectorOptions.");
        MobileVisionBase detector = new FaceDetectorImpl((c.g.i.b.b.e.g_2) detectorFactory.a.b(build), detectorFactory.b, build);
        c.g.b.c.q.l task;
        // Holding the detector lock keeps the closed check and the task start consistent.
        synchronized (detector) {
            c.g.b.c.e.p.r.k(image, "InputImage can not be null");
            if (detector.f.get()) {
                task = wa.f(new c.g.i.a.a_2("This detector is already closed!", 14));
            } else if (image.c_4 >= 32 && image.d >= 32) {
                task = detector.g.a(detector.i, new c.g.i.b.a.b.h_2(detector, image), detector.h.a);
            } else {
                task = wa.f(new c.g.i.a.a_2("InputImage width and height should be at least 32!", 3));
            }
        }
        FaceSuccessListener successListener = new FaceSuccessListener(activity, bitmap);
        n0 taskImpl = (n0) task;
        Executor executor = c.g.b.c.q.n.a;
        // Both listeners run on the same executor.
        taskImpl.i(executor, successListener);
        taskImpl.f(executor, new FaceFailureListener(activity));
    }
}
