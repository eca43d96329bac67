package app.proto;

import java.util.HashMap;
import java.util.Map;

/**
 * The extension fields known when parsing, by the message type they extend and their number.
 */
public final class ExtensionRegistry {
    private final Map<ProtoMessage, Map<Integer, ProtoMessage.Extension<?, ?>>> extensions = new HashMap<>();

    /** Adds an extension; a later one with the same type and number replaces the earlier. */
    public void add(ProtoMessage.Extension<?, ?> extension) {
        extensions.computeIfAbsent(extension.containingTypeDefaultInstance, k -> new HashMap<>())
                .put(extension.number, extension);
    }
}
