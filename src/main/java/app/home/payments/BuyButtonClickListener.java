/*
 * Handles the buy button on the payments screen. It stamps a new transaction reference, turns the
 * selected SKU's price text into a number, then starts a purchase through whichever method
 * paymentMethod equals. For Google Play it checks the SKU list, builds BillingFlowParams and tests
 * the client's feature flags. It then assembles an extras Bundle, waits up to 5 seconds for the
 * buy-intent Bundle and launches ProxyBillingActivity with it. After validation, each Play
 * rejection or error goes to client.d.b.a.h as a BillingResult with no purchases instead of being
 * thrown. Flutterwave uses the transaction reference and amount; PayPal uses the amount and
 * returns under request code 7777.
 */
package app.home.payments;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import app.chat.actions.AppUtils;
import app.startup.AdConstants;

import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.k0;
import com.android.billingclient.api.l0;
import com.android.billingclient.api.m;
import com.android.billingclient.api.t;
import com.google.android.gms.internal.play_billing.a_2;

import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.SkuDetails;
import com.flutterwave.raveandroid.RaveUiManager;
import com.flutterwave.raveandroid.rave_java_commons.Meta;
import com.brametix.app.R;
import com.brametix.app.home.payments.PaymentsActivity;
import com.brametix.app.home.settings.basicInfo.BasicInfoActivity;
import com.paypal.android.sdk.payments.PaymentActivity;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.json.JSONException;
import org.json.JSONObject;

