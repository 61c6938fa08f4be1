/*
 * Sells premium time or credit packs through Google Play billing, with PayPal and card as the
 * other methods picked in a radio group. onCreate builds the premium or credit slides from
 * PAYMENT_TYPE, shows a loading status and connects the billing client with
 * PaymentsBillingListener. onSkusLoaded then fills the plan list from the store's answer. A Play
 * purchase comes back through onPurchasesUpdated, which finds the SKU's position and acknowledges
 * a premium purchase or consumes a credits one, passing that position along.
 * onPurchaseAcknowledged and onPurchaseConsumed turn a position into days or credits.
 */
package com.brametix.app.home.payments;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.home.payments.BuyButtonClickListener;
import app.home.payments.PaymentsBillingListener;
import app.home.payments.PurchaseConsumedListener;
import app.home.payments.PurchaseFailedListener;
import app.model2.AppUser;
import app.ui.widgets.PaymentSliderAdapter;
import app.ui.widgets.PlansAdapter;
import app.ui.widgets.TermsClickListener;
import app.user.data.UserSummary;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.brametix.app.R;
import com.brametix.app.modules.autoimageslider.IndicatorView.PageIndicatorView;
import com.parse.ParseUser;
import com.paypal.android.sdk.payments.PayPalConfiguration;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Plans for premium (subscriptions) or credits (in-app products), paid with Google Play, PayPal or
 * card. PAYMENT_TYPE says which: DATOO_PREMIUM for premium, any boost type for credits.
 */
