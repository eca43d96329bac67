// Stand-in for the shipped build's obfuscated name of SquiDB's Logger: the sink that the app's
// log adapter extends. b logs one message at a level; b_2 holds the five levels, most severe first.
package nd0;

public abstract class a_2 {

    public enum b_2 {
        ASSERT, ERROR, WARN, INFO, DEBUG
    }

    public abstract void b(b_2 level, String tag, String message, Exception error);
}
