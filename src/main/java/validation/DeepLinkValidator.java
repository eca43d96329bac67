package validation;

/** Tells whether a value, such as a deep link, is accepted. */
public interface DeepLinkValidator<T> {

    boolean apply(T value);
}
