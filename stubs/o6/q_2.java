// Stand-in for a shipped-build (obfuscated) name of androidx transition's Fade: views that appear
// or disappear under the scene root fade in or out.
package o6;

public class q_2 extends androidx.transition.Fade {
    public q_2() {
        super();
    }
}
