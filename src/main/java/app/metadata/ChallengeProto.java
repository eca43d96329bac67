package app.metadata;

import app.proto.ProtoMessage;

/**
 * Metadata message; its fields come as the extensions ProtoExtensions declares on it.
 */
public final class ChallengeProto extends ProtoMessage {
    public static final ChallengeProto DEFAULT_INSTANCE = new ChallengeProto();
}
