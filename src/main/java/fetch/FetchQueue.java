package fetch;

import java.io.File;

/**
 * A queue of file fetches. Each waiting fetch is a Slave, told its file and source when the file
 * is ready and then running its onReady step.
 */
public final class FetchQueue {
    private FetchQueue() {
    }

    public static final class Slave {
        public FetchSource source;
        public File file;
        /** Run once source and file are set; may be null. */
        public Runnable onReady;

        public Slave(Runnable onReady) {
            this.onReady = onReady;
        }
    }
}
