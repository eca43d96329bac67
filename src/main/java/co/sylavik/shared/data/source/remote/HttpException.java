package co.sylavik.shared.data.source.remote;

/**
 * A backend call that got an answer with an HTTP error status. code and statusCode are that
 * status; the message ends with the answer's body.
 */
public class HttpException extends ApiException {
    public final int code;

    public HttpException(String message, int code) {
        super(message, code);
        this.code = code;
    }
}
