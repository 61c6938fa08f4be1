// Stand-in for ParseLoginUI (com.parse.ui.login, not served): the login screen's options, carried
// as intent extras under the library's keys.
package com.parse.ui.login;

import android.os.Bundle;

/**
 * Carries only the logo and login-button text; the library's config has many more options.
 */
public class ParseLoginConfig {
    public static final String APP_LOGO = "com.parse.ui.ParseLoginBuilder.APP_LOGO";
    public static final String PARSE_LOGIN_BUTTON_TEXT = "com.parse.ui.ParseLoginBuilder.PARSE_LOGIN_BUTTON_TEXT";

    private Integer appLogo;
    private CharSequence parseLoginButtonText;

    public void setAppLogo(Integer appLogo) {
        this.appLogo = appLogo;
    }

    public void setParseLoginButtonText(CharSequence parseLoginButtonText) {
        this.parseLoginButtonText = parseLoginButtonText;
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (appLogo != null)
            bundle.putInt(APP_LOGO, appLogo);
        if (parseLoginButtonText != null)
            bundle.putCharSequence(PARSE_LOGIN_BUTTON_TEXT, parseLoginButtonText);
        return bundle;
    }
}
