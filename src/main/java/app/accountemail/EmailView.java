package app.accountemail;

/**
 * The account screen that shows the user's e-mail address.
 */
public interface EmailView {
    void setEmail(String email);
}
