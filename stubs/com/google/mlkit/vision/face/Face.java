// Stand-in for ML Kit (com.google.mlkit, not served here): one detected face and its scores (null when
// classification is off).
package com.google.mlkit.vision.face;

import android.graphics.Rect;

/**
 * Holds only the box and three scores; ML Kit's Face also gives landmarks, contours, head angles
 * and a tracking id.
 */
public class Face {
    private final Rect boundingBox;
    private final Float smilingProbability;
    private final Float leftEyeOpenProbability;
    private final Float rightEyeOpenProbability;

    public Face(Rect boundingBox, Float smilingProbability, Float leftEyeOpenProbability, Float rightEyeOpenProbability) {
        this.boundingBox = boundingBox;
        this.smilingProbability = smilingProbability;
        this.leftEyeOpenProbability = leftEyeOpenProbability;
        this.rightEyeOpenProbability = rightEyeOpenProbability;
    }

    public Rect getBoundingBox() {
        return boundingBox;
    }

    public Float getSmilingProbability() {
        return smilingProbability;
    }

    public Float getLeftEyeOpenProbability() {
        return leftEyeOpenProbability;
    }

    public Float getRightEyeOpenProbability() {
        return rightEyeOpenProbability;
    }
}
