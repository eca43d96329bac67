/*
 * Maps a server photo record to a sized domain photo, pairing its URL with its width and height.
 */
package co.sylavik.shared.feature.common.feed.data.model.json;

import co.sylavik.shared.domain.DomainValidationException;

import tn.FeedTypeKey;
import tn.PostPhoto;
import tn.SizedPostPhoto;

/**
 * A post's photo as the server sends it: its URL and size.
 */
public class PostPhotoJson {
    public String url;
    public int width;
    public int height;

    public PostPhoto mapToDomain() throws DomainValidationException {
        // No field is checked first: only a NullPointerException raised while building the photo
        // is caught and rethrown as a "PostPhoto" validation error naming the URL.
        try {
            return new SizedPostPhoto(url, new FeedTypeKey(width, height));
        } catch (NullPointerException e) {
            throw DomainValidationException.fromValidationError("PostPhoto", url, e);
        }
    }
}
