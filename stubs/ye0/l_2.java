// Stand-in for the shipped build's obfuscated name of Kotlin's Function1: hands on to it.
package ye0;

public interface l_2<P, R> extends kotlin.jvm.functions.Function1<P, R> {
}
