// Stand-in for ParseLoginUI (com.parse.ui.login, not served): the host activity's loading hooks.
package com.parse.ui.login;

public interface ParseOnLoadingListener {
    void onLoadingStart(boolean showSpinner);

    void onLoadingFinish();
}
