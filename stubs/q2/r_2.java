// Stand-in for a shipped-build (obfuscated) class of Compose UI's layout: c is materializerOf, the
// piece of work that applies a modifier to the layout node being emitted (u1.a_2.z0). The Compose
// stand-in makes no nodes, so the materializer only marks the node's group as its skippable content.
package q2;

public final class r_2 {
    private r_2() {
    }

    public static u1.a_2 c(androidx.compose.ui.Modifier modifier) {
        return (updater, composer, sortKey) -> {
        };
    }
}
