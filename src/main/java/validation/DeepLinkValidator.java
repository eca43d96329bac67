package validation;

/**
 * Tells whether a value, such as a deep link, is accepted. It is the shipped build's name for Guava's
 * Predicate (apply), so the filters written against it also filter Guava iterables (y0_2).
 */
public interface DeepLinkValidator<T> extends com.google.common.base.Predicate<T> {

    boolean apply(T value);
}
