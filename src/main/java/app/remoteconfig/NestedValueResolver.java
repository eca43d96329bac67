package app.remoteconfig;

import java.util.regex.Pattern;

/**
 * Holds the value lookup used for placeholders, plus the placeholder regex shared by all
 * instances.
 */
public final class NestedValueResolver {
    public static Pattern pattern;
    public final ResolverHost config;

    public interface ResolverHost {
        String getValue(String key);
    }

    public NestedValueResolver(ResolverHost config) {
        this.config = config;
    }
}
