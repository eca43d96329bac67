/*
 * Carries an image, a title, a description, a list of proposition configs, a call-to-action text
 * and a bottom-CTA flag; validate checks the first four.
 */
package co.sylavik.shared.feature.circles.mvp.createvalue.data.model;

import validation.Preconditions;

import co.sylavik.shared.data.Validatable;

import java.util.List;

public class CircleCreateValueConfig implements Validatable {
    private String image;
    private String title;
    private String description;
    private List<CirclePropositionConfig> circleProposition;
    private String cta;
    private boolean isBottomCtaEnabled;

    public List<CirclePropositionConfig> getCircleProposition() {
        return circleProposition;
    }

    public String getCta() {
        return cta;
    }

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    public boolean isBottomCtaEnabled() {
        return isBottomCtaEnabled;
    }

    /**
     * cta and isBottomCtaEnabled are never checked, and only the list reference is checked for
     * null, so an empty list passes and each CirclePropositionConfig's own validate is not called
     * here.
     */
    @Override
    public void validate() throws RuntimeException {
        Preconditions.requireNotEmpty("image == null", image);
        Preconditions.requireNotEmpty("title == null", title);
        Preconditions.requireNotEmpty("description == null", description);
        Preconditions.checkNotNull(circleProposition, "CircleProposition == null");
    }
}
