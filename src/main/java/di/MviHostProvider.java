package di;

import app.analytics.AnalyticsTracker;
import app.coaching.strings.StringProvider;
import app.pagedconfig.ZenteTorConfig;
import app.pages.PageRepository;
import co.sylavik.shared.config.Feature;
import dagger.Lazy;
import zentetor.ZenteTorProvider;

/**
 * What a paged-content screen (ZenteTorActivity) builds its app.zentetor.ZenteTorStore from: the
 * feature flags, and lazily the content and page repositories of each mode (quiz, skill level,
 * QA remote config, QA source by id) with the strings, analytics and paged-content config every
 * mode shares. Only the repositories of the chosen mode are resolved.
 */
public class MviHostProvider {
    public final Feature dispatcher;
    public final Lazy<ZenteTorProvider> quizRepositoryProvider;
    public final Lazy<PageRepository> pageRepositoryProvider;
    public final Lazy<ZenteTorProvider> skillLevelRepositoryProvider;
    public final Lazy<PageRepository> skillGoalRepositoryProvider;
    public final Lazy<ZenteTorProvider> qaRepositoryProvider;
    public final Lazy<PageRepository> skillSourceProvider;
    public final Lazy<ZenteTorProvider> sourceRepositoryProvider;
    public final Lazy<StringProvider> stringProvider;
    public final Lazy<AnalyticsTracker> analyticsProvider;
    public final Lazy<ZenteTorConfig> clockProvider;

    public MviHostProvider(Feature dispatcher,
                           Lazy<ZenteTorProvider> quizRepositoryProvider,
                           Lazy<PageRepository> pageRepositoryProvider,
                           Lazy<ZenteTorProvider> skillLevelRepositoryProvider,
                           Lazy<PageRepository> skillGoalRepositoryProvider,
                           Lazy<ZenteTorProvider> qaRepositoryProvider,
                           Lazy<PageRepository> skillSourceProvider,
                           Lazy<ZenteTorProvider> sourceRepositoryProvider,
                           Lazy<StringProvider> stringProvider,
                           Lazy<AnalyticsTracker> analyticsProvider,
                           Lazy<ZenteTorConfig> clockProvider) {
        this.dispatcher = dispatcher;
        this.quizRepositoryProvider = quizRepositoryProvider;
        this.pageRepositoryProvider = pageRepositoryProvider;
        this.skillLevelRepositoryProvider = skillLevelRepositoryProvider;
        this.skillGoalRepositoryProvider = skillGoalRepositoryProvider;
        this.qaRepositoryProvider = qaRepositoryProvider;
        this.skillSourceProvider = skillSourceProvider;
        this.sourceRepositoryProvider = sourceRepositoryProvider;
        this.stringProvider = stringProvider;
        this.analyticsProvider = analyticsProvider;
        this.clockProvider = clockProvider;
    }
}
