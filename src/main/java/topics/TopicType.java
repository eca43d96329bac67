package topics;

import java.util.regex.Pattern;

/**
 * The push topics the app handles, received as "/topics/" followed by the constant's name.
 */
public enum TopicType {
    RC_UPDATED_ANDROID,
    RC_UPDATED_IOS;

    public static final String PREFIX = "/topics/";

    public static final int PREFIX_LENGTH = PREFIX.length();

    public static final Pattern TOPIC_PATTERN = Pattern.compile("^/topics/[A-Za-z0-9_]+$");
}
