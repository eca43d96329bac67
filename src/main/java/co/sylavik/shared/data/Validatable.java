package co.sylavik.shared.data;

/**
 * A model that can check its own fields after it is read.
 */
public interface Validatable {
    /**
     * @throws RuntimeException when a field the model needs is missing or wrong
     */
    void validate() throws RuntimeException;
}
