// Stand-in for the crash reporter's JSON transform (shipped build's renamed package). decode reads
// one JSON value: an object as a LinkedHashMap, an array as an ArrayList, a string, a number (a
// Long when it is whole, else a Double), a boolean or null. Decoder is the reader of one report
// type; descriptor is the shared encoder configuration.
package reportjson;

import android.util.JsonReader;

import encoding.Descriptor;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class JsonCodec {
    public static final Descriptor descriptor = new Descriptor();

    private JsonCodec() {
    }

    /** Reads one report type from a JSON stream. */
    public interface Decoder {
        Object readFrom(JsonReader reader) throws IOException;
    }

    public static Object decode(JsonReader reader) throws IOException {
        switch (reader.peek()) {
            case BEGIN_OBJECT: {
                Map<String, Object> map = new LinkedHashMap<>();
                reader.beginObject();
                while (reader.hasNext()) {
                    map.put(reader.nextName(), decode(reader));
                }
                reader.endObject();
                return map;
            }
            case BEGIN_ARRAY: {
                List<Object> list = new ArrayList<>();
                reader.beginArray();
                while (reader.hasNext()) {
                    list.add(decode(reader));
                }
                reader.endArray();
                return list;
            }
            case STRING:
                return reader.nextString();
            case NUMBER: {
                String number = reader.nextString();
                try {
                    return Long.parseLong(number);
                } catch (NumberFormatException notWhole) {
                    return Double.parseDouble(number);
                }
            }
            case BOOLEAN:
                return reader.nextBoolean();
            case NULL:
                reader.nextNull();
                return null;
            default:
                throw new IOException("Unexpected JSON token " + reader.peek());
        }
    }
}
