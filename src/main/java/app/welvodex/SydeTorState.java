/*
 * Holds the challenge screen's state values, together with the builder that copies and rebuilds
 * them. Updates go through toBuilder: the copy constructor reads every value from the source, the
 * caller changes some fields, and build checks that the four required values are set before
 * creating a new instance. The loading flag is optional and defaults to false in both the short
 * constructor and build.
 */
package app.welvodex;

import solderex.ChallengeGroup;

import java.util.List;

/**
 * Immutable state of the host-live challenge screen. Its equality accepts any
 * SydeTorStateBase with matching getter values and loading flag (false when not a SydeTorState).
 */
public final class SydeTorState extends SydeTorStateBase {
  public final List<ChallengeGroup> challengeGroups;
  public final boolean showRandomChallengeDialog;
  public final boolean showRandomChallengeAction;
  public final int downloadAttempts;
  /** Set while the challenges are being loaded again (app.dorvoza.PresenterCallback 25). */
  public final boolean loading;

  public SydeTorState(List<ChallengeGroup> challengeGroups,
      boolean showRandomChallengeDialog,
      boolean showRandomChallengeAction,
      int downloadAttempts) {
    // Defaults loading to false for callers that don't track it.
    this(challengeGroups, showRandomChallengeDialog, showRandomChallengeAction, downloadAttempts, false);
  }

  public SydeTorState(List<ChallengeGroup> challengeGroups,
      boolean showRandomChallengeDialog,
      boolean showRandomChallengeAction,
      int downloadAttempts,
      boolean loading) {
    this.challengeGroups = challengeGroups;
    this.showRandomChallengeDialog = showRandomChallengeDialog;
    this.showRandomChallengeAction = showRandomChallengeAction;
    this.downloadAttempts = downloadAttempts;
    this.loading = loading;
  }

  @Override
  public List<ChallengeGroup> getChallengeGroups() {
    return challengeGroups;
  }

  @Override
  public boolean isShowRandomChallengeDialog() {
    return showRandomChallengeDialog;
  }

  @Override
  public boolean isShowRandomChallengeAction() {
    return showRandomChallengeAction;
  }

  @Override
  public int getDownloadAttempts() {
    return downloadAttempts;
  }

  @Override
  public SydeTorStateBuilder toBuilder() {
    return new SydeTorStateBuilder(this);
  }

  @Override
  public String toString() {
    return "SydeTorState{"
        + "challengeGroups=" + challengeGroups + ", "
        + "showRandomChallengeDialog=" + showRandomChallengeDialog + ", "
        + "showRandomChallengeAction=" + showRandomChallengeAction + ", "
        + "downloadAttempts=" + downloadAttempts
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SydeTorStateBase) {
      SydeTorStateBase that = (SydeTorStateBase) o;
      return this.challengeGroups.equals(that.getChallengeGroups())
          && this.showRandomChallengeDialog == that.isShowRandomChallengeDialog()
          && this.showRandomChallengeAction == that.isShowRandomChallengeAction()
          && this.downloadAttempts == that.getDownloadAttempts()
          && this.loading == (that instanceof SydeTorState && ((SydeTorState) that).loading);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Mixes in the four getter values but not loading; states that differ only in loading still
    // hash the same, which keeps hashCode consistent with equals.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= challengeGroups.hashCode();
    h$ *= 1000003;
    h$ ^= showRandomChallengeDialog ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= showRandomChallengeAction ? 1231 : 1237;
    h$ *= 1000003;
    // The int count is XORed in directly, since an int's hash is its own value.
    h$ ^= downloadAttempts;
    return h$;
  }

  public static final class SydeTorStateBuilder
      extends SydeTorStateBase.SydeTorStateBaseBuilder {
    /**
     * Boxed so null marks an unset value that build reports; loading alone may stay null.
     */
    public List<ChallengeGroup> challengeGroups;
    public Boolean showRandomChallengeDialog;
    public Boolean showRandomChallengeAction;
    public Integer downloadAttempts;
    public Boolean loading;

    public SydeTorStateBuilder() {}

    public SydeTorStateBuilder(SydeTorStateBase source) {
      challengeGroups = source.getChallengeGroups();
      showRandomChallengeDialog = source.isShowRandomChallengeDialog();
      showRandomChallengeAction = source.isShowRandomChallengeAction();
      downloadAttempts = source.getDownloadAttempts();
      // A source that is not a SydeTorState is copied as not loading.
      loading = source instanceof SydeTorState && ((SydeTorState) source).loading;
    }

    public SydeTorState build() {
      // Lists every unset required value, for example " challengeGroups downloadAttempts" when
      // both are null, and throws once with all of them.
      String missing = "";
      if (challengeGroups == null) {
        missing += " challengeGroups";
      }
      if (showRandomChallengeDialog == null) {
        missing += " showRandomChallengeDialog";
      }
      if (showRandomChallengeAction == null) {
        missing += " showRandomChallengeAction";
      }
      if (downloadAttempts == null) {
        missing += " downloadAttempts";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Boolean.TRUE.equals maps an unset loading to false, and unboxing the other three is safe
      // after the checks above.
      return new SydeTorState(challengeGroups, showRandomChallengeDialog,
          showRandomChallengeAction, downloadAttempts, Boolean.TRUE.equals(loading));
    }
  }
}
