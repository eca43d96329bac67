package co.sylavik.shared.data.enums;

/**
 * Whether a training's content is on the device: never fetched, downloaded, or removed after a
 * download. Stored by name.
 */
public enum DownloadState {
    NONE,
    DOWNLOADED,
    REMOVED
}
