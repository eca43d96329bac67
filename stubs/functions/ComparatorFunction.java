// Stand-in for Kotlin's Function2 under the app's name (the comparing lambda of a sort, called as
// invoke(first, second) and answering a Number): hands on to kotlin.jvm.functions.Function2.
package functions;

public interface ComparatorFunction<P1, P2, R> extends kotlin.jvm.functions.Function2<P1, P2, R> {
}
