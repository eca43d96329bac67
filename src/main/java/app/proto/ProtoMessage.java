package app.proto;

import com.google.protobuf.WireFormat.FieldType;

import java.util.Collections;
import java.util.List;

/**
 * Base of the metadata messages; declares the extension fields other messages add to them.
 */
public abstract class ProtoMessage {

    /**
     * An extension field on the message type C: its number, wire type and the value it reads as
     * when unset.
     */
    public static final class Extension<C extends ProtoMessage, T> {
        public final C containingTypeDefaultInstance;
        public final T defaultValue;
        public final ProtoMessage messageDefaultInstance;
        public final int number;
        public final FieldType type;
        public final Class<?> singularType;
        public final boolean repeated;

        Extension(C containingTypeDefaultInstance, T defaultValue, ProtoMessage messageDefaultInstance,
                int number, FieldType type, Class<?> singularType, boolean repeated) {
            this.containingTypeDefaultInstance = containingTypeDefaultInstance;
            this.defaultValue = defaultValue;
            this.messageDefaultInstance = messageDefaultInstance;
            this.number = number;
            this.type = type;
            this.singularType = singularType;
            this.repeated = repeated;
        }
    }

    /** A singular extension; messageDefaultInstance is null unless the field holds a message. */
    public static <C extends ProtoMessage, T> Extension<C, T> newSingularExtension(C containingTypeDefaultInstance,
            T defaultValue, ProtoMessage messageDefaultInstance, int number, FieldType type, Class<?> singularType) {
        return new Extension<>(containingTypeDefaultInstance, defaultValue, messageDefaultInstance, number, type,
                singularType, false);
    }

    /** A repeated extension: unset, it reads as an empty list. */
    public static <C extends ProtoMessage, T extends ProtoMessage> Extension<C, List<T>> newRepeatedExtension(
            C containingTypeDefaultInstance, T messageDefaultInstance, int number, FieldType type,
            Class<T> singularType) {
        return new Extension<>(containingTypeDefaultInstance, Collections.<T>emptyList(), messageDefaultInstance,
                number, type, singularType, true);
    }
}
