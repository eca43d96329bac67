package app.metadata;

import app.proto.ProtoMessage;

/**
 * Metadata message; its fields come as the extensions ProtoExtensions declares on it.
 */
public final class TagProto extends ProtoMessage {
    public static final TagProto DEFAULT_INSTANCE = new TagProto();
}
