/*
 * Callback for the outcome of a post or a sync, with the case chosen by type. Type 0 takes the
 * failure Exception and every other type takes a result. Each case answers by sending a view
 * action through the presenter.
 */
package app.circles.create;

import app.functional.Callback;
import app.functional.GarviDexModel;
import app.callbacks.MultiCallback;
import co.sylavik.shared.Ln;

public final class CreatePostResultHandler implements Callback {
    public final TorsaBexPresenter presenter;
    public final String text;
    public final int type;

    public CreatePostResultHandler(TorsaBexPresenter presenter, String str, int i) {
        this.type = i;
        this.presenter = presenter;
        this.text = str;
    }

    @Override
    public final void accept(Object obj) {
        int type = this.type;
        String str = this.text;
        TorsaBexPresenter presenter = this.presenter;
        switch (type) {
            case 0:
                Throwable error = (Exception) obj;
                // A message containing the bad-words text gets MultiCallback(24) instead of the
                // generic failure. Any other error, including one with a null message, is logged,
                // and the text is shown as the title through TorsaBexCallbacks type 0.
                if (error.getMessage() == null || !error.getMessage().contains("Bad words detected")) {
                    Ln.w("TorsaBexWizardPres", error, "Cannot create post");
                    presenter.withView(new TorsaBexCallbacks(str, 0));
                    return;
                }
                presenter.withView(new MultiCallback(24));
                return;
            default:
                // Every type except 0 needs a VoidResult. It then sends TorsaBexResultHandler
                // as a view action, whose dispatch shows the text as the description.
                GarviDexModel result = (GarviDexModel) obj;
                presenter.withView(new TorsaBexResultHandler(presenter, str, 0));
                return;
        }
    }
}
