/*
 * Handles the result of the cloud function that sends a gift during a live stream. On success it
 * logs, refetches the current user and saves a GIFT LiveMessage tied to the stream for the current
 * mode. It then puts that message first in the chat and adds the gift's credits to the stream's
 * streaming_tokens. On failure it shows an error toast and logs the error.
 */
package app.home.live.handlers;

import com.brametix.app.R;
import com.brametix.app.home.live.LiveStreamingActivity;
import com.parse.FunctionCallback;
import com.parse.ParseException;

import app.chat.actions.AppUtils;
import app.model2.Gift;
import app.model2.LiveMessage;

public final class GiftSendCallback
        implements FunctionCallback<String> {
    @Override
    public final void done(String str, ParseException e2) {
        LiveStreamingActivity liveStreamingActivity = this.activity;
        // A null exception means the function succeeded; its string result is not used.
        if (e2 == null) {


            String str4 = "gift sent";
            liveStreamingActivity.runOnUiThread(new LogMessageTask(str4));
            // The server took the gift's credits: the screen's credit follows it.
            liveStreamingActivity.currentUser.fetchInBackground();
            LiveMessage saveMessage = new LiveMessage();
            saveMessage.put("author", liveStreamingActivity.currentUser);
            saveMessage.put("authorId", liveStreamingActivity.currentUser.getObjectId());
            saveMessage.put("giftLive", gift);
            saveMessage.put("messageType", "GIFT");
            // streamMode 1 links the message to hostStream and 3 to liveStream; any other mode
            // saves it without a stream link.
            if (liveStreamingActivity.streamMode == 1) {
                saveMessage.put("liveStream", liveStreamingActivity.hostStream);
                saveMessage.put("liveStreamId", liveStreamingActivity.hostStream.getObjectId());
            } else if (liveStreamingActivity.streamMode == 3) {
                saveMessage.put("liveStream", liveStreamingActivity.liveStream);
                saveMessage.put("liveStreamId", liveStreamingActivity.liveStream.getObjectId());
            }
            saveMessage.saveInBackground();
            // Index 0 puts the newest message first before its background save completes;
            // RefreshChatRunnable then updates the list on the UI thread.
            liveStreamingActivity.messages.add(0,saveMessage);

            liveStreamingActivity.runOnUiThread(new RefreshChatRunnable(liveStreamingActivity));
            // The tokens always go to liveStream, whatever the mode: a gift worth 50 credits
            // raises streaming_tokens by 50, applied as an increment when saved.
            liveStreamingActivity.liveStream.increment("streaming_tokens", gift.getCredits());
            liveStreamingActivity.liveStream.saveInBackground();
        } else {
            String str6 = liveStreamingActivity.getString(R.string.error_ocurred);
            AppUtils.showToast(liveStreamingActivity, str6, true);


            String str7 = "sendLiveGift " + e2.getLocalizedMessage();
            liveStreamingActivity.logError(str7);
        }
    }

    public GiftSendCallback(LiveStreamingActivity liveStreamingActivity, Gift gift) {
        this.activity = liveStreamingActivity;
        this.gift = gift;
    }

    public final LiveStreamingActivity activity;
    public final Gift gift;
}
