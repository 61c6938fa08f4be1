// Stand-in for Google Play Billing Library (com.android.billingclient:billing, not served): answers unpaid.
// The store's catalogue answers every SKU asked for; no purchase is ever made here: the purchase flow
// (ProxyBillingActivity) reports "user canceled" unless a test's own call set its result.
// One-letter members are the library's obfuscated internals that the app's inlined launch path uses.
package com.android.billingclient.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class BillingClientImpl extends BillingClient {
    static BillingClientImpl connected;

    public final String b = "3.0.3";
    public final Broadcasts d;
    public final Context e;
    public boolean h = true;
    public boolean i = true;
    public boolean k = true;
    public boolean l = true;
    public boolean n = true;
    public boolean o = false;
    public boolean p = false;
    public boolean q = true;

    private boolean ready;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    BillingClientImpl(Context context, PurchasesUpdatedListener listener) {
        this.e = context;
        this.d = new Broadcasts(listener);
    }

    @Override
    public boolean isReady() {
        return ready;
    }

    @Override
    public void startConnection(BillingClientStateListener listener) {
        ready = true;
        connected = this;
        mainHandler.post(() -> listener.onBillingSetupFinished(t.k));
    }

    @Override
    public void endConnection() {
        ready = false;
        if (connected == this) {
            connected = null;
        }
    }

    @Override
    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener) {
        List<SkuDetails> list = new ArrayList<>();
        for (int index = 0; index < params.skusList.size(); index++) {
            String sku = params.skusList.get(index);
            try {
                list.add(new SkuDetails(new org.json.JSONObject().put("productId", sku).put("type", params.skuType)
                        .put("title", sku).put("price", String.format(Locale.GERMAN, "%.2f €", 4.99d * (index + 1)))
                        .put("price_currency_code", "EUR").toString()));
            } catch (org.json.JSONException ignored) {
            }
        }
        mainHandler.post(() -> listener.onSkuDetailsResponse(t.k, list));
    }

    @Override
    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        mainHandler.post(() -> listener.onAcknowledgePurchaseResponse(t.k));
    }

    @Override
    public void consumeAsync(ConsumeParams params, ConsumeResponseListener listener) {
        mainHandler.post(() -> listener.onConsumeResponse(t.k, params.purchaseToken));
    }

    /** Runs a call to the billing service off the main thread. */
    public <T> Future<T> f(Callable<T> callable, long timeoutMillis, Runnable onTimeout) {
        return executor.submit(callable);
    }

    /** The library's broadcast manager: carries the purchase updates to the app's listener. */
    public static final class Broadcasts {
        public final Receiver b;

        Broadcasts(PurchasesUpdatedListener listener) {
            this.b = new Receiver(listener);
        }
    }

    public static final class Receiver {
        public final Updates a;

        Receiver(PurchasesUpdatedListener listener) {
            this.a = new Updates(listener);
        }
    }

    public static final class Updates {
        private final PurchasesUpdatedListener listener;

        Updates(PurchasesUpdatedListener listener) {
            this.listener = listener;
        }

        public void h(BillingResult billingResult, List<Purchase> purchases) {
            if (listener != null) {
                listener.onPurchasesUpdated(billingResult, purchases);
            }
        }
    }
}
