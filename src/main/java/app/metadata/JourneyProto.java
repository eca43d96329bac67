package app.metadata;

import app.proto.ProtoMessage;

/**
 * Metadata message; its fields come as the extensions ProtoExtensions declares on it.
 */
public final class JourneyProto extends ProtoMessage {
    public static final JourneyProto DEFAULT_INSTANCE = new JourneyProto();
}
