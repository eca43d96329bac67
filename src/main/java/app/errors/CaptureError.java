package app.errors;

/**
 * A failed camera capture, as StateCallback.onError receives it.
 */
public class CaptureError {
}
