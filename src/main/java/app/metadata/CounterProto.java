package app.metadata;

import app.proto.ProtoMessage;

/**
 * Metadata message; its fields come as the extensions ProtoExtensions declares on it.
 */
public final class CounterProto extends ProtoMessage {
    public static final CounterProto DEFAULT_INSTANCE = new CounterProto();
}
