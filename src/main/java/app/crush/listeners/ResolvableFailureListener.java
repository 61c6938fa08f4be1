/*
 * Handles a failed location-settings check. When the failure can be resolved by the user, it
 * starts the resolution dialog on the fragment's activity with request code 1124, and the outcome
 * is delivered to that activity's onActivityResult. Any other failure, or a resolution that cannot
 * be started, is ignored.
 */
package app.crush.listeners;

import android.content.IntentSender;

import androidx.fragment.app.Fragment;

public final class ResolvableFailureListener implements com.google.android.gms.tasks.OnFailureListener {
    public final ChatFragment fragment;

    @Override
    public final void onFailure(Exception exc) {
        Fragment chatFragment = this.fragment;
        if (exc instanceof com.google.android.gms.common.api.ResolvableApiException) {
            try {
                ((com.google.android.gms.common.api.ResolvableApiException) exc).startResolutionForResult(chatFragment.getActivity(), 1124);
            } catch (IntentSender.SendIntentException unused) {
                // the resolution could not be started; nothing else to do
            }
        }
    }

    public ResolvableFailureListener(ChatFragment fragment) {
        this.fragment = fragment;
    }
}
