/*
 * Tests the purchase screens against the test server and the billing, card, PayPal and rewarded-ad
 * classes the app calls. Most tests log in a new user, open PopularityActivity and click one of
 * its buttons. PaymentsActivity is then built from the intent that click started, so the payment
 * type travels as in the app; buy follows the same pattern for the payment screen. Results come
 * back from ProxyBillingActivity's queued result or through receiveResult. Outcomes are read from
 * the status title and the user's saved fields.
 */
package app.home.payments;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model2.AppUser;

import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.Purchase;
import com.brametix.app.R;
import com.brametix.app.home.connections.FeatureActivationActivity;
import com.brametix.app.home.payments.PaymentsActivity;
import com.brametix.app.home.settings.WebUrlsActivity;
import com.brametix.app.home.popularity.PopularityActivity;
import com.brametix.app.home.settings.basicInfo.BasicInfoActivity;
import com.flutterwave.raveandroid.RavePayActivity;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.parse.ParseUser;
import com.paypal.android.sdk.payments.PaymentActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import testutil.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PaymentsTest {
    /**
     * Set by popularity or directly by a test; read later for its objectId, username and e-mail.
     */
    private JSONObject user;

    @Before
    public void setUp() throws Exception {
        Server.up();
        // granted at install on a device, as the manifest asks
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_NETWORK_STATE);
    }

    /**
     * Creates a user from fields (null gives the server's defaults), logs in, and opens
     * PopularityActivity for that session.
     */
    private PopularityActivity popularity(JSONObject fields) throws Exception {
        user = Server.newUser(fields);
        Server.logIn(user);
        return Robolectric.buildActivity(PopularityActivity.class).setup().get();
    }

    /**
     * Takes the next started intent off the shadow activity's queue and fails unless it targets
     * expected; the intent is consumed, so each start can be checked once.
     */
    private static Intent next(Activity activity, Class<?> expected) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Opens payments the way the popularity screen does, and waits for the plans from the store. */
    private PaymentsActivity payments(PopularityActivity popularity, int button) throws Exception {
        // PaymentsActivity is built from the started intent, so its extras, such as the payment
        // type, are the ones the app sends.
        popularity.findViewById(button).performClick();
        PaymentsActivity payments = Robolectric.buildActivity(PaymentsActivity.class, next(popularity, PaymentsActivity.class))
                .setup().get();
        Server.waitFor(() -> payments.plansLayout.getVisibility() == View.VISIBLE);
        return payments;
    }

    /**
     * Presses buy and builds the screen it started, checked against screen; the cast is unchecked
     * because screen is a Class<?>.
     */
    private static Activity buy(PaymentsActivity payments, Class<?> screen) {
        payments.findViewById(R.id.payment_buy).performClick();
        return Robolectric.buildActivity((Class<? extends Activity>) screen, next(payments, screen)).setup().get();
    }

    /** The plan asked for, the NORMAL / PREMIUM slides, the store's prices; a tap chooses a plan. */
    @Test
    public void opensWithTheAskedPlanAndChoosesSku() throws Exception {
        PopularityActivity popularity = popularity(null);
        PaymentsActivity credits = payments(popularity, R.id.get_more_visits_rv_button);
        assertEquals("GET_MORE_VISITS", credits.paymentType);
        // GET_MORE_VISITS opens on slide index 1.
        assertEquals(1, credits.slider.getCurrentItem());
        assertTrue(text(credits, R.id.title).startsWith(credits.getString(R.string.you_need)));
        RecyclerView plans = credits.plansList;
        // Measuring and laying out the list creates its holders, so positions 0 and 2 can be read
        // and tapped.
        plans.measure(0, 0);
        plans.layout(0, 0, 1000, 2000);
        assertEquals(4, plans.getAdapter().getItemCount());
        // Shows the first plan's price text as the store reports it, with a decimal comma.
        assertEquals("4,99 €", ((TextView) plans.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.plan_price)).getText().toString());
        plans.findViewHolderForAdapterPosition(2).itemView.performClick();
        // Tapping row 2 makes that plan the selected SKU.
        assertEquals("brametix.1250.credits", credits.selectedSku.getSku());
        credits.findViewById(R.id.payment_terms).performClick();
        assertEquals(WebUrlsActivity.class.getName(), shadowOf(credits).getNextStartedActivity().getComponent().getClassName());

        PaymentsActivity premium = payments(popularity, R.id.get_datoo_premium_rv_button);
        assertEquals("DATOO_PREMIUM", premium.paymentType);
        assertEquals(premium.getString(R.string.premium_messages), text(premium, R.id.title));
        // Before any tap, premium has the weekly SKU selected.
        assertEquals("brametix.1.week", premium.selectedSku.getSku());
    }

    /** Play billing ends unpaid; purchases the test sets are consumed (credits) or acknowledged (premium); a failure shows. */
    @Test
    public void playBillingEndsUnpaidUnlessTheTestPays() throws Exception {
        PopularityActivity popularity = popularity(null);
        PaymentsActivity credits = payments(popularity, R.id.rise_up_rv_button);
        // 0 is Play Billing's OK response code; the queued purchase of the 550-credit SKU is
        // consumed on the next buy.
        ProxyBillingActivity.setNextResult(0, Collections.singletonList(
                new Purchase("{\"productId\":\"brametix.550.credits\",\"purchaseToken\":\"t0\"}", "")));
        buy(credits, ProxyBillingActivity.class);
        Server.waitFor(() -> credits.getString(R.string.payment_success).equals(text(credits, R.id.payment_status_title)));
        // The new user had no credit, so the purchase leaves exactly 550.
        assertEquals(550, ((AppUser) ParseUser.getCurrentUser()).getCredit());

        PaymentsActivity payments = payments(popularity, R.id.get_datoo_premium_rv_button);
        // No result is queued this time, since the earlier one was used up, so the billing screen
        // ends without a purchase and the status reads cancelled.
        buy(payments, ProxyBillingActivity.class);
        assertEquals(payments.getString(R.string.payment_cancelled), text(payments, R.id.payment_status_title));
        assertFalse(((AppUser) ParseUser.getCurrentUser()).isPremium());

        // 6 is Play Billing's ERROR response code, which the screen reports as failed.
        ProxyBillingActivity.setNextResult(6, null);
        buy(payments, ProxyBillingActivity.class);
        assertEquals(payments.getString(R.string.payment_failed), text(payments, R.id.payment_status_title));

        // A monthly premium purchase is acknowledged; the wait below covers the server saving a
        // premium field before the cached user is checked.
        ProxyBillingActivity.setNextResult(0, Collections.singletonList(
                new Purchase("{\"productId\":\"brametix.1.month\",\"purchaseToken\":\"t1\"}", "")));
        buy(payments, ProxyBillingActivity.class);
        Server.waitFor(() -> payments.getString(R.string.payment_success).equals(text(payments, R.id.payment_status_title)));
        String id = user.getString("objectId");
        Server.waitFor(() -> Server.rest("GET", "users/" + id, null).has("premium"));
        assertTrue(((AppUser) ParseUser.getCurrentUser()).isPremium());
    }

    /** Card and PayPal payments are built from the user and SKU and come back unpaid; no e-mail opens basic info. */
    @Test
    public void cardAndPaypalComeBackUnpaid() throws Exception {
        PaymentsActivity payments = payments(popularity(null), R.id.rise_up_rv_button);
        payments.findViewById(R.id.payment_method_card).performClick();
        Activity card = buy(payments, RavePayActivity.class);
        // The card screen's intent carries the transaction reference, the user's username-based
        // e-mail and the rise-up plan's price of 4.99.
        Intent cardIntent = card.getIntent();
        assertEquals(payments.transactionRef, cardIntent.getStringExtra("txRef"));
        assertEquals(user.getString("username") + "@example.com", cardIntent.getStringExtra("email"));
        assertEquals(4.99d, cardIntent.getDoubleExtra("amount", 0), 0.001);
        // The card screen's own result code is handed back to payments, which reports it as
        // cancelled.
        shadowOf(payments).receiveResult(cardIntent, shadowOf(card).getResultCode(), null);
        assertEquals(payments.getString(R.string.payment_cancelled), text(payments, R.id.payment_status_title));

        payments.findViewById(R.id.payment_method_paypal).performClick();
        payments.findViewById(R.id.payment_buy).performClick();
        Intent paypal = next(payments, PaymentActivity.class);
        // The PayPal intent carries the payment object under the SDK's extra key.
        assertTrue(paypal.hasExtra("com.paypal.android.sdk.payment"));
        shadowOf(payments).receiveResult(paypal, Activity.RESULT_CANCELED, null);
        assertEquals(payments.getString(R.string.payment_cancelled), text(payments, R.id.payment_status_title));

        // a phone sign-up has no e-mail field at all
        Server.rest("PUT", "users/" + user.getString("objectId"), new JSONObject().put("email", new JSONObject().put("__op", "Delete")));
        // Logging in again reloads the cached user, so it no longer has an e-mail.
        Server.logIn(user);
        PaymentsActivity phoneUser = payments(Robolectric.buildActivity(PopularityActivity.class).setup().get(), R.id.rise_up_rv_button);
        phoneUser.findViewById(R.id.payment_method_card).performClick();
        phoneUser.findViewById(R.id.payment_buy).performClick();
        // Without an e-mail the card payment does not start; a toast asks for basic info, and
        // BasicInfoActivity opens.
        assertEquals(phoneUser.getString(R.string.basic_info_needed), ShadowToast.getTextOfLatestToast());
        next(phoneUser, BasicInfoActivity.class);
    }

    /** Level and day toggles; boosts go to activation with credits, to payments without; the ad rewards only when told. */
    @Test
    public void popularityBoostsAndRewardedAd() throws Exception {
        // Popularity 70 shows the high level. The 60 credits cover rise up, which costs 50 in the
        // last test, but not 3X popular at 200, which matches where each boost goes below.
        PopularityActivity popularity = popularity(new JSONObject().put("popularity", 70).put("credit", 60));
        assertEquals(popularity.getString(R.string.popularity_level_high), text(popularity, R.id.popularity_level));
        assertEquals(popularity.getString(R.string.popularity_today), popularity.todayButton.getText().toString());
        // A first tap on a day shows its statistics under that day's label; a second tap on the
        // same day hides them.
        popularity.day6Button.performClick();
        assertEquals(View.VISIBLE, popularity.statisticGroup.getVisibility());
        assertEquals(popularity.day6Button.getText().toString(), popularity.selectedDayText.getText().toString());
        popularity.day6Button.performClick();
        assertEquals(View.GONE, popularity.statisticGroup.getVisibility());

        popularity.riseUpButton.performClick();
        assertEquals("RISE_UP", next(popularity, FeatureActivationActivity.class).getStringExtra("feature_type"));
        popularity.get3xPopularButton.performClick();
        assertEquals("3X_POPULAR", next(popularity, PaymentsActivity.class).getStringExtra("PAYMENT_TYPE"));

        // free credits can be tapped once the rewarded ad has loaded, and again after it was shown
        assertTrue(popularity.freeCreditsButton.isEnabled());
        // With no reward queued, the ad grants nothing, credit stays at 60, and the button stays
        // enabled.
        popularity.freeCreditsButton.performClick();
        assertEquals(60, popularity.currentUser.getCredit());
        assertTrue(popularity.freeCreditsButton.isEnabled());
        // Queues a 10-credit reward for the next showing: 60 + 10 = 70.
        RewardedAd.earnNextReward(10);
        popularity.freeCreditsButton.performClick();
        assertEquals(70, popularity.currentUser.getCredit());
    }

    /** Each feature shows its text and cost; activating spends the credits and saves; another type opens payments. */
    @Test
    public void featureActivationSpendsCredits() throws Exception {
        user = Server.newUser(new JSONObject().put("credit", 250));
        Server.logIn(user);
        // The three arrays are parallel: index i gives a feature type, its title string and its
        // cost.
        String[] types = {"RISE_UP", "ADD_EXTRA_SHOWS", "GET_MORE_VISITS", "SHOW_IM_ONLINE", "3X_POPULAR"};
        int[] titles = {R.string.rise_up_title, R.string.add_extra_shows_btn, R.string.get_more_visits, R.string.show_im_online, R.string.get_3x_more_popular};
        String[] costs = {"50", "100", "100", "100", "200"};
        for (int i = 0; i < types.length; i++) {
            FeatureActivationActivity feature = Robolectric.buildActivity(FeatureActivationActivity.class,
                    new Intent().putExtra("feature_type", types[i])).setup().get();
            assertEquals(feature.getString(titles[i]), feature.titleText.getText().toString());
            // contains only checks that the cost appears somewhere in the cost text.
            assertTrue(feature.costText.getText().toString().contains(costs[i]));
        }
        FeatureActivationActivity riseUp = Robolectric.buildActivity(FeatureActivationActivity.class,
                new Intent().putExtra("feature_type", "RISE_UP")).setup().get();
        // Activating rise up spends 50 of 250 credits, leaving 200, and saves moveToTop before the
        // activity finishes.
        riseUp.activateButton.performClick();
        Server.waitFor(riseUp::isFinishing);
        JSONObject saved = Server.rest("GET", "users/" + user.getString("objectId"), null);
        assertEquals(200, saved.getInt("credit"));
        assertTrue(saved.has("moveToTop"));

        // For this type the activate button opens payments with the same type instead of spending
        // credits.
        FeatureActivationActivity other = Robolectric.buildActivity(FeatureActivationActivity.class,
                new Intent().putExtra("feature_type", "ENCOUNTERS_CRUSH")).setup().get();
        other.activateButton.performClick();
        assertEquals("ENCOUNTERS_CRUSH", next(other, PaymentsActivity.class).getStringExtra("PAYMENT_TYPE"));
    }
}
