package app.settings;

/**
 * A yes/no setting read where it is used (app.postlist.FeedItemMapper's settingsShowPostRank,
 * which SwitchingProvider hands in).
 */
public interface BooleanSetting {
    boolean get();
}
