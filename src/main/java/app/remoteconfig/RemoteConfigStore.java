package app.remoteconfig;

/**
 * A source app.callbacks4.AppComponentProvider reads and does not hand on; no line of the program
 * calls a member of it yet.
 */
public interface RemoteConfigStore {
}
