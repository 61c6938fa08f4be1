/*
 * Forwards adapter data changes to the page indicator, which refreshes whenever the observed data
 * set changes.
 */
package app.slider.indicator;

import android.database.DataSetObserver;

import com.brametix.app.modules.autoimageslider.IndicatorView.PageIndicatorView;

public class IndicatorObserver extends DataSetObserver {
  public final PageIndicatorView indicator;

  public IndicatorObserver(PageIndicatorView indicator) {
      this.indicator = indicator;
  }

  @Override
  public void onChanged() {
      indicator.refresh();
  }
}
