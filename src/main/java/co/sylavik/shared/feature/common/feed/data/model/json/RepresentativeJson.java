package co.sylavik.shared.feature.common.feed.data.model.json;

/**
 * The representative of a feed as the server sends it (FeedService.getRepresentative): a user,
 * with the id, name and picture of an author.
 */
public class RepresentativeJson extends AuthorJson {
}
