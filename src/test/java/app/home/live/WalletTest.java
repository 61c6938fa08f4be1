/*
 * Runs the wallet flow against the test server. A user with 500 tokens exchanges some for credits
 * and then requests a withdrawal. The withdrawals list then shows both records. Server state is
 * polled after each submit, because saving happens asynchronously.
 */
package app.home.live;

import android.content.DialogInterface;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.brametix.app.R;
import com.brametix.app.home.live.WalletActivity;
import com.brametix.app.home.live.WithdrawListActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import testutil.Server;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    @Before
    public void setUp() throws Exception {
        Server.up();
    }

    /**
     * Walks the dialog in the order it needs: open it, pick the type by its radio id, and type the
     * amount and, when email is not null, the PayPal e-mail. It then presses the primary action
     * and confirms the alert dialog that action raises.
     */
    private static void submit(WalletActivity wallet, int type, String amount, String email) {
        wallet.goLiveButton.performClick();
        wallet.exchangeDialog.findViewById(type).performClick();
        ((EditText) wallet.exchangeDialog.findViewById(R.id.amount)).setText(amount);
        if (email != null) ((EditText) wallet.exchangeDialog.findViewById(R.id.paypal_email)).setText(email);
        wallet.exchangeDialog.findViewById(R.id.primary_action).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** Exchange tokens to credits, request a withdrawal, and see both in the list, newest first. */
    @Test
    public void exchangeWithdrawAndList() throws Exception {
        JSONObject user = Server.newUser(new JSONObject().put("tokens", 500).put("credit", 0));
        // One Follow row pointing at the user is what makes the followers count read "1".
        Server.rest("POST", "classes/Follow", new JSONObject().put("to_author", Live.pointer("_User", user.getString("objectId"))));
        Server.logIn(user);
        String id = user.getString("objectId");

        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class).setup().get();
        assertEquals("500", wallet.tokensText.getText().toString());
        Server.waitFor(() -> "1".equals(wallet.followersText.getText().toString()));

        submit(wallet, R.id.exchange, "200", null);
        // Exchanging 200 tokens gives 100 credits and leaves 500 - 200 = 300 tokens, recorded as
        // one Withdrawn row of type exchange.
        Server.waitFor(() -> Server.rest("GET", "users/" + id, null).optInt("credit") == 100);
        assertEquals(300, Server.rest("GET", "users/" + id, null).getInt("tokens"));
        Server.waitFor(() -> Live.find("Withdrawn", new JSONObject().put("author", Live.pointer("_User", id)).put("type", "exchange")).length() == 1);

        submit(wallet, R.id.withdraw, "200", "me@example.com");
        Server.waitFor(() -> Live.find("Withdrawn", new JSONObject().put("author", Live.pointer("_User", id)).put("type", "withdraw")).length() == 1);
        // The withdrawal takes another 200 tokens: 300 - 200 = 100.
        Server.waitFor(() -> Server.rest("GET", "users/" + id, null).optInt("tokens") == 100);

        WithdrawListActivity list = Robolectric.buildActivity(WithdrawListActivity.class).setup().get();
        Server.waitFor(() -> list.withdrawals.size() == 2);
        // Index 0 holds the withdrawal, which was made last, so the list runs newest first.
        assertEquals("withdraw", list.withdrawals.get(0).getString("type"));
    }
}
