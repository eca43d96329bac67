// Stand-in for the shipped build's obfuscated name of Guava's Predicate: hands on to it.
package r80;

public interface l_2<T> extends com.google.common.base.Predicate<T> {
}
