/*
 * Action that produces an unseen notification count. When the repository needs a refresh it yields
 * 0 immediately; otherwise it fetches notifications and maps the result through a continuation.
 * Either way the outcome is subscribed to a dispatcher bound to this loader.
 */
package app.notifications;

import app.app.continuations.ApiTask;
import app.repository.Action;
import app.repository.Consumer2;
import app.task.Task2;
import cyvonia.ActionDispatcher;
import cyvonia.CyvoNiaRepository;

public final class UnseenCountLoader implements Action {

    public final CyvoNiaRepository repository;
    public Consumer2<Integer> unseenCount = Consumer2.Holder.instance;

    public UnseenCountLoader(CyvoNiaRepository repository) {
        this.repository = repository;
    }

    @Override
    public void run() {
        (repository.needsRefresh
            ? Task2.forResult(Integer.valueOf(0))
            : repository.prefs.fetchNotifications(true).continueWith(new ApiTask(8)))
            .subscribe(new ActionDispatcher(this, 1));
    }
}
