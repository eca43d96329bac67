package feedcard;

/**
 * A card placed among a feed's posts from the remote config (FeedCardJson.toModel makes one).
 */
public abstract class FeedCard {
}
