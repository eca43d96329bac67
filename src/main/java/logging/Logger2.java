/*
 * Logging contract with error, warning, debug and info levels, plus flush.
 */
package logging;

public interface Logger2 {
    void error(String str, Throwable th);

    void warn(String str);

    void error(String message, Exception e);

    void debug(String str);

    void info(String str);

    void flush();
}
