/*
 * Ignores the exception and asks the fragment to retry, whatever kind of failure occurred.
 */
package app.crush.listeners;

public final class RetryOnFailureListener implements com.google.android.gms.tasks.OnFailureListener {
    public final ChatFragment fragment;

    @Override
    public final void onFailure(Exception exc) {
        this.fragment.retry();
    }

    public RetryOnFailureListener(ChatFragment chatFragment) {
        this.fragment = chatFragment;
    }
}
