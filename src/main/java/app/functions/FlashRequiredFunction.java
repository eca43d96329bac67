package app.functions;

import androidx.arch.core.util.Function;

import java.util.List;

/**
 * Maps the outcome of the capture pipeline's 3A tasks to whether the flash must be used; kind
 * picks the mapping. Kind 0 takes the results of every task of a group and gives true when any task
 * asked for it. Kind 1 ends the torch task, which never asks for the flash itself.
 */
public final class FlashRequiredFunction implements Function {
    public final int kind;

    public FlashRequiredFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object input) {
        switch (kind) {
            case 0:
                return ((List) input).contains(Boolean.TRUE);
            case 1:
                return Boolean.FALSE;
            default:
                throw new IllegalStateException("Unknown kind " + kind);
        }
    }
}
