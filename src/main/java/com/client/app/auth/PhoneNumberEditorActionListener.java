/*
 * Handles the keyboard's Done action on the number field by passing the request button to the
 * activity's click handler, so both paths run the same code. Other actions are ignored. Returning
 * false leaves the action unconsumed, so the text view's default handling still applies.
 */
package com.client.app.auth;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.brametix.app.R;
import com.brametix.app.auth.PhoneVerifyActivity;

/**
 * The keyboard's Done on the number requests the code, as the request button does.
 */
public final class PhoneNumberEditorActionListener implements TextView.OnEditorActionListener {
    public final PhoneVerifyActivity activity;

    public PhoneNumberEditorActionListener(PhoneVerifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        if (actionId == EditorInfo.IME_ACTION_DONE)
            activity.onClick(activity.findViewById(R.id.btn_request_sms));
        return false;
    }
}
