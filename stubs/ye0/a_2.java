// Stand-in for the shipped build's obfuscated name of Kotlin's Function0: hands on to it.
package ye0;

public interface a_2<R> extends kotlin.jvm.functions.Function0<R> {
}
