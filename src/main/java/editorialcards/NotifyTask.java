package editorialcards;

import app.editorial.tab.EditorialTabConfig;
import app.editorial2.EditorialScreenPresenter;

/**
 * Hands a loaded editorial tab config to the screen's notifier once posted. Kind 1 stores the
 * config's selected tab key on the notifier (as app.callback.ConsumerAdapter 4 does).
 */
public final class NotifyTask implements Runnable {
    public final EditorialScreenPresenter notifier;
    public final EditorialTabConfig config;
    public final int kind;

    public NotifyTask(EditorialScreenPresenter notifier, EditorialTabConfig config, int kind) {
        this.notifier = notifier;
        this.config = config;
        this.kind = kind;
    }

    @Override
    public final void run() {
        notifier.selection = config.selection;
    }
}
