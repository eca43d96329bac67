package time;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

import org.joda.time.DateTimeZone;
import org.joda.time.tz.DateTimeZoneBuilder;
import org.joda.time.tz.Provider;

import zoneinfo.ZoneInfoSource;

/**
 * Joda-Time zone provider over the compiled zone files of a ZoneInfoSource. The ZoneInfoMap index
 * is read when it is built; each zone is read the first time it is asked for.
 */
public final class AssetZoneInfoProvider implements Provider {
    public final ZoneInfoSource source;
    /** Zone id to the name of the file that holds it (aliases point at another zone's file). */
    private final Map<String, String> zoneFiles;
    private final Map<String, DateTimeZone> loaded = new ConcurrentHashMap<>();

    public AssetZoneInfoProvider(ZoneInfoSource source) throws IOException {
        this.source = source;
        try (InputStream in = source.open("ZoneInfoMap")) {
            this.zoneFiles = readZoneInfoMap(new DataInputStream(in));
        }
    }

    /** The ZoneInfoMap format: a string pool, then pairs of pool indexes (id, file name). */
    private static Map<String, String> readZoneInfoMap(DataInputStream in) throws IOException {
        int poolSize = in.readUnsignedShort();
        String[] pool = new String[poolSize];
        for (int i = 0; i < poolSize; i++) {
            pool[i] = in.readUTF().intern();
        }
        int count = in.readUnsignedShort();
        Map<String, String> map = new TreeMap<>();
        for (int i = 0; i < count; i++) {
            map.put(pool[in.readUnsignedShort()], pool[in.readUnsignedShort()]);
        }
        return map;
    }

    @Override
    public DateTimeZone getZone(String id) {
        if (id == null) {
            return null;
        }
        if (id.equals("UTC")) {
            // The data maps UTC to Etc/UTC; Joda-Time requires a provider's UTC to be its own.
            return DateTimeZone.UTC;
        }
        DateTimeZone zone = loaded.get(id);
        if (zone != null) {
            return zone;
        }
        String file = zoneFiles.get(id);
        if (file == null) {
            return null;
        }
        if (!file.equals(id)) {
            // An alias: the zone is the one stored under the file's own id.
            zone = getZone(file);
        } else {
            try (InputStream in = source.open(file)) {
                zone = DateTimeZoneBuilder.readFrom(in, id);
            } catch (IOException e) {
                return null;
            }
        }
        if (zone != null) {
            loaded.put(id, zone);
        }
        return zone;
    }

    @Override
    public Set<String> getAvailableIDs() {
        return Collections.unmodifiableSet(zoneFiles.keySet());
    }
}