public class PaymentsActivity extends AppCompatActivity implements PurchasesUpdatedListener,
        PlansAdapter.PlanViewHolder.OnPlanClickListener {

    // premium features, with the PREMIUM_TYPE that names each
    static final String[] PREMIUM_TYPES = {"DATOO_PREMIUM_MESSAGES", "DATOO_PREMIUM_CALLS", "DATOO_PREMIUM_LIKED",
            "DATOO_PREMIUM_INCOGNITO"};
    /**
     * This array runs parallel to PREMIUM_TYPES, so the same index gives a feature's type and its
     * text.
     */
    static final int[] PREMIUM_TEXTS = {R.string.premium_messages, R.string.premium_calls, R.string.premium_liked,
            R.string.premium_incognito};
    // boosts bought with credits: type, credits needed, text
    static final String[] CREDIT_TYPES = {"RISE_UP", "GET_MORE_VISITS", "ADD_EXTRA_SHOWS", "SHOW_IM_ONLINE",
            "3X_POPULAR", "ENCOUNTERS_CRUSH"};
    /**
     * These are shown on each credit slide. The array runs parallel to CREDIT_TYPES and
     * CREDIT_TEXTS, which also have six entries each.
     */
    static final String[] CREDIT_COSTS = {"50", "100", "100", "100", "200", "200"};
    static final int[] CREDIT_TEXTS = {R.string.credits_rise_up, R.string.credits_more_visits,
            R.string.credits_extra_shows, R.string.credits_show_online, R.string.credits_3x_popular,
            R.string.credits_crush};
    // what each plan gives, by its position in the SKU list
    static final int[] PREMIUM_DAYS = {7, 30, 90, 180};
    static final int[] CREDITS = {100, 550, 1250, 2750};

    public AppUser currentUser;
    public String paymentType;
    public BillingClient billingClient;
    public PayPalConfiguration paypalConfig;
    /**
     * Until onSkusLoaded replaces it the list is empty, and no purchase can match a SKU.
     */
    public List<SkuDetails> skuList = new ArrayList<>();
    public SkuDetails selectedSku;
    public PlansAdapter plansAdapter;

    public final String googlePlayMethod = "GOOGLE_PLAY";
    public final String paypalMethod = "PAYPAL";
    public final String flutterwaveMethod = "FLUTTERWAVE";
    /**
     * The method stays Google Play until the radio group reports another choice.
     */
    public String paymentMethod = googlePlayMethod;
    public String transactionRef;
    public double amount;

    public ImageView statusIcon;
    public TextView statusTitle, statusMessage;
    public View plansLayout, statusLayout;
    public ViewPager slider;
    public RecyclerView plansList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payments);

        currentUser = (AppUser) ParseUser.getCurrentUser();
        paymentType = getIntent().getStringExtra("PAYMENT_TYPE");
        // A missing type means premium.
        if (paymentType == null) {
            paymentType = "DATOO_PREMIUM";
        }

        statusIcon = findViewById(R.id.payment_status_icon);
        statusTitle = findViewById(R.id.payment_status_title);
        statusMessage = findViewById(R.id.payment_status_message);
        plansLayout = findViewById(R.id.payment_plans_layout);
        statusLayout = findViewById(R.id.payment_status_layout);
        slider = findViewById(R.id.payment_slider);
        plansList = findViewById(R.id.payment_plans);
        plansList.setLayoutManager(new LinearLayoutManager(this));

        List<UserSummary> slides = new ArrayList<>();
        int current = 0;
        AppUser crushUser = getIntent().getParcelableExtra("CRUSH_USER");
        // Premium shows the four feature slides and starts on the one named by PREMIUM_TYPE. Other
        // types show the six credit slides and start on the one matching PAYMENT_TYPE. With no
        // match, the slider starts at the first slide.
        if (paymentType.equals("DATOO_PREMIUM")) {
            String premiumType = getIntent().getStringExtra("PREMIUM_TYPE");
            for (int i = 0; i < PREMIUM_TYPES.length; i++) {
                slides.add(slide("PREMIUM", null, getString(PREMIUM_TEXTS[i]), crushUser));
                if (PREMIUM_TYPES[i].equals(premiumType)) {
                    current = i;
                }
            }
        } else {
            for (int i = 0; i < CREDIT_TYPES.length; i++) {
                slides.add(slide("NORMAL", CREDIT_COSTS[i], getString(CREDIT_TEXTS[i]), crushUser));
                if (CREDIT_TYPES[i].equals(paymentType)) {
                    current = i;
                }
            }
        }
        slider.setAdapter(new PaymentSliderAdapter(this, slides));
        slider.setCurrentItem(current);
        ((PageIndicatorView) findViewById(R.id.payment_slider_indicator)).setViewPager(slider);

        ((RadioGroup) findViewById(R.id.payment_methods)).setOnCheckedChangeListener((group, checkedId) ->
                paymentMethod = checkedId == R.id.payment_method_paypal ? paypalMethod
                        : checkedId == R.id.payment_method_card ? flutterwaveMethod : googlePlayMethod);
        findViewById(R.id.payment_buy).setOnClickListener(new BuyButtonClickListener(this));

        paypalConfig = new PayPalConfiguration().environment(PayPalConfiguration.ENVIRONMENT_NO_NETWORK)
                .clientId(getString(R.string.paypal_client_id));

        // The status layout stands in for the plans while billing connects.
        showPlans(false);
        statusTitle.setText(R.string.payment_loading);
        // This activity is the purchases listener, so Play results arrive in onPurchasesUpdated.
        billingClient = BillingClient.newBuilder(this).enablePendingPurchases().setListener(this).build();
        billingClient.startConnection(new PaymentsBillingListener(this));
    }

    private UserSummary slide(String title, String detail, String subtitle, AppUser user) {
        UserSummary summary = new UserSummary();
        summary.title = title;
        summary.detail = detail;
        summary.subtitle = subtitle;
        summary.user = user;
        // count carries a badge drawable id here: the premium badge for PREMIUM slides and the
        // rise-up badge otherwise.
        summary.count = title.equals("PREMIUM") ? R.drawable.ic_badge_feature_premium : R.drawable.ic_badge_feature_riseup;
        return summary;
    }

    /** The plans the store answered, the first one chosen. */
    public void onSkusLoaded(List list, SkuDetails first) {
        // The store's list is copied, and the adapter's static selected position is reset to 0 so
        // the highlighted row matches selectedSku, the first plan.
        skuList = new ArrayList<SkuDetails>(list);
        selectedSku = first;
        PlansAdapter.selectedPosition = 0;
        plansAdapter = new PlansAdapter(this, skuList, this);
        findViewById(R.id.payment_terms).setOnClickListener(new TermsClickListener(plansAdapter));
        plansList.setAdapter(plansAdapter);
    }

    /** Shows the plans, or the status in their place. */
    public void showPlans(boolean show) {
        plansLayout.setVisibility(show ? View.VISIBLE : View.GONE);
        statusLayout.setVisibility(show ? View.GONE : View.VISIBLE);
    }

    private void showStatus(int icon, int title, String message) {
        showPlans(false);
        statusIcon.setImageResource(icon);
        statusTitle.setText(title);
        statusMessage.setText(message);
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        // 0 is the billing library's OK code and 1 its user-cancelled code.
        if (billingResult.getResponseCode() == 0 && purchases != null) {
            for (Purchase purchase : purchases) {
                // index is the bought SKU's position in the plan list. The last match wins, and no
                // match leaves 0, the first plan.
                int index = 0;
                for (int i = 0; i < skuList.size(); i++) {
                    if (skuList.get(i).getSku().equals(purchase.getSku())) {
                        index = i;
                    }
                }
                // Premium purchases are acknowledged and kept. Credit purchases are consumed so
                // the same pack can be bought again.
                if (paymentType.equals("DATOO_PREMIUM")) {
                    billingClient.acknowledgePurchase(AcknowledgePurchaseParams.newBuilder()
                            .setPurchaseToken(purchase.getPurchaseToken()).build(), new PurchaseFailedListener(this, index));
                } else {
                    billingClient.consumeAsync(ConsumeParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken())
                            .build(), new PurchaseConsumedListener(this, index));
                }
            }
        } else if (billingResult.getResponseCode() == 1) {
            showStatus(R.drawable.ic_close, R.string.payment_cancelled, getString(R.string.payment_not_paid));
        } else {
            showStatus(R.drawable.ic_close, R.string.payment_failed, billingResult.getDebugMessage());
        }
    }

    /** A premium plan was acknowledged: the user is premium for the plan's days. */
    public void onPurchaseAcknowledged(int index) {
        Calendar calendar = Calendar.getInstance();
        Date premiumDate = currentUser.getPremiumDate();
        // An unexpired premium is extended from its end date, otherwise from now. For example, 10
        // days left plus the 30-day plan at index 1 ends 40 days from today.
        if (premiumDate != null && premiumDate.after(calendar.getTime())) {
            calendar.setTime(premiumDate);
        }
        calendar.add(Calendar.DATE, PREMIUM_DAYS[Math.min(index, PREMIUM_DAYS.length - 1)]);
        // The success status shows without waiting for the background save.
        currentUser.put("premium", calendar.getTime());
        currentUser.saveInBackground();
        showStatus(R.drawable.ic_badge_feature_premium, R.string.payment_success, getString(R.string.you_are_premium));
    }

    /** A credits pack was consumed: the credits go to the user. */
    public void onPurchaseConsumed(int index) {
        // The position is clamped, so index 2 adds 1250 credits and any index above 3 adds 2750.
        int credits = CREDITS[Math.min(index, CREDITS.length - 1)];
        currentUser.addCredit(credits);
        currentUser.saveInBackground();
        showStatus(R.drawable.ic_badge_feature_riseup, R.string.payment_success,
                getString(R.string.credits_added, credits));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // PayPal (7777) and card payments: only what comes back unpaid is handled here; a paid result
        // needs the payment checked on the server first.
        if (requestCode == 7777 && resultCode != RESULT_OK
                || requestCode == 4199 && resultCode != com.flutterwave.raveandroid.RavePayActivity.RESULT_SUCCESS) {
            showStatus(R.drawable.ic_close, R.string.payment_cancelled, getString(R.string.payment_not_paid));
        }
    }

    @Override
    public void onDestroy() {
        // Closes the billing connection that onCreate opened.
        billingClient.endConnection();
        super.onDestroy();
    }
}
