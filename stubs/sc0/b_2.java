// Stand-in for the shipped build's obfuscated name of the Store library's FileSystem: reads the file
// at a path (relative to its root).
package sc0;

import java.io.FileNotFoundException;

public interface b_2 {
    ti0.h_2 read(String path) throws FileNotFoundException;
}
