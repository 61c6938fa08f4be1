// Stand-in for Flutterwave Rave Android (com.flutterwave.raveandroid, card payment, not served): answers unpaid.
// The card payment screen: it takes no card and comes back cancelled, so nothing is paid.
package com.flutterwave.raveandroid;

import android.app.Activity;
import android.os.Bundle;

public class RavePayActivity extends Activity {
    public static final int RESULT_SUCCESS = 111;
    public static final int RESULT_ERROR = 222;
    public static final int RESULT_CANCELLED = 333;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELLED);
        finish();
    }
}
