package fileutils;

import app.platform.util.IoUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** Writes a stream's remaining bytes to a file, replacing the file; the stream is left open. */
public final class StreamUtils {
    private StreamUtils() {
    }

    public static void copyToFile(InputStream in, File target) throws IOException {
        try (OutputStream out = new FileOutputStream(target)) {
            IoUtils.copyStream(in, out, false);
        }
    }
}
