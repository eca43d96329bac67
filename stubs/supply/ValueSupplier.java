// Stand-in for a library's supplier interface (shipped build's renamed package): hands out a value
// each time it is asked.
package supply;

public interface ValueSupplier {
    Object get();
}
