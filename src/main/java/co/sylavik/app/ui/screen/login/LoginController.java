package co.sylavik.app.ui.screen.login;

/**
 * The login controller LoginDetailRequestFragment holds (its loginController field); no member of
 * it is called there.
 */
public interface LoginController {
}
