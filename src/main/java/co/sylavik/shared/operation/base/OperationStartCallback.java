/*
 * Receives each operation just before the executor notifies its listeners and calls it.
 */
package co.sylavik.shared.operation.base;

public interface OperationStartCallback {
    void onStart(Operation operation);
}
