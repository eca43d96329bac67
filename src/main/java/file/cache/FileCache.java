/*
 * Hands out CacheFile objects for names under one cache folder, built by FileLoader inside a
 * LoadingCache of at most 20 entries. getFile normalises a name with expandPath, so different
 * spellings of one path share a cache entry. The constructor creates the cache folder's parent
 * directories.
 */
package file.cache;

import com.nytimes.android.external.cache.CacheBuilder;
import com.nytimes.android.external.cache.LoadingCache;

import java.io.File;
import java.io.IOException;
import java.util.Stack;

import ze0.i0_2;

public final class FileCache implements FileStore
{
  public final i0_2 lock;
  public final LoadingCache<String, CacheFile> cache;
  
  public FileCache(final File cacheFolder) throws IOException {
    this.lock = new i0_2();
    final CacheBuilder<Object, Object> builder = CacheBuilder.newBuilder();
    builder.maximumSize(20L);
    this.cache = builder.build(new FileLoader(cacheFolder));
    final File parentDir = cacheFolder.getCanonicalFile().getParentFile();
    if (parentDir != null) {
      parentDir.mkdirs();
      if (!parentDir.isDirectory()) {
        throw new IOException("Unable to create parent directories of " + cacheFolder);
      }
    }
  }
  
  public final CacheFile getFile(String name) {
    this.lock.getClass();
    // Null or empty names skip expandPath and go to the cache as they are.
    name = ((name == null || name.length() == 0) ? "" : expandPath(name));
    // A failure inside FileLoader, such as CacheFile finding a directory, surfaces here as an
    // unchecked exception.
    return this.cache.getUnchecked(name);
  }
  
  // Collapses repeated slashes and resolves "." and ".." segments into an absolute path.
  private static String expandPath(final String name) {
    // Traced example: "a//b/./c/../d" splits into a, b, ., c, .., d, and the stack ends as a, b,
    // d, giving "/a/b/d"; a leading "..", as in "../x", is dropped, giving "/x".
    final String[] bits = name.split("[/]+");
    final Stack<String> stack = new Stack<String>();
    for (final String bit : bits) {
      if ("/".equals(bit)) {
        continue;
      }
      if ("..".equals(bit)) {
        if (stack.isEmpty()) {
          continue;
        }
        stack.pop();
      }
      else {
        if (".".equals(bit) || bit.isEmpty()) {
          continue;
        }
        stack.push(bit);
      }
    }
    if (stack.isEmpty()) {
      return "/";
    }
    final StringBuilder builder = new StringBuilder();
    for (final String file : stack) {
      builder.append("/");
      builder.append(file);
    }
    return builder.toString();
  }
}
