// Stand-in for ML Kit (com.google.mlkit, not served here): the face detector the app builds.
package com.google.mlkit.vision.face.internal;

import com.google.mlkit.common.sdkinternal.ExecutorSelector;
import com.google.mlkit.vision.common.internal.MobileVisionBase;
import com.google.mlkit.vision.face.Face;
import com.google.mlkit.vision.face.FaceDetectorOptions;

import java.util.List;

public class FaceDetectorImpl extends MobileVisionBase<List<Face>> {
    public FaceDetectorImpl(FaceDetectorTask task, ExecutorSelector executorSelector, FaceDetectorOptions options) {
        super(task, executorSelector.getExecutorToUse(options.executor));
    }
}
