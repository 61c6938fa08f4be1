/*
 * Callback tied to one PhotoCarouselAdapter row. b casts the resource it receives to Drawable,
 * passes it through a call chain started from the adapter's activity into the row's photo view,
 * and hides the row's progress indicator. f also hides the progress indicator.
 */
package app.chat.list;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;

public class DrawableImageTarget extends c.c.a.p.h.c_2 {

    public final PhotoCarouselAdapter adapter;
    public final PhotoCarouselAdapter.PhotoCarouselViewHolder holder;

    public DrawableImageTarget(final PhotoCarouselAdapter adapter, final PhotoCarouselAdapter.PhotoCarouselViewHolder holder) {
        this.adapter = adapter;

        this.holder = holder;
    }

    @Override
    public void b(Object resource, c.c.a.p.i.b_2 transition) {
        Drawable drawable = (Drawable) resource;
        Activity activity = adapter.activity;
        ((c.c.a.g_2) c.c.a.b_2.c(activity).b(activity).k(drawable).h()).z(holder.photo);
        holder.progress.setVisibility(View.GONE);

    }

    @Override
    public void f(Drawable placeholder) {
        holder.progress.setVisibility(View.GONE);
    }
}
