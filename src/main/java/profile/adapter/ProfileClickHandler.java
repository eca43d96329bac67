package profile.adapter;

/**
 * What the profile screen hands ProfileAdapter to answer its rows' clicks: a ProfileListener.
 */
public interface ProfileClickHandler extends ProfileAdapter.ProfileListener {
}
