package app.home.live.handlers;

/**
 * The streams tab of home: the popular, nearby and following streams (FavoritesFragment's list).
 */
public class LiveBroadcastFragment extends FavoritesFragment {
}
