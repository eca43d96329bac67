package layout;

import co.sylavik.app.ui.screen.skilllevel.content.ContentAudioFragment;

/**
 * Runs once a view has been laid out. Kind 1 places a ContentAudioFragment's letter card for the
 * window height it was given.
 */
public final class LetterCardLayoutListener implements Runnable {
    public final int value;
    public final int kind;
    public final Object target;

    public LetterCardLayoutListener(int value, int kind, Object target) {
        this.value = value;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 1:
                ContentAudioFragment.layoutLetterCard((ContentAudioFragment) target, value);
                return;
            default:
                throw new IllegalStateException("Unknown kind " + kind);
        }
    }
}
