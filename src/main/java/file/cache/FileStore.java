package file.cache;

/**
 * The Store library's file system under the app's name: hands out the cache file kept under a
 * path (FileCache is the one implementation; the store's disk source reads and writes through it).
 */
public interface FileStore {
    CacheFile getFile(String name);
}
