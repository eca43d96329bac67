package app.accountemail;

import app.storage.UserStorage;

/**
 * Presenter of the account e-mail screen: ViewActionDispatcher's kind 14 hands the e-mail stored
 * in its UserStorage to the EmailView.
 */
public class EmailPresenter {
    public final UserStorage userStorage;

    public EmailPresenter(UserStorage userStorage) {
        this.userStorage = userStorage;
    }
}
