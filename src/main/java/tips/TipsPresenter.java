package tips;

/**
 * A type that app.injection.ActivityComponentImpl (tipsPresenterProvider) binds; no line of the program calls a member of it yet.
 */
public class TipsPresenter {
}

