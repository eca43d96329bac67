package co.sylavik.shared.feature.common.feed.data.model.json;

import co.sylavik.shared.domain.DomainValidationException;

import tn.Attachment;

/**
 * What a post links to, as the server sends it.
 */
public class AttachmentJson {
    public String deepLink;

    public Attachment mapToDomain() throws DomainValidationException {
        try {
            if (deepLink == null) {
                throw new NullPointerException("deepLink");
            }
            return new Attachment(deepLink);
        } catch (NullPointerException e) {
            throw DomainValidationException.fromValidationError("Attachment", deepLink, e);
        }
    }
}
