// Stand-in for the shipped build's obfuscated name of Guava's Function: hands on to it.
package r80;

public interface g_2<F, T> extends com.google.common.base.Function<F, T> {
}
