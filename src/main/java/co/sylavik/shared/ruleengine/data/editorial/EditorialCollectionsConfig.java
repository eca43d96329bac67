/*
 * Holds an id and an array of card collections. validate requires a non-empty id and validates
 * each collection, logging each failure with its index instead of throwing. collateCollections
 * returns a new array that keeps only the collections passing validateSilently.
 */
package co.sylavik.shared.ruleengine.data.editorial;

import validation.Preconditions;

import co.sylavik.shared.Ln;
import co.sylavik.shared.data.Validatable;

import java.util.Arrays;
import java.util.Objects;

/**
 * Holds a group of related card collections.
 */
public class EditorialCollectionsConfig implements Validatable {
    private static final String TAG = "EditorialCollectionsConfig";
    protected String id;
    protected EditorialCardCollectionConfig[] collections;

    /**
     * A null entry raises a NullPointerException inside the try and so counts as invalid.
     * Card-level problems never exclude a collection, because validateSilently catches them.
     */
    private static boolean isValidCollection(EditorialCardCollectionConfig collection) {
        try {
            collection.validateSilently();
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public EditorialCardCollectionConfig[] collateCollections() {
        // For three collections where the middle one fails, the result holds the first and third.
        // The original array is left unchanged.
        return Arrays.stream(collections).filter(EditorialCollectionsConfig::isValidCollection).toArray(EditorialCardCollectionConfig[]::new);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses exact class equality, unlike EditorialCardCollectionConfig.equals, which uses
        // instanceof.
        if (o == null || getClass() != o.getClass()) return false;
        EditorialCollectionsConfig that = (EditorialCollectionsConfig) o;
        return Objects.equals(id, that.id) &&
                Arrays.equals(collections, that.collections);
    }

    public String getId() {
        return id;
    }

    @Override
    public int hashCode() {
        int result = Objects.hash(id);
        // Combines the id hash with the array's element-wise hash, in step with Arrays.equals in
        // equals.
        result = 31 * result + Arrays.hashCode(collections);
        return result;
    }

    @Override
    public void validate() {
        // A null or empty id throws out of validate before any collection is checked.
        Preconditions.checkNotEmpty(getId());
        for (int i = 0; i < collections.length; i++) {
            final EditorialCardCollectionConfig collection = collections[i];
            try {
                collection.validate();
            } catch (Exception e) {
                Ln.wtf(TAG, e, "Invalid Editorial card collection #%d in a parent: `%s`", i, getId());
            }
        }
    }
}
