package app.camera;

/** The camera's auto-white-balance state in a capture's metadata (see CaptureMetadata). */
public enum AwbState {
    UNKNOWN, CONVERGED, INACTIVE, METERING, LOCKED
}
