package app.metadata;

import app.proto.ProtoMessage;

/**
 * Metadata message; its fields come as the extensions ProtoExtensions declares on it.
 */
public final class NoteProto extends ProtoMessage {
    public static final NoteProto DEFAULT_INSTANCE = new NoteProto();
}
