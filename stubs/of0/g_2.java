// Stand-in for an obfuscated Kotlin-reflection class: the built-ins of the JVM.
package of0;

public final class g_2 extends mf0.k_2 {
}
