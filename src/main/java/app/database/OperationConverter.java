package app.database;

import co.sylavik.shared.operation.base.Operation;
import co.sylavik.shared.util.JsonMapper;

import app.codec.a_2;

/**
 * Both directions pass Operation.class, so values are mapped as the Operation base type. Mapper
 * exceptions propagate to the caller.
 */
public final class OperationConverter implements a_2 {
    public final JsonMapper jsonMapper;

    public OperationConverter(JsonMapper jsonMapper) {
        this.jsonMapper = jsonMapper;
    }

    @Override
    public String a(Object deserializedValue) throws Exception {
        return jsonMapper.toJson(deserializedValue, Operation.class);
    }

    @Override
    public Object b(String value) throws Exception {
        return jsonMapper.fromJson(value, Operation.class);
    }
}
