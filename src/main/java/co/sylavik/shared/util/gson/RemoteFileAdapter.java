package co.sylavik.shared.util.gson;

import co.sylavik.shared.data.source.remote.entities.RemoteFile;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * A RemoteFile is its URL in JSON: a string is read as a file at that URL, and a file is written as
 * its URL. JSON null stays null.
 */
public final class RemoteFileAdapter extends TypeAdapter<RemoteFile> {
    @Override
    public void write(JsonWriter out, RemoteFile value) throws IOException {
        if (value == null) {
            out.nullValue();
        } else {
            out.value(value.getUrl());
        }
    }

    @Override
    public RemoteFile read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        return new RemoteFile(in.nextString());
    }
}
