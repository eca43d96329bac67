// Stand-in for the shipped build's obfuscated name of Okio's BufferedSource: hands on to the served
// okio.BufferedSource it wraps (a).
package ti0;

import java.io.Closeable;
import java.io.IOException;

public final class h_2 implements Closeable {
    public final okio.BufferedSource a;

    public h_2(okio.BufferedSource source) {
        this.a = source;
    }

    @Override
    public void close() throws IOException {
        a.close();
    }
}
