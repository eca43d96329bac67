// Stand-in for the shipped build's obfuscated name of the Store library's read of one key (a
// SourceFileReader's callable): the source of the file the key resolves to.
package rc0;

import java.util.concurrent.Callable;

public final class a_2 implements Callable<ti0.h_2> {
    public final b_2 reader;
    public final uc0.a_2 barCode;

    public a_2(b_2 reader, uc0.a_2 barCode) {
        this.reader = reader;
        this.barCode = barCode;
    }

    @Override
    @SuppressWarnings("unchecked")
    public ti0.h_2 call() throws Exception {
        return reader.fileSystem.read((String) reader.pathResolver.convert(barCode));
    }
}
