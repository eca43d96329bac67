/*
 * Pairs the journal-entry repository holder with an OperationScheduler, both kept in public final
 * fields set once by the constructor.
 */
package app.content3;

import co.sylavik.shared.operation.OperationScheduler;

public final class OperationHolder {
    public final ContentRefHolderAlt content;
    public final OperationScheduler operation;

    public OperationHolder(ContentRefHolderAlt content, OperationScheduler operation) {
        this.content = content;
        this.operation = operation;
    }
}
