/*
 * Pager adapter that builds one promo slide per UserSummary. instantiateItem inflates a slide,
 * fills its title and avatar according to the summary's title kind and adds it to the container,
 * and destroyItem removes it again. Each page object is the view itself, which is what
 * isViewFromObject compares.
 */
package app.ui.widgets;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.chat.actions.AppUtils;
import app.model2.AppUser;
import app.user.data.UserSummary;

import com.brametix.app.R;

import java.util.List;

public class PaymentSliderAdapter extends androidx.viewpager.widget.PagerAdapter {

    public Context context;
    public List<UserSummary> slides;
    /**
     * Holds the slide inflated most recently; every instantiateItem overwrites it, so it does not
     * follow the page on screen.
     */
    public View currentView;

    public PaymentSliderAdapter(Context context, List<UserSummary> slides) {
        this.context = context;
        this.slides = slides;
    }

    @Override
    public int getCount() {
        return this.slides.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        if (inflater != null) {
            currentView = inflater.inflate(R.layout.item_payment_slider, container, false);
        }

        UserSummary userSummary = slides.get(position);

        TextView title = currentView.findViewById(R.id.title);
        ImageView avatar = currentView.findViewById(R.id.avatar);
        ImageView promoRightBadge = currentView.findViewById(R.id.popularity_promoBadgeRight);

        // title works as a kind. "NORMAL" slides get a composed sentence with the detail in bold,
        // "PREMIUM" slides show only the subtitle, and any other value leaves the title and avatar
        // as inflated.
        if(userSummary.title.equals("NORMAL")){
            String text = String.format("%s %s %s", context.getString(R.string.you_need), userSummary.detail, userSummary.subtitle);
            SpannableStringBuilder spannableText = new SpannableStringBuilder(text);
            StyleSpan style = new StyleSpan(Typeface.BOLD);
            // With prefix P, detail D and subtitle S, the text is "P D S", and the bold span
            // covers the first occurrence of D in it, from its start index to start plus D's
            // length.
            spannableText.setSpan(style, text.indexOf(userSummary.detail), text.indexOf(userSummary.detail) + String.valueOf(userSummary.detail).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            title.setText(spannableText);

            // A slide without its own user shows the current user's avatar.
            if (userSummary.user != null) {
                AppUtils.loadAvatar(avatar, userSummary.user);
            } else {
                AppUtils.loadAvatar(avatar, AppUser.currentFetched());
            }

        }else if(userSummary.title.equals("PREMIUM")){
            title.setText(userSummary.subtitle);
            if (userSummary.user != null) {
                AppUtils.loadAvatar(avatar, userSummary.user);
            } else {
                AppUtils.loadAvatar(avatar, AppUser.currentFetched());
            }
        }


        // count is used as a drawable resource id for the right badge, and it is set on every
        // slide whatever its kind.
        promoRightBadge.setImageResource(userSummary.count);

        // The view has to be added here, because the pager keeps only the returned object, and
        // destroyItem removes that same view.
        container.addView(currentView);

        return currentView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
