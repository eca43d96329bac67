// Stand-in for the crash reporter's JSON encoder configuration (shipped build's renamed package):
// the one descriptor the report transforms share. Its callers only read it.
package encoding;

public final class Descriptor {
    public Descriptor() {
    }
}
