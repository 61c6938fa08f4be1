// Stand-in for ML Kit (com.google.mlkit, not served here): the component that makes face detectors
// (an obfuscated class in the SDK, named here for its role); a holds one model task per options,
// b the executor selector.
package com.google.mlkit.vision.face.internal;

import com.google.mlkit.common.sdkinternal.ExecutorSelector;
import com.google.mlkit.common.sdkinternal.LazyInstanceMap;
import com.google.mlkit.vision.face.FaceDetectorOptions;

public class FaceDetectorFactory {
    public final LazyInstanceMap<FaceDetectorOptions, FaceDetectorTask> a = new LazyInstanceMap<FaceDetectorOptions, FaceDetectorTask>() {
        @Override
        protected FaceDetectorTask create(FaceDetectorOptions options) {
            return new FaceDetectorTask(options);
        }
    };
    public final ExecutorSelector b = new ExecutorSelector();
}
