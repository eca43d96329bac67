package app.camera;

/** The camera's auto-focus state in a capture's metadata (see CaptureMetadata). */
public enum AfState {
    UNKNOWN, PASSIVE_FOCUSED, PASSIVE_NOT_FOCUSED, LOCKED_FOCUSED, LOCKED_NOT_FOCUSED, INACTIVE, SCANNING
}
