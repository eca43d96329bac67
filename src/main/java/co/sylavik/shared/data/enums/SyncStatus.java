package co.sylavik.shared.data.enums;

/**
 * Where a locally held record stands with the backend: PENDING once it has been sent and waits
 * for the backend to act on it (an interaction's schedule, ScheduleInteractionOperation).
 */
public enum SyncStatus {
    PENDING
}
