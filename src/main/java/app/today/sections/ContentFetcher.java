/*
 * Fetches remote content for the section described by the current sections config, with a one-hour
 * throttle. The config goes through two mapping steps that produce a post id, and the repository
 * then loads that post. Success and peek callbacks run on the result after the load.
 */
package app.today.sections;

import java.util.Optional;

import app.circles.Preferences;

import content.ContentItem;

import app.sections.SectionsConfigProvider;

import app.dailycheck2.CallbackHandler;

import cyvonia.ActionDispatcher;

import app.feed4.FeedRepository;

import app.time.Clock;

import app.habit.background.SwitchFunction;

import app.alnotra.listeners.ConfigMapper;

import app.task.Task2;

public final class ContentFetcher extends app.content.ContentSource {
    public final FeedRepository configProvider;
    public final SectionsConfigProvider sectionsConfig;
    public final Clock clock;
    public final Preferences preferences;

    public ContentFetcher(FeedRepository feedRepository, SectionsConfigProvider sectionsConfig, Clock clock, Preferences preferences) {
        this.configProvider = feedRepository;
        this.sectionsConfig = sectionsConfig;
        this.clock = clock;
        this.preferences = preferences;
    }

    public final Task2<Optional<ContentItem>> fetchContent(boolean forceFetch) {
        // Either mapping step can return empty, and then the method returns an empty Optional
        // without contacting the repository.
        Optional optional = this.sectionsConfig.getConfig().flatMap(new ConfigMapper(this, 17)).flatMap(new SwitchFunction(this, 13));
        if (!optional.isPresent()) {
            return Task2.forResult(Optional.empty());
        }
        String postId = (String) optional.get();
        // When forceFetch is false, the fetch is skipped while lastFetch is not before now minus
        // 60 minutes. At 12:00, a lastFetch of 11:30 skips the fetch, while 10:50 fetches.
        return !forceFetch && !this.preferences.lastFetch.isBefore(this.clock.now().minusMinutes(60)) ? Task2.forResult(Optional.empty())
                : this.configProvider.findRemotePost(postId).onSuccess(new CallbackHandler(this, 24)).peek(new ActionDispatcher(this, 23));
    }
}
