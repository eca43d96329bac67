package app.deeplink;

import java.util.Map;

/**
 * The values a deep link is opened with: each {{KEYWORD}} placeholder of its launch URL and the
 * value it stands for.
 */
public final class DeeplinkContext {
    public final Map<String, String> customParams;

    public DeeplinkContext(Map<String, String> customParams) {
        this.customParams = customParams;
    }
}
