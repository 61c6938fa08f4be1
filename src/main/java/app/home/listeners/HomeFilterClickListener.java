package app.home.listeners;

import android.view.View;

import app.ui.showcase.FilterClickListener;

import com.brametix.app.home.HomeActivity;

public final class HomeFilterClickListener implements FilterClickListener {
    public final HomeActivity activity;

    @Override // app.ui.showcase.FilterClickListener
    public final void onFilterClick(View view) {
        this.activity.filterShowCase(this.activity.filterView);
    }

    public HomeFilterClickListener(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }
}
