/*
 * Binds a name to a file under a parent folder. It refuses a name that is an existing directory
 * and creates the file's missing parent directories, throwing IOException when they cannot be
 * made.
 */
package file.cache;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

public final class CacheFile
{
  public final String name;
  public final File file;
  
  public CacheFile(final File parent, final String child) throws IOException {
    this.name = child;
    this.file = new File(parent, child);
    if (this.file.exists() && this.file.isDirectory())
      throw new FileNotFoundException(String.format("expecting a file at %s, instead found a directory", child)); 
    // Canonical form resolves any ".." in the name before the parent is taken.
    final File parentDir = this.file.getCanonicalFile().getParentFile();
    if (parentDir != null) {
      parentDir.mkdirs();
      if (!parentDir.isDirectory()) {
        throw new IOException("Unable to create parent directories of " + this.file);
      }
    }
  }
}
