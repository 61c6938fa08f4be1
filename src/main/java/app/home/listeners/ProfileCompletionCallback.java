/*
 * Runs on the result of a Picture query and checks the current user's profile in a fixed order,
 * stopping at the first failed check. Fewer than two pictures opens an upload sheet that can't be
 * cancelled. An unverified photo opens a pending sheet and subscribes to updates and deletion of
 * the selfie. A missing name, gender, birthday, hangout or expectations shows a prompt leading to
 * the matching editor, and a missing phone number shows a toast. Otherwise it may send the
 * one-time hangout push, then loads the profile named by userId. The dialog, photoQuery and
 * photoSubscription fields are shared with HomeActivity, so the next run can tear them down.
 */
package app.home.listeners;

import android.widget.Button;

import common.util.AdUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import app.utils.AppHelpers;
import app.chat.actions.AppUtils;
import app.model2.AppUser;
import app.model2.Picture;

import com.brametix.app.R;
import com.brametix.app.auth.HangoutActivityProfile;
import com.brametix.app.home.HomeActivity;
import com.brametix.app.home.profile.EditProfileActivity;
import com.brametix.app.home.settings.basicInfo.BasicInfoActivity;
import com.parse.FindCallback;
import com.parse.ParseException;
import com.parse.ParseQuery;
import com.parse.livequery.SubscriptionHandling;

import java.util.List;

public final class ProfileCompletionCallback implements FindCallback<Picture> {

	private final HomeActivity activity;

	public ProfileCompletionCallback( HomeActivity activity ) {
		this.activity = activity;
	}

	@Override
	public void done( List<Picture> objects, ParseException exception ) {
		// Each resume runs the checks again: the prompt and selfie subscription of the run before go first.
		if ( activity.dialog != null )
			activity.dialog.dismiss();
		if ( activity.photoSubscription != null )
			activity.liveQueryClient.unsubscribe( activity.photoQuery, activity.photoSubscription );

		// A failed query skips this check and goes on to the verification check. For example, one
		// returned picture opens the upload sheet, while two or more do not.
		if ( exception == null && objects.size() < 2 ) {
			activity.dialog = new BottomSheetDialog( activity, R.style.AppBottomSheetDialogTheme );
			activity.dialog.setContentView( R.layout.include_photo_empty );
			activity.dialog.setCancelable( false );
			activity.dialog.setCanceledOnTouchOutside( false );
			Button btn = activity.dialog.findViewById( R.id.primary_action );
			btn.setOnClickListener( new UploadsRedirectListener( activity ) );
			// The dialog is not shown while the activity is finishing.
			if ( activity.dialog != null && !activity.dialog.isShowing() && !activity.isFinishing() ) {
				activity.dialog.show();
			}
			// Returning here leaves every later check for a run that finds at least two pictures.
			return;
		}

		if ( !activity.currentUser.isPhotoVerified() ) {
			activity.dialog = new BottomSheetDialog( activity, R.style.AppBottomSheetDialogTheme );
			activity.dialog.setContentView( R.layout.include_photo_pending );
			activity.dialog.setCancelable( false );
			activity.dialog.setCanceledOnTouchOutside( false );
			Button btn = activity.dialog.findViewById( R.id.primary_action );
			btn.setOnClickListener( new VerifyPhotoRedirectListener( activity ) );
			if ( activity.dialog != null && !activity.dialog.isShowing() && !activity.isFinishing() ) {
				activity.dialog.show();
			}
			// Listen for live changes to the user's selfie
			activity.photoQuery = ParseQuery.getQuery( Picture.class );
			activity.photoQuery.whereEqualTo( "authorId", activity.currentUser.getObjectId() );
			activity.photoQuery.whereEqualTo( "fileRole", "selfie" );
			// The query and subscription are kept on the activity so that the start of the next
			// run can unsubscribe them.
			activity.photoSubscription = activity.liveQueryClient.subscribe( activity.photoQuery );
			activity.photoSubscription.handleEvent( SubscriptionHandling.Event.UPDATE, new LiveQueryEventListener( activity ) )
					.handleEvent( SubscriptionHandling.Event.DELETE, new LivePhotoDeletedCallback( activity ) )
					.handleUnsubscribe( new HomeUnsubscribeCallback( activity ) );
			// No later check runs until the photo is verified.
			return;
		}

		// Name, gender and birthday each lead to the same prompt and BasicInfoActivity, and the
		// first one found missing triggers it.
		if ( activity.currentUser.getName().isEmpty() ) {
			AdUtils.showPrompt( activity, R.string.basic_info_needed, activity, true, activity, BasicInfoActivity.class );
			return;
		}

		if ( activity.currentUser.getGender().isEmpty() ) {
			AdUtils.showPrompt( activity, R.string.basic_info_needed, activity, true, activity, BasicInfoActivity.class );
			return;
		}

		if ( activity.currentUser.getBirthday() == null ) {
			AdUtils.showPrompt( activity, R.string.basic_info_needed, activity, true, activity, BasicInfoActivity.class );
			return;
		}

		if ( activity.currentUser.getHangouts().size() < 1 ) {
			AdUtils.showPrompt( activity, R.string.hangout_needed, activity, true, activity, EditProfileActivity.class );
			return;
		}

		if ( activity.currentUser.getHangoutsExpectations().isEmpty() ) {
			AdUtils.showPrompt( activity, R.string.hangout_expectations_needed, activity, true, activity, HangoutActivityProfile.class );
			return;
		}

		if ( activity.currentUser.getFullPhoneNumber().isEmpty() ) {
			AppUtils.showToast( activity, activity.getString( R.string.add_phone_number_profile ), true );
			AppUtils.trackScreen( activity, "PROFILE" );
			return;
		}

		// isPhotoVerified is always true at this point, since the unverified case returned above.
		// hangouts_sent keeps the push to one send per user once the save goes through.
		if ( activity.currentUser.isPhotoVerified() &&
				activity.currentUser.getBoolean( "hangouts_approved" ) &&
				!activity.currentUser.getBoolean( "hangouts_sent" ) ) {
			// The push is sent from the user to themselves and carries the first hangout, which
			// exists because the size check above returned on an empty list.
			AppHelpers.sendPush( activity.currentUser, activity.currentUser,
					"HANGOUT_SPOT_MASS", ( String ) activity.currentUser.getHangouts().get( 0 ) );

			activity.currentUser.put( "hangouts_sent", true );
			activity.currentUser.saveInBackground();
		}

		// The fetch runs only when both userId and userName are set, and ProfileFetchCallback gets
		// the result.
		if ( activity.userId != null && activity.userName != null ) {
			// Start a loader to retrieve user's information
			AppUtils.setLoading( activity, true );
			AppUser.getUserQuery().getInBackground( activity.userId, new ProfileFetchCallback( activity ) );
		}
	}

}
