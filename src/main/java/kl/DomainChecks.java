/*
 * Static guards that throw DomainValidationException with the caller's message when a value is
 * missing; the private constructor keeps the class from being instantiated.
 */
package kl;

import co.sylavik.shared.domain.DomainValidationException;

/**
 * Checks on domain values that fail with DomainValidationException.
 */
public final class DomainChecks {

    private DomainChecks() {
    }

    public static void checkNotNull(Object value, String message) throws DomainValidationException {
        if (value == null) {
            throw new DomainValidationException(message);
        }
    }

    public static void checkNotEmpty(String value, String message) throws DomainValidationException {
        // Null is tested before isEmpty, so null and zero-length strings both fail, while text
        // made only of whitespace passes.
        if (value == null || value.isEmpty()) {
            throw new DomainValidationException(message);
        }
    }
}
