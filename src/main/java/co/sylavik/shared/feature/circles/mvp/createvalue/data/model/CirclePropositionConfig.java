/*
 * Holds a proposition's name and image, checks both in validate, and turns them into a
 * CirclePropositionModel.
 */
package co.sylavik.shared.feature.circles.mvp.createvalue.data.model;

import validation.Preconditions;

import co.sylavik.shared.data.Validatable;

import circles.CircleProposition;
import circles.CirclePropositionModel;

public class CirclePropositionConfig implements Validatable {
    private String name;
    private String image;

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    /**
     * Builds the model from the fields as they are; it does not call validate, so null or empty
     * values pass through.
     */
    public CircleProposition toModel() {
        return new CirclePropositionModel(name, image);
    }

    @Override
    public void validate() throws RuntimeException {
        Preconditions.requireNotEmpty("name == null", name);
        Preconditions.requireNotEmpty("image == null", image);
    }
}
