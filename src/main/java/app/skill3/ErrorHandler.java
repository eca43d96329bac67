/*
 * Continuation that ends a BaseTabPresenter task chain and routes a shared Capture by kind. Kind 0
 * hands the capture to the view through CallbackDispatcher 17 and returns null. Every other kind
 * continues the chain with a background today2.TaskCallable 13 built on the same capture.
 */
package app.skill3;

import app.task.Task2;
import app.task.Continuation2;
import app.task.Capture;

import presenter2.CallbackDispatcher;

public final class ErrorHandler
        implements Continuation2 {
    public final int kind;
    public final Capture result;
    public final BaseTabPresenter owner;

    public ErrorHandler(final BaseTabPresenter owner, final Capture result, final int kind) {
        this.kind = kind;
        this.owner = owner;
        this.result = result;
    }

    @Override
    public final Object continueWith(final Task2 task) {
        switch (this.kind) {
            default: {
                return Task2.callInBackground(new app.today2.TaskCallable(13, this.owner, this.result));
            }
            case 0: {
                this.owner.withView(new CallbackDispatcher(17, this.owner, this.result));
                return null;
            }
        }
    }
}
