// Stand-in for the shipped build's obfuscated name of Okio's BufferedSink: hands on to the served
// okio.BufferedSink it wraps (a); Q0 writes all of a source (writeAll) and gives the byte count.
package ti0;

import java.io.Closeable;
import java.io.IOException;

public final class c0_2 implements Closeable {
    public final okio.BufferedSink a;

    public c0_2(okio.BufferedSink sink) {
        this.a = sink;
    }

    public long Q0(h_2 source) throws IOException {
        return a.writeAll(source.a);
    }

    @Override
    public void close() throws IOException {
        a.close();
    }
}
