package parsing;

/**
 * Turns a text into a value (callbacks3.CallbackDispatcher.map hands it its input).
 */
public interface StringParser {
    Object parse(String text);
}
