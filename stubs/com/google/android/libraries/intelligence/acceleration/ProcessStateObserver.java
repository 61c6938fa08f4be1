// Stand-in for ML Kit's process-state observer (not served): a lifecycle observer that does nothing.
package com.google.android.libraries.intelligence.acceleration;

import androidx.lifecycle.LifecycleObserver;

public class ProcessStateObserver implements LifecycleObserver {
}
