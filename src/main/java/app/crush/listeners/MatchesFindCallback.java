/*
 * Fills the fragment's picture pager with a user's pictures. When the query succeeds with at least
 * one picture, it replaces the fragment's list with the results. It then removes the picture whose
 * file URL matches the user's avatar and every picture that is not approved, refreshes the adapter
 * and goes back to the first page. An error or an empty result hides the pager instead.
 */
package app.crush.listeners;

import app.model2.AppUser;
import app.model2.Picture;

import com.parse.FindCallback;
import com.parse.ParseException;

import java.util.List;

public final class MatchesFindCallback implements FindCallback<Picture> {
    public final ChatFragment fragment;
    public final AppUser user;

    @Override
    public final void done(List<Picture> list, ParseException parseException) {
        ChatFragment chatFragment = this.fragment;
        AppUser appUser = this.user;
        if (parseException == null && list.size() > 0) {
            Picture picture = new Picture();
            picture.put("author", appUser);
            picture.put("authorId", appUser.getObjectId());
            picture.setFileInfo(appUser.getAvatar(), "image", "approved", "profile");
            chatFragment.pictures.clear();
            chatFragment.pictures.addAll(list);
            // The loop reads the query result and removes entries from the fragment's own list, so
            // the list being looped over is not the one that changes.
            for (Picture picture2 : list) {
                boolean z;
                String url = picture2.getFile().getUrl();
                // For example, if the second result's URL equals the avatar URL, that picture is
                // removed and the pager starts with the remaining approved pictures.
                if (appUser.getAvatar().getUrl().equals(url)) {
                    chatFragment.pictures.remove(picture2);
                }
                if (picture2.isApproved()) {
                    z = false;
                } else {
                    z = true;
                }
                if (z) {
                    chatFragment.pictures.remove(picture2);
                }
            }
            chatFragment.pictureAdapter.notifyDataSetChanged();
            chatFragment.pager.setCurrentItem(0);
            return;
        }
        // The value 8 is View.GONE, so the pager takes no space when there is nothing to show.
        chatFragment.pager.setVisibility(8);
    }

    public MatchesFindCallback(ChatFragment fragment, AppUser user) {
        this.fragment = fragment;
        this.user = user;
    }
}
