package app.metadata;

import app.proto.ProtoMessage;

/**
 * Metadata message; its fields come as the extensions ProtoExtensions declares on it.
 */
public final class HabitProto extends ProtoMessage {
    public static final HabitProto DEFAULT_INSTANCE = new HabitProto();
}
