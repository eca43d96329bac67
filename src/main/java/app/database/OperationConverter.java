/*
 * Turns values into JSON text and back through the injected JsonMapper, always naming
 * Operation.class as the type, so both directions treat the value as an Operation.
 */
package app.database;

import co.sylavik.shared.operation.base.Operation;
import co.sylavik.shared.util.JsonMapper;

import app.codec.Serializer;

public final class OperationConverter implements Serializer {
    public final JsonMapper jsonMapper;

    public OperationConverter(JsonMapper jsonMapper) {
        this.jsonMapper = jsonMapper;
    }

    @Override
    public String serialize(Object deserializedValue) throws Exception {
        return jsonMapper.toJson(deserializedValue, Operation.class);
    }

    @Override
    public Object deserialize(String value) throws Exception {
        // Errors from the mapper are not caught here; they reach the caller through the throws
        // clause.
        return jsonMapper.fromJson(value, Operation.class);
    }
}
