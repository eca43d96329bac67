package app.journal3;

/**
 * Where the journal camera's permission stands: not yet known, granted, not granted at start, or
 * denied by the user.
 */
public enum PermissionState {
   UNINITIATED,
   AUTHORIZED,
   NOT_AUTHORIZED,
   DENIED
}
