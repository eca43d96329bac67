/*
 * Adapts org.json JSONObject values for Gson. write emits the object's JSON text as a raw value.
 * read parses the next value into a Gson tree and rebuilds a JSONObject from that tree's text.
 */
package json.gson;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

/**
 * Carries org.json's JSONObject through Gson as the JSON object it holds, in both directions.
 */
public final class JsonObjectAdapter extends TypeAdapter<JSONObject> {
    @Override
    public void write(JsonWriter out, JSONObject value) throws IOException {
        if (value == null) {
            out.nullValue();
        } else {
            // jsonValue writes the text verbatim instead of escaping it as a string literal.
            out.jsonValue(value.toString());
        }
    }

    @Override
    public JSONObject read(JsonReader in) throws IOException {
        JsonElement element = JsonParser.parseReader(in);
        if (element.isJsonNull()) {
            return null;
        }
        try {
            return new JSONObject(element.toString());
        } catch (JSONException e) {
            // A value that is not an object, such as an array, fails JSONObject parsing and
            // surfaces as an IOException, the checked type read declares.
            throw new IOException(e);
        }
    }
}
