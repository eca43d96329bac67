package app.camera;

/** The camera's auto-exposure state in a capture's metadata (see CaptureMetadata). */
public enum AeState {
    UNKNOWN, FLASH_REQUIRED, CONVERGED, INACTIVE, SEARCHING, LOCKED
}
