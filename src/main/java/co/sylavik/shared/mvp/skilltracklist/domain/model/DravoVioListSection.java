/*
 * Holds a list section's title, description, image, optional image ratio and subsections. validate
 * checks only imageRatio; the text fields and the subsection list are not checked.
 */
package co.sylavik.shared.mvp.skilltracklist.domain.model;

import validation.Preconditions;

import co.sylavik.shared.data.Validatable;

import java.util.List;

public class DravoVioListSection implements Validatable {
    private String title;
    private String description;
    private String image;

    // If provided, must be greater than 0
    private Double imageRatio;

    private List<DravoVioListSubsection> subsections;

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }

    public Double getImageRatio() {
        return imageRatio;
    }

    public List<DravoVioListSubsection> getSubsections() {
        return subsections;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public void validate() throws RuntimeException {
        // A null ratio is allowed and skipped; 0.0 or -1.5 fails, while 1.5 passes.
        if (imageRatio != null) {
            Preconditions.checkArgument(imageRatio > 0, "Ratio cannot be zero or negative");
        }
    }
}
