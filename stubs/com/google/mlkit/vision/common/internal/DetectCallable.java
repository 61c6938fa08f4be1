// Stand-in for ML Kit (com.google.mlkit, not served here): the call a detector queues for one image
// (an unnamed class in the SDK).
package com.google.mlkit.vision.common.internal;

import com.google.mlkit.vision.common.InputImage;

import java.util.concurrent.Callable;

public class DetectCallable<T> implements Callable<T> {
    private final MobileVisionBase<T> detector;
    private final InputImage image;

    public DetectCallable(MobileVisionBase<T> detector, InputImage image) {
        this.detector = detector;
        this.image = image;
    }

    @Override
    public T call() throws Exception {
        return detector.g.run(image);
    }
}
