// Stand-in for Flutterwave Rave Android (com.flutterwave.raveandroid, card payment, not served): answers unpaid.
package com.flutterwave.raveandroid.rave_java_commons;

public class RaveConstants {
    public static final int RAVE_REQUEST_CODE = 4199;
}
