package storage;

/**
 * A type that app.injection.ActivityComponentImpl (assetStore) binds; no line of the program calls a member of it yet.
 */
public class AssetStore {
}

