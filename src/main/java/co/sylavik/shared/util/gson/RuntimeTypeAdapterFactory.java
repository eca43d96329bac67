/*
 * Subtypes are registered up front and snapshotted when Gson calls create, which builds one
 * delegate adapter per subtype. Reading parses the tree, picks a delegate by the label or the
 * default, and hands it the whole tree. Writing picks a delegate by the value's exact class, then
 * adds the label in front of the fields.
 */
package co.sylavik.shared.util.gson;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Reads and writes the subclasses of one base type, told apart by the JSON's "type" field, which
 * holds the label each subclass is registered under. A label that is missing or unknown reads as
 * defaultSubtype when one is set. A subclass that declares its own type field keeps it as written.
 */
public final class RuntimeTypeAdapterFactory<T> implements TypeAdapterFactory {
    private static final String TYPE_FIELD = "type";

    private final Class<T> baseType;
    private final Map<String, Class<?>> labelToSubtype = new LinkedHashMap<>();
    private final Map<Class<?>, String> subtypeToLabel = new LinkedHashMap<>();
    /**
     * It is read only inside create, so it must be set before Gson first asks for the base type's
     * adapter.
     */
    public Class<? extends T> defaultSubtype;

    public RuntimeTypeAdapterFactory(Class<T> baseType) {
        this.baseType = baseType;
    }

    /**
     * A null type or label throws NullPointerException, and reusing either throws
     * IllegalArgumentException; it returns this so calls can be chained, and registrations made
     * after create are not seen by adapters already built.
     */
    public RuntimeTypeAdapterFactory<T> registerSubtype(Class<? extends T> type, String label) {
        if (type == null || label == null) {
            throw new NullPointerException();
        }
        if (subtypeToLabel.containsKey(type) || labelToSubtype.containsKey(label)) {
            throw new IllegalArgumentException("types and labels must be unique");
        }
        labelToSubtype.put(label, type);
        subtypeToLabel.put(type, label);
        return this;
    }

    @Override
    public <R> TypeAdapter<R> create(final Gson gson, TypeToken<R> type) {
        // Only the exact base class is handled here; a subtype requested directly falls through to
        // Gson's other adapters.
        if (type.getRawType() != baseType) {
            return null;
        }
        final Map<String, TypeAdapter<?>> labelToDelegate = new LinkedHashMap<>();
        final Map<Class<?>, TypeAdapter<?>> subtypeToDelegate = new LinkedHashMap<>();
        for (Map.Entry<String, Class<?>> entry : labelToSubtype.entrySet()) {
            // The delegates skip this factory, so each subtype is read and written by Gson's own
            // adapter for it rather than by this one again.
            TypeAdapter<?> delegate = gson.getDelegateAdapter(this, TypeToken.get(entry.getValue()));
            labelToDelegate.put(entry.getKey(), delegate);
            subtypeToDelegate.put(entry.getValue(), delegate);
        }
        // The default's adapter is reused when the default is also registered, fetched separately
        // when it is not, and null when no default is set.
        final TypeAdapter<?> defaultDelegate = defaultSubtype == null ? null
                : subtypeToDelegate.containsKey(defaultSubtype) ? subtypeToDelegate.get(defaultSubtype)
                : gson.getDelegateAdapter(this, TypeToken.get(defaultSubtype));
        final TypeAdapter<JsonElement> elementAdapter = gson.getAdapter(JsonElement.class);
        return new TypeAdapter<R>() {
            @Override
            @SuppressWarnings("unchecked")
            public R read(JsonReader in) throws IOException {
                JsonElement element = JsonParser.parseReader(in);
                if (element == null || element.isJsonNull()) {
                    return null;
                }
                JsonElement labelElement = element.isJsonObject() ? element.getAsJsonObject().get(TYPE_FIELD) : null;
                // A value that is not an object, or has no "type" or a null one, gives a null
                // label; for example {"type":"circle"} looks up "circle", and an unknown label
                // falls back to the default or throws.
                String label = labelElement == null || labelElement.isJsonNull() ? null : labelElement.getAsString();
                TypeAdapter<R> delegate = (TypeAdapter<R>) (label == null ? null : labelToDelegate.get(label));
                if (delegate == null) {
                    delegate = (TypeAdapter<R>) defaultDelegate;
                }
                if (delegate == null) {
                    throw new JsonParseException("cannot deserialize " + baseType + " subtype named " + label
                            + "; did you forget to register a subtype?");
                }
                // The tree still holds "type", so a subtype that declares such a field has it
                // filled from the JSON.
                return delegate.fromJsonTree(element);
            }

            @Override
            @SuppressWarnings("unchecked")
            public void write(JsonWriter out, R value) throws IOException {
                if (value == null) {
                    out.nullValue();
                    return;
                }
                Class<?> srcType = value.getClass();
                // The lookup uses the exact runtime class, so an instance of an unregistered
                // subclass of a registered subtype throws here.
                TypeAdapter<R> delegate = (TypeAdapter<R>) subtypeToDelegate.get(srcType);
                if (delegate == null) {
                    throw new JsonParseException("cannot serialize " + srcType.getName()
                            + "; did you forget to register a subtype?");
                }
                // getAsJsonObject throws if the delegate writes something other than an object,
                // such as a plain string.
                JsonObject fields = delegate.toJsonTree(value).getAsJsonObject();
                if (fields.has(TYPE_FIELD)) {
                    elementAdapter.write(out, fields);
                    return;
                }
                // The label is added first and the fields after it, giving for example
                // {"type":"circle","r":2}.
                JsonObject labelled = new JsonObject();
                labelled.addProperty(TYPE_FIELD, subtypeToLabel.get(srcType));
                for (Map.Entry<String, JsonElement> e : fields.entrySet()) {
                    labelled.add(e.getKey(), e.getValue());
                }
                elementAdapter.write(out, labelled);
            }
        }.nullSafe();
    }
}
