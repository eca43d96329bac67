/*
 * Gson consults the factory for every type it needs; it steps in only for its configured class and
 * wraps Gson's next adapter for it, so each read can inspect the parsed tree before any object is
 * built.
 */
package co.sylavik.shared.util.gson;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * For one class: an empty JSON object ({}) reads as null instead of an instance with no fields
 * set. Writing is left to Gson's own adapter.
 */
public final class EmptyCheckTypeAdapterFactory implements TypeAdapterFactory {
    private final Class<?> type;

    public EmptyCheckTypeAdapterFactory(Class<?> type) {
        this.type = type;
    }

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
        // The match is on the exact raw class, so subclasses and other types get null, which tells
        // Gson to try its other factories.
        if (typeToken.getRawType() != type) {
            return null;
        }
        // getDelegateAdapter skips this factory, so the wrapper never ends up calling itself.
        final TypeAdapter<T> delegate = gson.getDelegateAdapter(this, typeToken);
        return new TypeAdapter<T>() {
            @Override
            public void write(JsonWriter out, T value) throws IOException {
                delegate.write(out, value);
            }

            @Override
            public T read(JsonReader in) throws IOException {
                // The whole value is parsed into a tree first so it can be checked; for example
                // null or {} yield null, while {"a":1} goes on to the delegate.
                JsonElement element = JsonParser.parseReader(in);
                if (element.isJsonNull() || (element.isJsonObject() && element.getAsJsonObject().size() == 0)) {
                    return null;
                }
                return delegate.fromJsonTree(element);
            }
        };
    }
}
