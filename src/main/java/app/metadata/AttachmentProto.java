package app.metadata;

import app.proto.ProtoMessage;

/**
 * Metadata message; its fields come as the extensions ProtoExtensions declares on it.
 */
public final class AttachmentProto extends ProtoMessage {
    public static final AttachmentProto DEFAULT_INSTANCE = new AttachmentProto();
}
