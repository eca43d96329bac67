// Stand-in for a shipped-build (obfuscated) name of androidx transition's Fade: views that appear
// or disappear under the scene root fade in or out.
package o6;

public class g_2 extends androidx.transition.Fade {
    public g_2() {
        super();
    }
}
