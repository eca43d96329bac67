/*
 * Checks that category is present and valid, and validates ctaButton only when it is set.
 */
package co.sylavik.shared.feature.garvidex.config.data.model;

import validation.Preconditions;

import co.sylavik.shared.data.Validatable;

public class GarviDexConfigJson implements Validatable {
    public GarviDexCategoryConfigJson category;
    public GarviDexCtaButtonConfigJson ctaButton;

    @Override
    public void validate() throws RuntimeException {
        Preconditions.checkNotNull(category, "category should not be null");
        // category's own checks run only after its null check passes.
        category.validate();
        if (ctaButton != null) {
            ctaButton.validate();
        }
    }

}
