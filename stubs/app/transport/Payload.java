// Stand-in for the event-transport library's encoded payload, under the name the decompiled code gives
// it: the encoding and the bytes.
package app.transport;

import app.encoding.CursorLogger;

public final class Payload {
    public final CursorLogger encoding;
    public final byte[] bytes;

    public Payload(CursorLogger encoding, byte[] bytes) {
        if (encoding == null || bytes == null) {
            throw new NullPointerException("encoding and bytes are required");
        }
        this.encoding = encoding;
        this.bytes = bytes;
    }
}
