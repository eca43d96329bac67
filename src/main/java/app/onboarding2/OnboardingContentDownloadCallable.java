/*
 * Works out which content id the onboarding flow should use and makes sure that content's config
 * is fetched on the way, returning the chosen id from call(). The outcome depends on three
 * captures. If contentReady or feedSource has no value, the config for the constructor's contentId
 * is fetched and that id is returned. If a tag is present, the presenter decides whether the tag
 * or the original id wins. Without a tag, the feed must be a RemoteFeedReference, whose id is
 * resolved from the challenge store.
 */
package app.onboarding2;

import app.actions.ActionDispatcher;
import cancellation.CancellationHandle;
import feed.FeedId;
import app.feeds.RemoteFeedReference;
import app.task.Capture;
import app.task.Task2;
import co.sylavik.shared.Ln;
import co.sylavik.shared.util.CollectionUtils;

import java.util.concurrent.Callable;

public final class OnboardingContentDownloadCallable implements Callable
{
    public final OnboardingPresenter presenter;
    public final Capture contentReady;
    public final Capture feedSource;
    public final Capture contentTag;
    public final CancellationHandle cancelToken;
    public final String contentId;

    public OnboardingContentDownloadCallable(final OnboardingPresenter presenter, final Capture contentReady, final Capture feedSource, final Capture contentTag, final CancellationHandle cancelToken, final String contentId)
    {
        this.presenter = presenter;
        this.contentReady = contentReady;
        this.feedSource = feedSource;
        this.contentTag = contentTag;
        this.cancelToken = cancelToken;
        this.contentId = contentId;
    }

    @Override
    public final Object call()
        throws Exception
    {
        final OnboardingPresenter presenter = this.presenter;
        Ln.i("OnboardingPresenter", "Downloading content");
        final boolean ready = this.contentReady.hasValue();
        final CancellationHandle cancelToken = this.cancelToken;
        // Starts as the constructor's id and is replaced only in the two branches that pick
        // another id; every other path returns it unchanged.
        String contentId = this.contentId;
        if (ready)
        {
            final Capture feedSource = this.feedSource;
            if (feedSource.hasValue())
            {
                final Capture contentTag = this.contentTag;
                if (contentTag.hasValue())
                {
                    final String tag = (String) contentTag.getValue();
                    // The tag's config is fetched only when its challenge is not yet downloaded,
                    // whatever the startable check below decides.
                    if (!presenter.challengeStatusChecker.isChallengeDownloaded(tag))
                    {
                        presenter.fetchContentConfig(cancelToken, (String) contentTag.getValue());
                    }
                    // If the feed is not startable, the config for the original id is fetched as
                    // well, and that id is returned instead of the tag.
                    if (presenter.isSolneZoStartable((FeedId) feedSource.getValue()))
                    {
                        contentId = (String) contentTag.getValue();
                    }
                    else
                    {
                        presenter.fetchContentConfig(cancelToken, contentId);
                    }
                }
                else
                {
                    final FeedId feedReference = (FeedId) feedSource.getValue();
                    // Only a remote reference carries an id the backend can resolve, so any other
                    // FeedId ends the call with an exception.
                    if (!(feedReference instanceof RemoteFeedReference))
                    {
                        throw new IllegalStateException("Onboarding points to a non-existing FeedId, that cannot be downloaded from backend: " + feedReference);
                    }
                    // Blocks until the fetch and its ActionDispatcher(6) follow-up on the
                    // background executor finish, and returns their result as the id.
                    contentId = (String) CollectionUtils.awaitResult(presenter.appComponent.getChallengeStore()
                                    .fetchSolneZo(((RemoteFeedReference) feedReference).feedId)
                                    .onSuccessTask(new ActionDispatcher(6, presenter, cancelToken), Task2.BACKGROUND_EXECUTOR));
                }
            }
            else
            {
                presenter.fetchContentConfig(cancelToken, contentId);
            }
        }
        else
        {
            presenter.fetchContentConfig(cancelToken, contentId);
        }
        return contentId;
    }
}
