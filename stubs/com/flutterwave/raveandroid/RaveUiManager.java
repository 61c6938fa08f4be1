// Stand-in for Flutterwave Rave Android (com.flutterwave.raveandroid, card payment, not served): answers unpaid.
// Collects the payment as the app builds it and opens the stand-in card screen (RavePayActivity).
package com.flutterwave.raveandroid;

import android.app.Activity;
import android.content.Intent;

import com.flutterwave.raveandroid.rave_java_commons.Meta;
import com.flutterwave.raveandroid.rave_java_commons.RaveConstants;

import java.util.List;

public class RaveUiManager {
    private final Activity activity;
    private String txRef;
    private String email;
    private double amount;
    private String currency;
    private List<Meta> meta;

    public RaveUiManager(Activity activity) {
        this.activity = activity;
    }

    public RaveUiManager withTheme(int theme) {
        return this;
    }

    /**
     * Ignored, as are the theme, staging, card, fee, name and phone setters; the library keeps
     * each of them.
     */
    public RaveUiManager setEncryptionKey(String encryptionKey) {
        return this;
    }

    public RaveUiManager setPublicKey(String publicKey) {
        return this;
    }

    public RaveUiManager onStagingEnv(boolean isStaging) {
        return this;
    }

    public RaveUiManager acceptCardPayments(boolean accept) {
        return this;
    }

    public RaveUiManager allowSaveCardFeature(boolean allow) {
        return this;
    }

    public RaveUiManager shouldDisplayFee(boolean display) {
        return this;
    }

    public RaveUiManager setTxRef(String txRef) {
        this.txRef = txRef;
        return this;
    }

    public RaveUiManager setMeta(List<Meta> meta) {
        this.meta = meta;
        return this;
    }

    public RaveUiManager setfName(String firstName) {
        return this;
    }

    public RaveUiManager setlName(String lastName) {
        return this;
    }

    public RaveUiManager setPhoneNumber(String phoneNumber, Boolean displayPhone) {
        return this;
    }

    public RaveUiManager setEmail(String email) {
        this.email = email;
        return this;
    }

    public RaveUiManager setAmount(double amount) {
        this.amount = amount;
        return this;
    }

    public RaveUiManager setCurrency(String currency) {
        this.currency = currency;
        return this;
    }

    /**
     * Sends only reference, email, amount and currency; meta is kept but never sent, unlike the
     * library, which passes its whole setup.
     */
    public void initialize() {
        Intent intent = new Intent(activity, RavePayActivity.class);
        intent.putExtra("txRef", txRef);
        intent.putExtra("email", email);
        intent.putExtra("amount", amount);
        intent.putExtra("currency", currency);
        activity.startActivityForResult(intent, RaveConstants.RAVE_REQUEST_CODE);
    }
}
