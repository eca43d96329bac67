package app.metadata;

import app.proto.ProtoMessage;

/**
 * Metadata message; its fields come as the extensions ProtoExtensions declares on it.
 */
public final class GoalProto extends ProtoMessage {
    public static final GoalProto DEFAULT_INSTANCE = new GoalProto();
}
