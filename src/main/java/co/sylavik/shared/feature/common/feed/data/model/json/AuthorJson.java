/*
 * Maps a server author record to a domain feed user, failing validation when its id is missing.
 */
package co.sylavik.shared.feature.common.feed.data.model.json;

import co.sylavik.shared.domain.DomainValidationException;

import tn.FeedUser;

/**
 * The author of a post or comment as the server sends it.
 */
public class AuthorJson {
    public String id;
    public String name;
    public String imageUrl;

    public FeedUser mapToDomain() throws DomainValidationException {
        try {
            // A null id is raised here so the catch below reports it, like any other
            // NullPointerException, as an "Author" validation error.
            if (id == null) {
                throw new NullPointerException("id");
            }
            return new FeedUser(id, name, imageUrl);
        } catch (NullPointerException e) {
            throw DomainValidationException.fromValidationError("Author", id, e);
        }
    }
}
