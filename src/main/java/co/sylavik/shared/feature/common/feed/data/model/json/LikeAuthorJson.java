/*
 * Maps a liker record to a domain identified item of id and image URL, rejecting a record with no
 * id.
 */
package co.sylavik.shared.feature.common.feed.data.model.json;

import co.sylavik.shared.domain.DomainValidationException;

import tn.IdentifiedItem;

/**
 * A user who liked a post, as the server sends it.
 */
public class LikeAuthorJson {
    public String id;
    public String imageUrl;

    public IdentifiedItem mapToDomain() throws DomainValidationException {
        try {
            // A null id becomes a NullPointerException here so the catch reports it as a "Like"
            // validation error; a null imageUrl is not checked.
            if (id == null) {
                throw new NullPointerException("id");
            }
            return new IdentifiedItem(id, imageUrl);
        } catch (NullPointerException e) {
            throw DomainValidationException.fromValidationError("Like", id, e);
        }
    }
}
