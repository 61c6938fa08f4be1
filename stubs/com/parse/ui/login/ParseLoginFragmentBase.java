// Stand-in for ParseLoginUI (com.parse.ui.login, not served): a small working replacement of the
// base of its login fragments (loading hooks of the host, toasts, debug log).
package com.parse.ui.login;

import android.util.Log;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

public class ParseLoginFragmentBase extends Fragment {
    public ParseOnLoadingListener onLoadingListener;

    public void showToast(int id) {
        Toast.makeText(getActivity(), getString(id), Toast.LENGTH_LONG).show();
    }

    public void loadingStart() {
        loadingStart(true);
    }

    public void loadingStart(boolean showSpinner) {
        if (onLoadingListener != null)
            onLoadingListener.onLoadingStart(showSpinner);
    }

    public void loadingFinish() {
        if (onLoadingListener != null)
            onLoadingListener.onLoadingFinish();
    }

    public void debugLog(String message) {
        Log.d("ParseLoginUI", message);
    }

    public boolean isActivityDestroyed() {
        return getActivity() == null || getActivity().isDestroyed();
    }
}
