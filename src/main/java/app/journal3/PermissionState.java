package app.journal3;

/**
 * Where the journal camera's permission stands: not yet known, granted, not granted at start,
 * denied by the user, or the request failed. JournalTakePictureHost hands it on (MultiTaskHandler 4)
 * to app.backup.ActionDispatcher 19, which folds it into the take-picture state's flags (shutter,
 * ask for access, access denied, error).
 */
public enum PermissionState {
   UNINITIATED,
   AUTHORIZED,
   NOT_AUTHORIZED,
   DENIED,
   FAILED
}
