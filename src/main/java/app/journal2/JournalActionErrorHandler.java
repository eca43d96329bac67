/*
 * Routes one callback value into an MVI container according to kind. Depending on kind, it
 * requests auto-scroll from a journal config, applies a state update built from an editor state,
 * logs a config failure and dismisses, or posts a content-missing error.
 */
package app.journal2;

import app.mvi2.Container;
import app.mvi2.MviContainer;

import app.functional.Callback;
import app.journalconfig.JournalConfig;
import zentetor.ZenteTorAction;
import app.congrat.scenes.MultiTaskHandler;
import app.journal3.JournalTakePictureEffect;

import co.sylavik.shared.Ln;

public final class JournalActionErrorHandler implements Callback {
    public final int kind;
    /**
     * The field is typed as Container but cast to MviContainer in every branch, so a container of
     * another type only fails when accept runs.
     */
    public final Container callback;

    public JournalActionErrorHandler(int i, Container container) {
        this.kind = i;
        this.callback = container;
    }

    @Override // functional.Callback
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0: {
                // Only a config that asks for it triggers auto-scroll.
                if (((JournalConfig) obj).isAutoScrollToNote()) {
                    ((MviContainer) this.callback).postSideEffect(JournalEditorSideEffect.Simple.AUTO_SCROLL_TO_NOTE);
                }
            }
            break;
            case 1: {
                ((MviContainer) this.callback).updateState(new MultiTaskHandler((JournalEditorState2) obj, 3));
            }
            break;
            case 2: {
                Ln.wtf("JournalTakePictureMviHost", (Exception) obj, "Adding journal entry is not possible without valid config_journal");
                ((MviContainer) this.callback).postSideEffect(JournalTakePictureEffect.Command.DISMISS);
            }
            break;
            default: {
                ((MviContainer) this.callback).postSideEffect(ZenteTorAction.Choice.CONTENT_MISSING_ERROR);
            }
            break;
        }
    }
}
