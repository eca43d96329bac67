/*
 * Holds the StoreHolder from which FileSaver takes its store.
 */
package app.prefetch2;

public final class ProcessorHolder {


    public final StoreHolder source;

    public ProcessorHolder(StoreHolder source) {
        this.source = source;
    }


    public interface Callback {}
}
