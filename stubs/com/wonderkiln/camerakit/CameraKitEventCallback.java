// Stand-in for CameraKit (com.wonderkiln.camerakit, not served here): the callback a capture reports to.
package com.wonderkiln.camerakit;

public interface CameraKitEventCallback<T> {
    void callback(T event);
}
