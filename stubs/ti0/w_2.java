// Stand-in for the shipped build's obfuscated name of Okio's Okio: a buffers a sink, e is the sink
// of an output stream (handed on to the served okio.Okio).
package ti0;

import java.io.OutputStream;

public final class w_2 {
    private w_2() {
    }

    public static c0_2 a(okio.Sink sink) {
        return new c0_2(okio.Okio.buffer(sink));
    }

    public static okio.Sink e(OutputStream out) {
        return okio.Okio.sink(out);
    }
}
