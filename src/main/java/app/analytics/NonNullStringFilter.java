/*
 * Accepts any non-null value. A non-null object that is not a String throws ClassCastException.
 */
package app.analytics;

import validation.DeepLinkValidator;

public final class NonNullStringFilter implements DeepLinkValidator {
    @Override // validation.DeepLinkValidator
    public final boolean apply(Object obj) {
        return ((String) obj) != null;
    }
}
