// Stand-in for the shipped build's android.support.v4.media.session.CompatStreams, under its
// readable name: the stream conversion of desugared library code, which hands the stream on
// unchanged (as f_2.g does).
package android.support.v4.media.session;

import java.util.stream.Stream;

public final class CompatStreams {
    private CompatStreams() {
    }

    public static Stream withParallelism(int kind, Stream stream) {
        return stream;
    }
}
