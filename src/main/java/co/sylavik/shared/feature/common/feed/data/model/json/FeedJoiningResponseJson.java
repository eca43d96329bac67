package co.sylavik.shared.feature.common.feed.data.model.json;

/**
 * The backend's answer for one feed of a join request. Joining callers only wait for the list to
 * arrive and read nothing from it.
 */
public class FeedJoiningResponseJson {
}
