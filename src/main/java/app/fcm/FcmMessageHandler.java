package app.fcm;

import co.sylavik.shared.fcm.handlers.exception.MalformedFcmMessageException;

import java.util.Map;

/**
 * Handles the push messages of a topic.
 */
public interface FcmMessageHandler {
    /**
     * @return true when the message was for this handler and has been handled
     */
    boolean handle(String topic, Map<String, String> data) throws MalformedFcmMessageException;
}
