/*
 * Builds and shows a bottom sheet for picking hangout activities and an expectation. Each click
 * puts a fresh pendingIds list and ProfileState adapter on the fragment and fills the list from
 * the user's saved hangouts. It also presets the expectation radios from the user's saved text.
 * The Next button saves through ExpectationsSaveClickListener, radio changes go to
 * ExpectationsRadioListener, and dismissing or cancelling resets the fragment's statusText.
 */
package app.hangout.spot;

import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.widgets.ProfileState;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import com.brametix.app.R;

import java.util.ArrayList;

public final class SpotChooserClickListener implements View.OnClickListener {
  
  private final HangoutSpotFragment fragment;

  public SpotChooserClickListener(HangoutSpotFragment fragment) {
    this.fragment = fragment;
  }
  
  @Override
  public final void onClick(View v) {
    // A new list and adapter are made on every open, so the sheet starts only from the user's
    // saved hangouts. The adapter is stored in spotAdapter, which ActiveSpotsCallback also
    // notifies.
    fragment.pendingIds = new ArrayList<>();
    fragment.spotAdapter = new ProfileState(fragment, fragment.pendingIds);
    final BottomSheetDialog bottomSheet =
        new BottomSheetDialog(fragment.requireActivity(), R.style.AppBottomSheetDialogTheme);
    bottomSheet.setContentView(R.layout.include_hangout_spot_chooser);
    bottomSheet.setCancelable(true);
    bottomSheet.setCanceledOnTouchOutside(true);
    bottomSheet.getBehavior().setState(3);
    Button next = bottomSheet.findViewById(R.id.next);
    // These lookups search the sheet's content, so setContentView must run first or they return
    // null and the calls below fail.
    RecyclerView hangActivities = bottomSheet.findViewById(R.id.hang_rv);
    RadioGroup expectationGroup = bottomSheet.findViewById(R.id.expectation_group);
    RadioButton defaultButton = bottomSheet.findViewById(R.id.default_expectation);
    RadioButton customButton = bottomSheet.findViewById(R.id.custom_expectation);
    EditText customExpectation = bottomSheet.findViewById(R.id.custom_expectation_text);
    LinearLayoutManager layoutManager =
        new LinearLayoutManager(fragment.getActivity());
    layoutManager.setOrientation(RecyclerView.VERTICAL);
    hangActivities.setAdapter(fragment.spotAdapter);
    hangActivities.setItemViewCacheSize(12);
    hangActivities.setHasFixedSize(false);
    hangActivities.setNestedScrollingEnabled(true);
    hangActivities.setBackgroundResource(R.color.white);
    hangActivities.setBackgroundColor(Color.WHITE);
    hangActivities.setLayoutManager(layoutManager);
    // The user's hangouts are copied into the same list object the adapter was built with, and the
    // notify call then redraws the rows.
    fragment.pendingIds.clear();
    fragment.pendingIds.addAll(fragment.currentUser.getHangouts());
    fragment.spotAdapter.notifyDataSetChanged();
    next.setOnClickListener(new ExpectationsSaveClickListener(fragment, customExpectation,
        bottomSheet));
    // If the saved text is empty, both radios keep their layout state and only the custom field is
    // hidden. "default" checks the default button and hides the field. Any other text, such as
    // "coffee first", checks custom and shows that text in the field.
    if (!fragment.currentUser.getHangoutsExpectations().isEmpty()) {
      if (!fragment.currentUser.getHangoutsExpectations()
          .equals("default"))
      {
        defaultButton.setChecked(false);
        customButton.setChecked(true);
        customExpectation.setVisibility(View.VISIBLE);
        customExpectation.setText(fragment.currentUser.getHangoutsExpectations());
      } else {
        defaultButton.setChecked(true);
        customButton.setChecked(false);
        customExpectation.setVisibility(View.GONE);
      }
    } else {
      customExpectation.setVisibility(View.GONE);
    }
    // The listener is attached after the preset setChecked calls, so those programmatic checks do
    // not trigger it.
    expectationGroup.setOnCheckedChangeListener(new ExpectationsRadioListener(fragment,
        defaultButton, customExpectation, customButton));
    bottomSheet.setOnDismissListener(new ResetOnDismissListener(fragment));
    bottomSheet.setOnCancelListener(new ResetOnCancelListener(fragment));
    // Showing is the last step, so the content, adapter and every listener are in place when the
    // sheet appears.
    if (!bottomSheet.isShowing()) {
      bottomSheet.show();
    }
  }
}
