// Stand-in for a shipped-build (obfuscated) name of androidx transition's AutoTransition: views
// that disappear fade out, moved views change bounds, appearing views fade in.
package o6;

public class a_2 extends androidx.transition.AutoTransition {
    public a_2() {
        super();
    }
}
