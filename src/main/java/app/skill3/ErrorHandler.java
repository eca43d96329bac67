package app.skill3;

import presenter2.CallbackDispatcher;
import app.today2.IndexedCallable;

public final class ErrorHandler
        implements wz.g_2 {
    public final int kind;
    public final wz.f_2 result;
    public final RitualAlarm owner;

    /**
     * result is a shared holder. Kind 0 hands it to the view callback and any other kind to
     * IndexedCallable 13; the task is ignored.
     */
    public ErrorHandler(final RitualAlarm owner, final wz.f_2 result, final int kind) {
        this.kind = kind;
        this.owner = owner;
        this.result = result;
    }

    @Override
    public final Object a(final wz.k_2 task) {
        switch (this.kind) {
            default: {
                return wz.k_2.c(new IndexedCallable(13, this.owner, this.result));
            }
            case 0: {
                this.owner.withView(new CallbackDispatcher(17, this.owner, this.result));
                return null;
            }
        }
    }
}
