/*
 * Unchecked exception for values that cannot become a domain type; the factory builds a message
 * naming the type and quoting the rejected value, and keeps the underlying failure as the cause.
 */
package co.sylavik.shared.domain;

/**
 * Thrown when a value cannot be validated as a domain type.
 */
public class DomainValidationException extends RuntimeException {

    public static DomainValidationException fromValidationError(String typeName, String value, RuntimeException reason) {
        StringBuilder b = new StringBuilder();
        b.append("Could not validate ");
        b.append(typeName);
        b.append(" with \"");
        b.append(value);
        b.append("\"");
        return new DomainValidationException(b.toString(), reason);
    }

    public DomainValidationException(String message) {
        super(message);
    }

    public DomainValidationException(String message, Throwable reason) {
        super(message, reason);
    }
}
