package mapper;

import java.util.Collections;
import java.util.Map;

/**
 * A named group of stored values that is sent as one trait. The kind tells the groups apart; a
 * group with nothing of its own to send has no properties.
 */
public class BaseRemoteMapper {
    public final int kind;

    public BaseRemoteMapper(int kind) {
        this.kind = kind;
    }

    /** The trait's name. */
    public String getName() {
        return getClass().getSimpleName();
    }

    /** The prefix that the group's stored keys share. */
    public String getKeyPrefix() {
        return "";
    }

    /** The group's stored values by key. */
    public Map<String, ?> getProperties() {
        return Collections.emptyMap();
    }
}
