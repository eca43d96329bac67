// Stand-in for the shipped build's obfuscated name of Guava's Supplier: hands on to it.
package r80;

public interface r_2<T> extends com.google.common.base.Supplier<T> {
}
