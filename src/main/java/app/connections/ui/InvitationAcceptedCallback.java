package app.connections.ui;

import android.app.Activity;

import app.chat.actions.AppUtils;
import com.brametix.app.R;
import com.parse.ParseException;
import com.parse.SaveCallback;

public final class InvitationAcceptedCallback implements SaveCallback {
    public final Activity activity;
    public final ConnectionsAdListener holder;

    public InvitationAcceptedCallback(ConnectionsAdListener connectionsAdListener, Activity activity) {
        this.holder = connectionsAdListener;
        this.activity = activity;
    }

    @Override
    public final void done(ParseException e) {
        ConnectionsAdListener connectionsAdListener = this.holder;
        // On success, this hides the loading dialog, shows the accepted message, and reloads all
        // connections. On error, it hides the loading dialog and shows the error message.
        if (e == null) {
            AppUtils.hideLoadingDialog(activity);
            AppUtils.showMessage(activity, connectionsAdListener.fragment.getString(R.string.invitation_accepted), false);
            connectionsAdListener.fragment.loadAll(true);
        } else {
            AppUtils.hideLoadingDialog(activity);
            AppUtils.showMessage(activity, e.getMessage(), false);
        }
    }
}
