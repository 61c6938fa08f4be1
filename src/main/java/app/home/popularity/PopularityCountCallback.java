/*
 * Takes the result of an asynchronous Parse count and switches the popularity screen's six boost
 * images between their empty and filled looks. A count of zero gives the empty look, and any count
 * of one or more gives the filled look. Each call passes the activity's currentUser along with the
 * image to AppUtils. The images and the user are read from the activity when the callback runs, so
 * they must exist by the time the count completes.
 */
package app.home.popularity;

import com.brametix.app.home.popularity.PopularityActivity;
import app.chat.actions.AppUtils;

import com.parse.CountCallback;
import com.parse.ParseException;

public final class PopularityCountCallback implements CountCallback {
    public final PopularityActivity activity;

    public PopularityCountCallback(PopularityActivity activity) {
        this.activity = activity;
    }

    /**
     * Parse delivers the count here once per request, and count is meaningful only when e is null.
     */
    @Override
    public final void done(int count, ParseException e) {
        // A failed count, where e is non-null, leaves every image as it was.
        if (e == null)
            if (count == 0) {
                AppUtils.showEmptyState(activity.riseUpImage, activity.currentUser);
                AppUtils.showEmptyState(activity.getMoreVisitsImage, activity.currentUser);
                AppUtils.showEmptyState(activity.addExtraShowsImage, activity.currentUser);
                AppUtils.showEmptyState(activity.premiumImage, activity.currentUser);
                AppUtils.showEmptyState(activity.showImOnlineImage, activity.currentUser);
                AppUtils.showEmptyState(activity.get3xPopularImage, activity.currentUser);
            } else if (count == 1) {
                AppUtils.showFilledState(activity.riseUpImage, activity.currentUser);
                AppUtils.showFilledState(activity.getMoreVisitsImage, activity.currentUser);
                AppUtils.showFilledState(activity.addExtraShowsImage, activity.currentUser);
                AppUtils.showFilledState(activity.premiumImage, activity.currentUser);
                AppUtils.showFilledState(activity.showImOnlineImage, activity.currentUser);
                AppUtils.showFilledState(activity.get3xPopularImage, activity.currentUser);
            } else if (count == 2) {
                AppUtils.showFilledState(activity.riseUpImage, activity.currentUser);
                AppUtils.showFilledState(activity.getMoreVisitsImage, activity.currentUser);
                AppUtils.showFilledState(activity.addExtraShowsImage, activity.currentUser);
                AppUtils.showFilledState(activity.premiumImage, activity.currentUser);
                AppUtils.showFilledState(activity.showImOnlineImage, activity.currentUser);
                AppUtils.showFilledState(activity.get3xPopularImage, activity.currentUser);
            } else if (count == 3) {
                AppUtils.showFilledState(activity.riseUpImage, activity.currentUser);
                AppUtils.showFilledState(activity.getMoreVisitsImage, activity.currentUser);
                AppUtils.showFilledState(activity.addExtraShowsImage, activity.currentUser);
                AppUtils.showFilledState(activity.premiumImage, activity.currentUser);
                AppUtils.showFilledState(activity.showImOnlineImage, activity.currentUser);
                AppUtils.showFilledState(activity.get3xPopularImage, activity.currentUser);
            } else if (count == 4) {
                AppUtils.showFilledState(activity.riseUpImage, activity.currentUser);
                AppUtils.showFilledState(activity.getMoreVisitsImage, activity.currentUser);
                AppUtils.showFilledState(activity.addExtraShowsImage, activity.currentUser);
                AppUtils.showFilledState(activity.premiumImage, activity.currentUser);
                AppUtils.showFilledState(activity.showImOnlineImage, activity.currentUser);
                AppUtils.showFilledState(activity.get3xPopularImage, activity.currentUser);
            } else if (count == 5) {
                AppUtils.showFilledState(activity.riseUpImage, activity.currentUser);
                AppUtils.showFilledState(activity.getMoreVisitsImage, activity.currentUser);
                AppUtils.showFilledState(activity.addExtraShowsImage, activity.currentUser);
                AppUtils.showFilledState(activity.premiumImage, activity.currentUser);
                AppUtils.showFilledState(activity.showImOnlineImage, activity.currentUser);
                AppUtils.showFilledState(activity.get3xPopularImage, activity.currentUser);
            } else if (count > 5) {
                AppUtils.showFilledState(activity.riseUpImage, activity.currentUser);
                AppUtils.showFilledState(activity.getMoreVisitsImage, activity.currentUser);
                AppUtils.showFilledState(activity.addExtraShowsImage, activity.currentUser);
                AppUtils.showFilledState(activity.premiumImage, activity.currentUser);
                AppUtils.showFilledState(activity.showImOnlineImage, activity.currentUser);
                AppUtils.showFilledState(activity.get3xPopularImage, activity.currentUser);
            }

    }
}
