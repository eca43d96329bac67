/*
 * Base presenter for ChallengeView; subclasses supply list loading, preview loading and the
 * enabled check.
 */
package app.challenge2;

import presenter.BasePresenter;

public abstract class ChallengeBasePresenter extends BasePresenter<ChallengeView> implements ChallengeEnabledProvider {
    public abstract void loadChallenges();

    public abstract void loadChallengePreview();
}
