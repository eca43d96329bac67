package registry;

import java.util.HashSet;
import java.util.Set;

/**
 * Ids of the posts whose daily pledge the reader has taken on this device. Readers and writers
 * synchronize on postIds.
 */
public final class PostIdRegistry {

    public final Set<String> postIds = new HashSet<>();
}
