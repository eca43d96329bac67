// Stand-in for a shipped-build (obfuscated) name of a library value the app's merged comparator sorts
// by its own order: a compares this value with another (negative, zero or positive).
package x20;

public interface a_2 {
    int a(a_2 other);
}
