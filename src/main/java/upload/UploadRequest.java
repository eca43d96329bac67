package upload;

/**
 * An upload that app.callback.CallbackDispatcher 9 passes on as the result of its step (no member
 * of it is called).
 */
public final class UploadRequest {
}
