/*
 * A share event whose config key is always reserved_skilllevel_letter. It equals any ShareEvent
 * reporting the same key, and its hash XORs the key's hash with a constant.
 */
package app.zentetor;

import app.camera.impl.ToStringHelper;

public final class ShareConfigKey extends ZenteTorEvent.ShareEvent {
    public final String configKey;

    public ShareConfigKey() {
        configKey = "reserved_skilllevel_letter";
    }

    @Override
    public final String getConfigKey() {
        return configKey;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof ZenteTorEvent.ShareEvent) {
            ZenteTorEvent.ShareEvent other = (ZenteTorEvent.ShareEvent) o;
            return configKey.equals(other.getConfigKey());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return configKey.hashCode() ^ 0xf4243;
    }

    @Override
    public final String toString() {
        // Prints Share{configKey=...}, using the name Share rather than the class name.
        return ToStringHelper.appendAndClose(new StringBuilder("Share{configKey="), configKey, "}");
    }
}
