// Stand-in for ML Kit (com.google.mlkit, not served here): the face model (an obfuscated class in the
// SDK, named here for its role). With no model here, faces come from a plain rule on the pixels:
// a face is a connected patch of skin-tone pixels at least minFaceSize of the image wide; an eye is
// open as far as its upper quarter of the patch holds dark pixels (the subject's left eye shows on the
// image's right), and the smile as far as the lower third holds red pixels.
package com.google.mlkit.vision.face.internal;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;

import com.google.mlkit.common.sdkinternal.MLTask;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.face.Face;
import com.google.mlkit.vision.face.FaceDetectorOptions;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

public class FaceDetectorTask extends MLTask<List<Face>, InputImage> {
    private static final int GRID = 64;
    private final FaceDetectorOptions options;

    public FaceDetectorTask(FaceDetectorOptions options) {
        this.options = options;
    }

    @Override
    public List<Face> run(InputImage image) {
        Bitmap bitmap = image.getBitmapInternal();
        int step = Math.max(1, Math.min(bitmap.getWidth(), bitmap.getHeight()) / GRID);
        int cols = bitmap.getWidth() / step, rows = bitmap.getHeight() / step;
        boolean[] skin = new boolean[cols * rows];
        for (int y = 0; y < rows; y++)
            for (int x = 0; x < cols; x++)
                skin[y * cols + x] = isSkin(bitmap.getPixel(x * step, y * step));

        List<Face> faces = new ArrayList<>();
        boolean[] seen = new boolean[cols * rows];
        for (int start = 0; start < skin.length; start++) {
            if (!skin[start] || seen[start])
                continue;
            // The patch's bounding box, in grid cells.
            int left = cols, top = rows, right = -1, bottom = -1;
            ArrayDeque<Integer> queue = new ArrayDeque<>();
            queue.add(start);
            seen[start] = true;
            while (!queue.isEmpty()) {
                int cell = queue.poll(), x = cell % cols, y = cell / cols;
                left = Math.min(left, x);
                right = Math.max(right, x);
                top = Math.min(top, y);
                bottom = Math.max(bottom, y);
                int[] next = {x > 0 ? cell - 1 : -1, x < cols - 1 ? cell + 1 : -1, y > 0 ? cell - cols : -1, y < rows - 1 ? cell + cols : -1};
                for (int n : next)
                    if (n >= 0 && skin[n] && !seen[n]) {
                        seen[n] = true;
                        queue.add(n);
                    }
            }
            Rect box = new Rect(left * step, top * step, (right + 1) * step, (bottom + 1) * step);
            if (box.width() < options.minFaceSize * bitmap.getWidth())
                continue;
            faces.add(classify(bitmap, box));
        }
        return faces;
    }

    private Face classify(Bitmap bitmap, Rect box) {
        if (options.classificationMode != FaceDetectorOptions.CLASSIFICATION_MODE_ALL)
            return new Face(box, null, null, null);
        int midX = box.centerX(), midY = box.centerY();
        float rightEye = share(bitmap, new Rect(box.left, box.top, midX, midY), false);
        float leftEye = share(bitmap, new Rect(midX, box.top, box.right, midY), false);
        float smile = share(bitmap, new Rect(box.left, box.bottom - box.height() / 3, box.right, box.bottom), true);
        return new Face(box, smile, leftEye, rightEye);
    }

    /** Dark (or red) pixels' share of the area, a tenth of it counting as certain. */
    private static float share(Bitmap bitmap, Rect area, boolean red) {
        int hits = 0, total = 0;
        for (int y = area.top; y < area.bottom; y++)
            for (int x = area.left; x < area.right; x++) {
                int c = bitmap.getPixel(x, y);
                int r = Color.red(c), g = Color.green(c), b = Color.blue(c);
                if (red ? r > 150 && g < 90 && b < 90 : r + g + b < 180)
                    hits++;
                total++;
            }
        return total == 0 ? 0f : Math.min(1f, hits * 10f / total);
    }

    private static boolean isSkin(int c) {
        int r = Color.red(c), g = Color.green(c), b = Color.blue(c);
        return r > 170 && g > 100 && b > 70 && r > g + 15 && g > b + 10 && r - b < 140;
    }
}
