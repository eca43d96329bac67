package app.metadata;

import app.proto.ProtoMessage;

/**
 * Metadata message; its fields come as the extensions ProtoExtensions declares on it.
 */
public final class ContentProto extends ProtoMessage {
    public static final ContentProto DEFAULT_INSTANCE = new ContentProto();
}
