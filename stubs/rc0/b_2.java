// Stand-in for the shipped build's obfuscated name of the Store library's SourceFileReader: reads a
// stored item from a file system at the path its resolver gives for the item's key.
package rc0;

public final class b_2<T> {
    public final sc0.b_2 fileSystem;
    public final app.mapping.Mapper pathResolver;

    public b_2(sc0.b_2 fileSystem, app.mapping.Mapper pathResolver) {
        this.fileSystem = fileSystem;
        this.pathResolver = pathResolver;
    }
}
