package journal;

import app.journal3.JournalTakePictureEffect;

/**
 * A side effect the journal's take-picture host posts to its screen beside its commands: asking
 * the user to contact support (SwitchCallback 27, the camera screen's contact-support action).
 */
public interface JournalSideEffect extends JournalTakePictureEffect {

    /** Why the screen asks for support. */
    enum SupportReason implements JournalSideEffect {
        CONTACT_SUPPORT
    }
}
