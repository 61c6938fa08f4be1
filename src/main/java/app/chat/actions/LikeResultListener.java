package app.chat.actions;

import app.model2.Encounter;

/**
 * Told whether the other user liked the current one.
 */
public interface LikeResultListener extends Encounter.LikeListener {
    void onResult(boolean liked);
}
