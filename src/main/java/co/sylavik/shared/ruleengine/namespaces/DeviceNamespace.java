package co.sylavik.shared.ruleengine.namespaces;

import co.sylavik.shared.util.Lazy;

/**
 * Rule-engine namespace bound as "device": the device's state, handed in lazily and resolved
 * only when a script reads it.
 */
public class DeviceNamespace {
    public static final String VARIABLE_NAME = "device";

    final Lazy<?> source;

    public DeviceNamespace(Lazy<?> source) {
        this.source = source;
    }
}
