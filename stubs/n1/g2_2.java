// Stand-in for a shipped-build (obfuscated) name of the Compose runtime's restart scope (RecomposeScope) as the app's decompiled composables use it
// (the value h_2.Z returns): d is the lambda that re-runs the composable with the same arguments
// when the scope is recomposed.
package n1;

public final class g2_2 {
    public kotlin.jvm.functions.Function2<h_2, Integer, kotlin.Unit> d;
}
