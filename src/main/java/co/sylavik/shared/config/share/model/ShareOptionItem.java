/*
 * Pairs a ShareOption, kept in the field named id, with its call-to-action text; validate requires
 * only the option, so ctaText may be null.
 */
package co.sylavik.shared.config.share.model;

import co.sylavik.shared.data.Validatable;

import validation.Preconditions;

public class ShareOptionItem implements Validatable {

    ShareOption id;

    String ctaText;

    public String getCtaText() {
        return ctaText;
    }

    public ShareOption getOption() {
        return id;
    }


    @Override
    public void validate() throws RuntimeException {
        Preconditions.checkNotNull(id, "id==nullOrEmpty");
    }
}
