package app.feedback;

import presenter.BasePresenter;

/**
 * Drives the send-feedback screen; its checks of the typed feedback run in the today2 dispatchers
 * (ActionDispatcher 8, MultiActionCallback 9), which enable or disable the view's send action.
 */
public class SendFeedbackPresenter extends BasePresenter<SendFeedbackView> {
}
