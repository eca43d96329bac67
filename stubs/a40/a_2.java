// Stand-in for a shipped-build (obfuscated) library class whose nested a_3 is a value source: d gives
// the value (implemented by the app's dispatchers).
package a40;

public class a_2 {
    public interface a_3 {
        Object d();
    }
}
