/*
 * Holds the list of items for a screen. Two configs are equal when their lists are equal. validate
 * rejects a config whose list is null, and hasItems relies on that check having passed.
 */
package co.sylavik.shared.data.about;

import validation.Checks;

import co.sylavik.shared.data.Validatable;

import java.util.Arrays;
import java.util.List;

import compare.EqualityChecks;

public class AboutScreenConfig implements Validatable {
    private List<AboutScreenItem> items;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        AboutScreenConfig aboutScreenConfig = (AboutScreenConfig) obj;
        return EqualityChecks.areEqual(items, aboutScreenConfig.items);
    }

    public List<AboutScreenItem> getItems() {
        return items;
    }

    public boolean hasItems() {
        // Throws a NullPointerException instead of returning false when items is null, so call
        // validate first.
        return getItems().size() > 0;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{items});
    }

    @Override
    public void validate() throws RuntimeException {
        Checks.checkNotNull(items, "items==null");
    }
}
