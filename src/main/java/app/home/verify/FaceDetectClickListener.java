/*
 * Runs ML Kit face detection on the photo shown by the captured-photo screen when the user
 * confirms it. Each click builds its own detector from fixed options and submits the bitmap. The
 * resulting task reports to FaceSuccessListener or FaceFailureListener on the main thread. The
 * progress dialog is shown first, and those listeners hide it. The detector is closed once the
 * task completes, whether it succeeded or failed.
 */
package app.home.verify;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.SystemClock;
import android.view.View;

import app.chat.actions.AppUtils;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.common.MlKitException;
import com.google.mlkit.common.sdkinternal.MlKitContext;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.common.internal.DetectCallable;
import com.google.mlkit.vision.face.FaceDetectorOptions;
import com.google.mlkit.vision.face.internal.FaceDetectorFactory;
import com.google.mlkit.vision.face.internal.FaceDetectorTask;

import com.google.mlkit.vision.common.internal.MobileVisionBase;
import com.google.mlkit.vision.face.internal.FaceDetectorImpl;
import com.brametix.app.home.MLPhoto.VerifyPhotoCapturedActivity;

import java.util.concurrent.Executor;

public final class FaceDetectClickListener implements View.OnClickListener {
    public final VerifyPhotoCapturedActivity activity;
    public final Bitmap bitmap;

    public FaceDetectClickListener(VerifyPhotoCapturedActivity activity, Bitmap bitmap) {
        this.activity = activity;
        this.bitmap = bitmap;
    }

    @Override
    public final void onClick(View view) {
        AppUtils.showProgress(activity, false);
        long elapsedRealtime = SystemClock.elapsedRealtime();
        InputImage image = new InputImage(bitmap, 0);
        InputImage.a(-1, 1, elapsedRealtime, bitmap.getHeight(), bitmap.getWidth(),
                Build.VERSION.SDK_INT > 19 ? bitmap.getAllocationByteCount() : bitmap.getByteCount(), 0);
        FaceDetectorOptions build = new FaceDetectorOptions(2, 1, 2, 1, true, 0.15F, null);
        Preconditions.checkNotNull(build, "You must provide a valid FaceDetectorOptions.");
        FaceDetectorFactory detectorFactory = MlKitContext.getInstance().get(FaceDetectorFactory.class);
        Preconditions.checkNotNull(build, "You must provide a valid FaceDetectorOptions.");
        // A new detector is built on every click, so the completion listener below always closes
        // the same instance that ran this detection.
        final MobileVisionBase detector = new FaceDetectorImpl(detectorFactory.a.get(build), detectorFactory.b, build);
        Task task;
        synchronized (detector) {
            Preconditions.checkNotNull(image, "InputImage can not be null");
            if (detector.f.get()) {
                task = Tasks.forException(new MlKitException("This detector is already closed!", 14));
            } else if (image.getWidth() >= 32 && image.getHeight() >= 32) {
                // Detection runs asynchronously: this method returns at once, and results arrive
                // only through the listeners added below.
                task = detector.g.callAfterLoad(detector.i, new DetectCallable(detector, image), detector.h.getToken());
            } else {
                // Images narrower or shorter than 32 pixels get a task that has already failed;
                // for example, a 32x20 bitmap ends here and goes to the failure listener.
                task = Tasks.forException(new MlKitException("InputImage width and height should be at least 32!", 3));
            }
        }
        FaceSuccessListener successListener = new FaceSuccessListener(activity, bitmap);
        // The main-thread executor is used because the listeners touch the activity's dialogs and
        // start the upload chain.
        Executor executor = TaskExecutors.MAIN_THREAD;
        task.addOnSuccessListener(executor, successListener);
        task.addOnFailureListener(executor, new FaceFailureListener(activity));
        // Added after the success and failure listeners; it closes the detector for both outcomes,
        // so each click releases what it created.
        task.addOnCompleteListener(executor, new OnCompleteListener() {
            @Override
            public void onComplete(Task completed) {
                detector.close();
            }
        });
    }
}
