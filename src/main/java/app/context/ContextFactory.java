package app.context;

import android.content.Context;

import androidx.work.WorkManager;

import java.util.function.Supplier;

/**
 * Makes an object over a context, the kind given at construction choosing which. Kind 0 (the one
 * app.factories.DomainProviderFactory asks for, as the WorkScheduler's lazy WorkManager) gives the
 * context's WorkManager; no other kind is asked for.
 */
public final class ContextFactory implements Supplier<WorkManager> {
    public final Context context;
    public final int kind;

    public ContextFactory(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public WorkManager get() {
        switch (kind) {
            case 0:
                return WorkManager.getInstance(context);
            default:
                throw new UnsupportedOperationException("ContextFactory: no kind " + kind);
        }
    }
}
