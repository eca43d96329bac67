package co.sylavik.shared.billing;

/**
 * The billing service answered a request with an error: code is its response code, name the
 * code's name.
 */
public class BillingClientException extends Exception {
    public final int code;
    public final String name;

    public BillingClientException(String message, int code, String name) {
        super(message);
        this.code = code;
        this.name = name;
    }
}
