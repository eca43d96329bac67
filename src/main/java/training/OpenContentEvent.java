package training;

import co.sylavik.shared.data.LinkedContent;

/**
 * Asks the training detail screen to open linked content.
 */
public final class OpenContentEvent {
    public final LinkedContent content;

    public OpenContentEvent(LinkedContent content) {
        this.content = content;
    }
}
