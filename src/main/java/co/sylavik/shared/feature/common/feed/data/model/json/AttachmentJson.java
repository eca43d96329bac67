/*
 * Maps the server's attachment fields into the domain Attachment.
 */
package co.sylavik.shared.feature.common.feed.data.model.json;

import co.sylavik.shared.domain.DomainValidationException;

import tn.Attachment;

/**
 * What a post links to, as the server sends it.
 */
public class AttachmentJson {
    public String deepLink;
    public String kind;
    public String title;
    public String subtitle;
    public String typeLabel;
    public String image;
    public String backgroundColor;
    public int theme;
    public boolean premium;

    public Attachment mapToDomain() throws DomainValidationException {
        // Passes every field in declaration order. The declared DomainValidationException can only
        // come from Attachment.create, its one call. theme and premium arrive as 0 and false when
        // unset.
        return Attachment.create(deepLink, kind, title, subtitle, typeLabel, image, backgroundColor, theme,
                premium);
    }
}
