// Stand-in for a library's default value holder (shipped build's renamed package) that a supplier
// hands out; it holds nothing of its own.
package holder;

public final class DefaultHolder {
}
