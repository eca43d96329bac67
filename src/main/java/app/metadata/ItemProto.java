package app.metadata;

import app.proto.ProtoMessage;

/**
 * One item of the metadata lists; Value.Status is the status message ContentProto carries.
 */
public final class ItemProto extends ProtoMessage {
    public static final ItemProto DEFAULT_INSTANCE = new ItemProto();

    public static final class Value extends ProtoMessage {
        public static final Value DEFAULT_INSTANCE = new Value();

        public static final class Status extends ProtoMessage {
            public static final Status DEFAULT_INSTANCE = new Status();
        }
    }
}
