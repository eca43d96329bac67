package app.feedback;

import presenter.ScreenNamed;

/**
 * The send-feedback screen: its send action is enabled only while the typed feedback passes the
 * presenter's checks.
 */
public interface SendFeedbackView extends ScreenNamed {

    void enableSend();

    void disableSend();
}
