/*
 * Thin layer between congrats presenters and DeferredPostPresenter that only forwards the four
 * shared collaborators.
 */
package app.congrats;

import app.analytics.AnalyticsTracker;
import app.auth.UserAuthManager;
import app.deferred.DeferredPostPresenter;

import tn.PledgeMapper;

import posts.PostRepository;

public abstract class CongratsPresenterBase<T extends CongratsView> extends DeferredPostPresenter<T> {

    protected CongratsPresenterBase() {
        // The no-arg form passes null for every collaborator.
        super(null, null, null, null);
    }

    protected CongratsPresenterBase(PostRepository memberRepository, AnalyticsTracker bus, UserAuthManager userAuthManager, PledgeMapper pledgeMapper) {
        super(memberRepository, bus, userAuthManager, pledgeMapper);
    }

}
