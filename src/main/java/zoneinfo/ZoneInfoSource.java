package zoneinfo;

import android.content.Context;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * Opens the compiled time zone files: from the app's assets under zoneinfo/ when it ships them,
 * else from the data that the Joda-Time library carries.
 */
public final class ZoneInfoSource {
    private static final String ASSET_DIR = "zoneinfo/";
    private static final String LIBRARY_DIR = "org/joda/time/tz/data/";

    public final Context context;

    public ZoneInfoSource(Context context) {
        this.context = context;
    }

    public InputStream open(String name) throws IOException {
        try {
            return context.getAssets().open(ASSET_DIR + name);
        } catch (IOException notInAssets) {
            InputStream in = ZoneInfoSource.class.getClassLoader().getResourceAsStream(LIBRARY_DIR + name);
            if (in == null) {
                throw new FileNotFoundException(name);
            }
            return in;
        }
    }
}
