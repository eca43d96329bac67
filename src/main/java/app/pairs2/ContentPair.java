/*
 * Keeps a FileStorage and a SceneImageFileNameProvider together in public final fields, set once
 * by the constructor.
 */
package app.pairs2;

import app.scene.SceneImageFileNameProvider;
import app.storage2.FileStorage;

public final class ContentPair {
    public final FileStorage provider;
    public final SceneImageFileNameProvider sink;

    public ContentPair(FileStorage provider, SceneImageFileNameProvider sink) {
        this.provider = provider;
        this.sink = sink;
    }
}
