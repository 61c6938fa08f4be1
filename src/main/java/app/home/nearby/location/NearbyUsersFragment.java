package app.home.nearby.location;

/**
 * The nearby tab's fragment as the home screen's filter and menu actions make it: the filter sheet keeps
 * its dialog in listAdapter and hands the fragment to the sheet's listeners.
 */
public class NearbyUsersFragment extends NearbyFragment {
}
