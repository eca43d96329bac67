/*
 * The three spots where feed members can be shown, passed in LoadMembersParams.placement.
 */
package app.feed.members;

public enum MembersPlacement {
    HOME_STATS_CARD, FEED_TOP_BAR, FEED_INVITE_CARD
}
