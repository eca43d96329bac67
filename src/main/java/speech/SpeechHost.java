package speech;

/**
 * Where spoken habits are played from: an alarm screen or the training service. The speech is
 * played only while the host says it is ready and in the foreground; each host answers the
 * question it knows, the other stays true.
 */
public interface SpeechHost {
    default boolean isSpeechReady() {
        return true;
    }

    default boolean isForeground() {
        return true;
    }
}
