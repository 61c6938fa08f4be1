// Stand-in for ML Kit (com.google.mlkit, not served here): a detector's base. Its fields keep the
// one-letter names the app's code reads (f closed, g the model task, h cancellation, i executor).
package com.google.mlkit.vision.common.internal;

import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.mlkit.common.sdkinternal.MLTask;
import com.google.mlkit.vision.common.InputImage;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public class MobileVisionBase<DetectionResultT> {
    public final AtomicBoolean f = new AtomicBoolean(false);
    public final MLTask<DetectionResultT, InputImage> g;
    public final CancellationTokenSource h = new CancellationTokenSource();
    public final Executor i;

    public MobileVisionBase(MLTask<DetectionResultT, InputImage> task, Executor executor) {
        this.g = task;
        this.i = executor;
    }

    /** Closes the detector: later detections fail, pending work is cancelled. */
    public synchronized void close() {
        if (!f.getAndSet(true))
            h.cancel();
    }
}
