package mapping;

import co.sylavik.shared.data.source.remote.entities.RemoteFile;

/**
 * Base of the mappers that turn a backend entity (R) into the local model (T). Files that a model
 * names are cached in a folder named after the model's class, and the model keeps only their file
 * names.
 */
public abstract class BaseRemoteMapper<T, R> {
    public final int kind;

    protected BaseRemoteMapper(int kind) {
        this.kind = kind;
    }

    /**
     * Fills model from json; a null model means the entity is new and a model is created.
     */
    public abstract T mapToObject(T model, R json);

    /** The cache folder of a model's files: the model's class name. */
    public static String folderFor(Class<?> modelClass) {
        return modelClass.getSimpleName();
    }

    /** The name a remote file is stored under, or null when there is no file. */
    public static String fileNameOf(RemoteFile remoteFile) {
        return remoteFile == null ? null : remoteFile.getName();
    }
}
