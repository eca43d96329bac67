/*
 * Cache loader that builds a CacheFile for each requested name under the folder given at
 * construction; CacheFile's IOExceptions propagate from load.
 */
package file.cache;

import com.nytimes.android.external.cache.CacheLoader;

import java.io.File;

public final class FileLoader extends CacheLoader<String, CacheFile>
{
  public final File file;
  
  public FileLoader(final File file) {
    super();
    this.file = file;
  }
  
  @Override
  public CacheFile load(final String name) throws Exception {
    return new CacheFile(this.file, name);
  }
}
