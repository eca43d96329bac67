package app.platform.util;

import com.google.errorprone.annotations.ResultIgnorabilityUnspecified;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Simple IO utilities.
 */
@Deprecated
public final class IoUtils {
    /**
     * Closes quietly.
     *
     * @param closeable closeable object
     */
    public static void closeQuietly(Closeable closeable) {
        // Null is accepted and ignored. Close failures are swallowed, so this never throws.
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                // ignore IOExceptions
            }
        }
    }
    /**
     * Convenience method for copying all the bytes from one stream to another.
     *
     * @param in input
     * @param out output
     * @param closeStreams shall the streams be closed after all the bytes are copied
     * @return number of copied bytes
     */
    @ResultIgnorabilityUnspecified
    public static @Deprecated long copyStream(InputStream in, OutputStream out, boolean closeStreams) throws IOException {
        long toReturn = 0;
        try {
            byte[] buffer = new byte[1024];
            int read;
            // Only the bytes actually read are written and counted. A final short read of 300
            // bytes adds 300, not 1024.
            while ((read = in.read(buffer, 0, 1024)) != -1) {
                toReturn += read;
                out.write(buffer, 0, read);
            }
        } finally {
            // When closeStreams is set, both streams are closed even if the copy throws. Otherwise
            // the caller keeps ownership.
            if (closeStreams) {
                closeQuietly(in);
                closeQuietly(out);
            }
        }
        return toReturn;
    }
}
