/*
 * Has no members; its constructor executes throw null, so every attempt to instantiate it fails.
 */
package app.lorvitro;

final public class RitualUtils {

    public RitualUtils() {
        throw null;
    }
}
