package repository;

import app.storage2.FileStorage;
import co.sylavik.shared.data.source.remote.entities.RemoteFile;
import mapping.BaseRemoteMapper;

/**
 * Where a downloaded asset of a model class lives: in the model's folder (its class name), under
 * the name the file's URL gives (as RemoteFile names it).
 */
public final class PlatformAssetResolver {

    public final FileStorage storage;

    public PlatformAssetResolver(FileStorage storage) {
        this.storage = storage;
    }

    public String resolvePath(Class<?> modelClass, String url) {
        return storage.resolvePathIn(BaseRemoteMapper.folderFor(modelClass), new RemoteFile(url).getName());
    }
}