public final class BuyButtonClickListener implements View.OnClickListener {
    /**
     * Supplies selectedSku, paymentMethod, billingClient, currentUser and paypalConfig, and
     * receives transactionRef and amount, which are written before any branch runs.
     */
    public final PaymentsActivity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PaymentsActivity paymentsActivity = this.activity;
        // A fresh id on every click, stored before branching so the Flutterwave branch can pass it
        // on; a second tap replaces it.
        paymentsActivity.transactionRef = String.valueOf(AppUtils.newTransactionId());
        // Keeps only digits, commas and dots from the text selectedSku.a() returns, dropping
        // symbols and spaces; for example "€1.234,50" becomes "1.234,50".
        String priceDigits = paymentsActivity.selectedSku.a().replaceAll("[^0-9,.]+", "");
        // German format reads the comma as the decimal separator and the dot as grouping, so
        // "1.234,50" parses to 1234.5 and "4,99" to 4.99.
        NumberFormat instance = NumberFormat.getInstance(Locale.GERMAN);
        instance.setMinimumFractionDigits(2);
        // Stays 0.0 when parsing fails, for example when nothing is left after stripping; the
        // purchase still proceeds with that amount.
        double amount = 0.0d;
        try {
            amount = instance.parse(priceDigits).doubleValue();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Log.d("AMOUNT PRICE", paymentsActivity.selectedSku.a());
        Log.d("AMOUNT PRICE", priceDigits);
        Log.d("AMOUNT PRICE", String.valueOf(amount));
        paymentsActivity.amount = amount;
        // paymentMethod is compared with the three method fields in order; if it matches none,
        // nothing is launched, though transactionRef and amount were already updated.
        if (paymentsActivity.paymentMethod.equals(paymentsActivity.googlePlayMethod)) {
            // Google Play: builds the flow params and launches the purchase flow directly.
            SkuDetails selectedSku = paymentsActivity.selectedSku;
            ArrayList<SkuDetails> skuList = new ArrayList<>();
            skuList.add(selectedSku);
            if (skuList.isEmpty()) {
                throw new IllegalArgumentException("SkuDetails must be provided.");
            }
            int skuCount = skuList.size();
            for (int index = 0; index < skuCount; index++) {
                // A null selectedSku ends here as an IllegalArgumentException thrown out of
                // onClick, before any billing call.
                if (skuList.get(index) == null) {
                    throw new IllegalArgumentException("SKU cannot be null.");
                }
            }
            if (skuList.size() > 1) {
                SkuDetails firstSku = skuList.get(0);
                String firstType = firstSku.d();
                int typeCount = skuList.size();
                for (int index = 0; index < typeCount; index++) {
                    SkuDetails otherSku = skuList.get(index);
                    if (!firstType.equals("play_pass_subs") && !otherSku.d().equals("play_pass_subs")
                            && !firstType.equals(otherSku.d())) {
                        throw new IllegalArgumentException("SKUs should have the same type.");
                    }
                }
                String firstPackage = firstSku.e();
                int packageCount = skuList.size();
                for (int index = 0; index < packageCount; index++) {
                    SkuDetails otherSku = skuList.get(index);
                    if (!firstType.equals("play_pass_subs") && !otherSku.d().equals("play_pass_subs")
                            && !firstPackage.equals(otherSku.e())) {
                        throw new IllegalArgumentException("All SKUs must have the same package name.");
                    }
                }
            }
            BillingFlowParams flowParams = new BillingFlowParams();
            // True when the first SKU's e() value is non-empty. That alone counts as an extra
            // param in the check below, so such a SKU needs client.k or the flow stops with t.g.
            flowParams.a = !skuList.get(0).e().isEmpty();
            flowParams.b = null;
            flowParams.e = null;
            flowParams.c = null;
            flowParams.d = null;
            flowParams.f = 0;
            flowParams.g = skuList;
            flowParams.h = false;
            BillingClientImpl client = (BillingClientImpl) paymentsActivity.billingClient;
            // When the client isn't ready, t.l is reported, nothing launches and onClick returns
            // normally.
            if (!client.isReady()) {
                BillingResult notReady = t.l;
                client.d.b.a.h(notReady, null);
            } else {
                // Works on a copy of flowParams.g; details, the first SKU, drives the type checks,
                // the package name and the request itself.
                ArrayList<SkuDetails> skus = new ArrayList<>();
                skus.addAll(flowParams.g);
                SkuDetails details = skus.get(0);
                String skuType = details.d();
                // A SKU whose d() value is "subs" needs client.h; any other value skips this
                // check.
                if (skuType.equals("subs") && !client.h) {
                    a_2.b("BillingClient", "Current client doesn't support subscriptions.");
                    BillingResult unsupported = t.n;
                    client.d.b.a.h(unsupported, null);
                } else {
                    String oldSku = flowParams.c;
                    // oldSku is flowParams.c, null here, so this check passes; the same null also
                    // decides between the l0 and m requests when client.k is false.
                    if (oldSku != null && !client.i) {
                        a_2.b("BillingClient", "Current client doesn't support subscriptions update.");
                        BillingResult unsupported = t.o;
                        client.d.b.a.h(unsupported, null);
                    } else if ((flowParams.h || flowParams.b != null || flowParams.e != null || flowParams.f != 0
                            || flowParams.a) && !client.k) {
                        a_2.b("BillingClient", "Current client doesn't support extra params for buy intent.");
                        BillingResult unsupported = t.g;
                        client.d.b.a.h(unsupported, null);
                    } else if (skus.size() > 1 && !client.p) {
                        a_2.b("BillingClient", "Current client doesn't support multi-item purchases.");
                        BillingResult unsupported = t.p;
                        client.d.b.a.h(unsupported, null);
                    } else {
                        // Joins each SKU's string form with ", " for the log lines; a single SKU
                        // gives just its own string.
                        String skuNames = "";
                        for (int index = 0; index < skus.size(); index++) {
                            String prefix = String.valueOf(skuNames);
                            String sku = String.valueOf(skus.get(index));
                            skuNames = new StringBuilder(prefix.length() + sku.length()).append(prefix).append(sku)
                                    .toString();
                            if (index < skus.size() - 1) {
                                skuNames = String.valueOf(skuNames).concat(", ");
                            }
                        }
                        a_2.a("BillingClient",
                                new StringBuilder(String.valueOf(skuNames).length() + 41 + skuType.length())
                                .append("Constructing buy intent for ").append(skuNames)
                                .append(", item type: ").append(skuType).toString());
                        Future future;
                        // With client.k the request carries the extras Bundle built below; without
                        // it one of the two simpler requests is sent with no extras.
                        if (client.k) {
                            boolean supportsApi9 = client.l;
                            boolean pendingPurchasesEnabled = client.q;
                            Bundle extraParams = new Bundle();
                            // Always added, so the extras Bundle is never empty.
                            extraParams.putString("playBillingLibraryVersion", client.b);
                            int prorationMode = flowParams.f;
                            if (prorationMode != 0) {
                                extraParams.putInt("prorationMode", prorationMode);
                            }
                            if (!TextUtils.isEmpty(flowParams.b)) {
                                extraParams.putString("accountId", flowParams.b);
                            }
                            if (!TextUtils.isEmpty(flowParams.e)) {
                                extraParams.putString("obfuscatedProfileId", flowParams.e);
                            }
                            if (flowParams.h) {
                                extraParams.putBoolean("vr", true);
                            }
                            if (!TextUtils.isEmpty(flowParams.c)) {
                                extraParams.putStringArrayList("skusToReplace",
                                        new ArrayList<>(Arrays.asList(new String[]{flowParams.c})));
                            }
                            if (!TextUtils.isEmpty(flowParams.d)) {
                                extraParams.putString("oldSkuPurchaseToken", flowParams.d);
                            }
                            if (!TextUtils.isEmpty(null)) {
                                extraParams.putString("oldSkuPurchaseId", null);
                            }
                            if (!TextUtils.isEmpty(null)) {
                                extraParams.putString("paymentsPurchaseParams", null);
                            }
                            // Pending purchases are requested only when both client.l and client.q
                            // are set.
                            if (supportsApi9 && pendingPurchasesEnabled) {
                                extraParams.putBoolean("enablePendingPurchases", true);
                            }
                            // The three offer lists get one entry per SKU, empty or 0 when absent,
                            // so their indices line up with skus; skuDetailsTokens gets only
                            // non-empty tokens and can be shorter.
                            ArrayList<String> detailsTokens = new ArrayList<>();
                            ArrayList<String> offerIdTokens = new ArrayList<>();
                            ArrayList<String> offerIds = new ArrayList<>();
                            ArrayList<Integer> offerTypes = new ArrayList<>();
                            int detailsCount = skus.size();
                            boolean hasOfferIdToken = false;
                            boolean hasOfferId = false;
                            boolean hasOfferType = false;
                            for (int index = 0; index < detailsCount; index++) {
                                SkuDetails skuDetails = skus.get(index);
                                if (!skuDetails.b.optString("skuDetailsToken").isEmpty()) {
                                    detailsTokens.add(skuDetails.b.optString("skuDetailsToken"));
                                }
                                String originalJson = skuDetails.a;
                                String offerIdToken = "";
                                // offer_id_token is read by parsing the JSON string skuDetails.a
                                // again; malformed JSON leaves it empty instead of failing the
                                // purchase.
                                try {
                                    offerIdToken = new JSONObject(originalJson).optString("offer_id_token");
                                } catch (JSONException e) {}
                                String offerId = skuDetails.b.optString("offer_id");
                                int offerType = skuDetails.b.optInt("offer_type");
                                offerIdTokens.add(offerIdToken);
                                // Each flag turns true once any SKU has a non-empty or non-zero
                                // value, and only then is the matching list added to the Bundle.
                                hasOfferIdToken |= !TextUtils.isEmpty(offerIdToken);
                                offerIds.add(offerId);
                                hasOfferId |= !TextUtils.isEmpty(offerId);
                                offerTypes.add(Integer.valueOf(offerType));
                                hasOfferType |= offerType != 0;
                            }
                            if (!detailsTokens.isEmpty()) {
                                extraParams.putStringArrayList("skuDetailsTokens", detailsTokens);
                            }
                            if (hasOfferIdToken) {
                                // An offer id token without client.n aborts the purchase with t.h
                                // reported, before any request is sent.
                                if (!client.n) {
                                    BillingResult unsupported = t.h;
                                    client.d.b.a.h(unsupported, null);
                                    return;
                                }
                                extraParams.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens);
                            }
                            if (hasOfferId) {
                                extraParams.putStringArrayList("SKU_OFFER_ID_LIST", offerIds);
                            }
                            if (hasOfferType) {
                                extraParams.putIntegerArrayList("SKU_OFFER_TYPE_LIST", offerTypes);
                            }
                            boolean hasPackageName;
                            // hasPackageName is the only route to API version 15 below.
                            if (!TextUtils.isEmpty(details.e())) {
                                extraParams.putString("skuPackageName", details.e());
                                hasPackageName = true;
                            } else {
                                hasPackageName = false;
                            }
                            if (!TextUtils.isEmpty(null)) {
                                extraParams.putString("accountName", null);
                            }
                            if (skus.size() > 1) {
                                ArrayList<String> additionalSkus = new ArrayList<>(skus.size() - 1);
                                ArrayList<String> additionalSkuTypes = new ArrayList<>(skus.size() - 1);
                                for (int index = 1; index < skus.size(); index++) {
                                    additionalSkus.add(skus.get(index).c());
                                    additionalSkuTypes.add(skus.get(index).d());
                                }
                                extraParams.putStringArrayList("additionalSkus", additionalSkus);
                                extraParams.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                            }
                            // PROXY_PACKAGE is read from the intent that started PaymentsActivity.
                            // When it is set, that package's installed versionName is sent, or
                            // "package not found" when no such package is installed.
                            if (!TextUtils.isEmpty(paymentsActivity.getIntent().getStringExtra("PROXY_PACKAGE"))) {
                                String proxyPackage = paymentsActivity.getIntent().getStringExtra("PROXY_PACKAGE");
                                extraParams.putString("proxyPackage", proxyPackage);
                                try {
                                    extraParams.putString("proxyPackageVersion",
                                            client.e.getPackageManager().getPackageInfo(proxyPackage, 0).versionName);
                                } catch (PackageManager.NameNotFoundException e) {
                                    extraParams.putString("proxyPackageVersion", "package not found");
                                }
                            }
                            // Takes the first case that holds: client.o with a package name gives
                            // 15, else client.l gives 9, else flowParams.h gives 7, else 6. Since
                            // h is false here, a client with neither o nor l sends 6.
                            int apiVersion = client.o && hasPackageName ? 15 : client.l ? 9 : flowParams.h ? 7 : 6;
                            // The request runs through client.f with a 5000 ms argument, and the
                            // Future it returns is awaited just below.
                            future = client.f(new k0(client, apiVersion, details, skuType, flowParams, extraParams),
                                    5000L, null);
                        } else {
                            future = oldSku != null ? client.f(new l0(client, flowParams, details), 5000L, null)
                                    : client.f(new m(client, details, skuType), 5000L, null);
                        }
                        try {
                            // onClick runs on the main thread, so this wait can hold the UI for up
                            // to 5000 ms.
                            Bundle result = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
                            int responseCode = a_2.d(result, "BillingClient");
                            String debugMessage = a_2.e(result, "BillingClient");
                            // Zero is success. Any other code is reported as a BillingResult
                            // carrying responseCode and debugMessage, and nothing is launched.
                            if (responseCode != 0) {
                                a_2.b("BillingClient",
                                        new StringBuilder(52).append("Unable to buy item, Error response code: ")
                                        .append(responseCode).toString());
                                BillingResult failure = BillingResult.newBuilder().setResponseCode(responseCode).setDebugMessage(debugMessage).build();
                                client.d.b.a.h(failure, null);
                                return;
                            }
                            // ProxyBillingActivity starts with the Bundle's BUY_INTENT
                            // PendingIntent as its only extra.
                            Intent intent = new Intent(paymentsActivity, ProxyBillingActivity.class);
                            intent.putExtra("BUY_INTENT", (PendingIntent) result.getParcelable("BUY_INTENT"));
                            paymentsActivity.startActivity(intent);
                        } catch (TimeoutException | CancellationException e) {
                            int namesLength = String.valueOf(skuNames).length();
                            a_2.b("BillingClient",
                                    new StringBuilder(namesLength + 68)
                                    .append("Time out while launching billing flow: ; for sku: ").append(skuNames)
                                    .append("; try to reconnect").toString());
                            BillingResult timedOut = t.m;
                            client.d.b.a.h(timedOut, null);
                            return;
                        } catch (Exception e) {
                            int namesLength = String.valueOf(skuNames).length();
                            a_2.b("BillingClient",
                                    new StringBuilder(namesLength + 69)
                                    .append("Exception while launching billing flow: ; for sku: ").append(skuNames)
                                    .append("; try to reconnect").toString());
                            BillingResult failed = t.l;
                            client.d.b.a.h(failed, null);
                            return;
                        }
                        BillingResult okResult = t.k;
                    }
                }
            }
        } else if (paymentsActivity.paymentMethod.equals(paymentsActivity.flutterwaveMethod)) {
            // Flutterwave metadata holds the SKU's c() value, the user's objectId and the gender,
            // in that order.
            Meta meta = new Meta("SKU", paymentsActivity.selectedSku.c());
            Meta meta2 = new Meta("UserId", paymentsActivity.currentUser.getObjectId());
            Meta meta3 = new Meta("Gender", paymentsActivity.currentUser.getGender());
            ArrayList<Meta> arrayList = new ArrayList<>();
            arrayList.add(meta);
            arrayList.add(meta2);
            arrayList.add(meta3);
            RaveUiManager themedManager = new RaveUiManager(paymentsActivity).withTheme(R.style.FlutterWave);
            String encryptionKey = AdConstants.encryptionKey;
            RaveUiManager raveUiManager = themedManager.setEncryptionKey("YOUR_FLUTTERWAVE_ENCRYPTION_KEY")
                    .setPublicKey("YOUR_FLUTTERWAVE_PUBLIC_KEY").onStagingEnv(false);
            raveUiManager.acceptCardPayments(true);
            raveUiManager.allowSaveCardFeature(true);
            raveUiManager.shouldDisplayFee(true);
            // Passes the reference generated at the top of onClick, so each tap gives Flutterwave
            // a new one.
            raveUiManager.setTxRef(paymentsActivity.transactionRef);
            raveUiManager.setMeta(arrayList);
            raveUiManager.setfName(paymentsActivity.currentUser.getFirstName());
            raveUiManager.setlName(paymentsActivity.currentUser.getLastName());
            // The phone number is passed only when non-empty; an empty one is simply left out.
            if (!paymentsActivity.currentUser.getPhoneNumber().isEmpty()) {
                raveUiManager.setPhoneNumber(paymentsActivity.currentUser.getPhoneNumber(), Boolean.TRUE);
            }
            // Email is required. Without it, amount and currency are never set and initialize is
            // not called; the user is warned and sent to BasicInfoActivity instead.
            if (!paymentsActivity.currentUser.getEmailAddress().isEmpty()) {
                raveUiManager.setEmail(paymentsActivity.currentUser.getEmail());
                raveUiManager.setAmount(amount);
                raveUiManager.setCurrency(paymentsActivity.selectedSku.b());
                raveUiManager.initialize();
            } else {
                AppUtils.showWarning(paymentsActivity, paymentsActivity.getString(R.string.basic_info_needed), true);
                AppUtils.openActivity(paymentsActivity, BasicInfoActivity.class);
            }
        } else if (paymentsActivity.paymentMethod.equals(paymentsActivity.paypalMethod)) {
            // PayPal receives the parsed amount, selectedSku.b() as the currency code, the SKU
            // JSON's title as description, and the "sale" payment intent.
            com.paypal.android.sdk.payments.PayPalPayment payment = new com.paypal.android.sdk.payments.PayPalPayment(new BigDecimal(amount), paymentsActivity.selectedSku.b(),
                    paymentsActivity.selectedSku.b.optString("title"), "sale");
            Intent intent = new Intent(paymentsActivity, PaymentActivity.class);
            intent.putExtra("com.paypal.android.sdk.paypalConfiguration", paymentsActivity.paypalConfig);
            intent.putExtra("com.paypal.android.sdk.payment", payment);
            // The outcome comes back to PaymentsActivity's onActivityResult with request code
            // 7777.
            paymentsActivity.startActivityForResult(intent, 7777);
        }
    }

    public BuyButtonClickListener(PaymentsActivity paymentsActivity) {
        this.activity = paymentsActivity;
    }
}
