package co.sylavik.shared.util;

/**
 * Records a property of the user (such as the advertising id or the screen height) under its key.
 */
public interface UserPropertyRecorder {
    void setProperty(Object value, String key);
}
