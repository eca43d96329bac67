/*
 * Picks one of four jobs by kind for the presenter's task chains. Kind 0 hands the task to the
 * view. Kind 1 builds an invite deep link from a loaded SolneZo and launches it. Kind 2 turns a
 * Subscription into ChallengeIntroData. Every other kind (navigate uses 3) assembles a
 * Subscription from an optional ChallengeInfo plus repository lookups. In navigate, kind 3 runs
 * before kind 2, with ChallengeIntroStateFunction kind 1 between them, so a Subscription passes
 * from one to the other and may be BLANK. Every branch reads presenter fields (feedId,
 * challengeId, preferences, dataStore) as they are when it runs.
 */
package app.challenge3;

import androidx.compose.ui.platform.b2_2;

import co.sylavik.shared.Ln;
import co.sylavik.shared.data.SkillGoal;
import co.sylavik.shared.data.Dravovio;
import co.sylavik.shared.util.RuntimeAssert;
import app.dispatch6.StepDispatcher;
import livesession.SolneZo;
import livesession.SolneZoModel;
import app.model2.Subscription;
import app.repository.AppComponent;
import challengemodel.ChallengeInfo;
import app.task.Continuation2;
import app.task.Task2;

import java.util.Objects;
import java.util.Optional;

/**
 * kind is fixed at construction; only 0, 1 and 2 have their own branch, and any other value takes
 * the default branch.
 */
public final class ChallengeIntroDispatcher implements Continuation2 {
    public final int kind;
    public final ChallengeIntroPresenter presenter;

    public ChallengeIntroDispatcher(ChallengeIntroPresenter challengeIntroPresenter, int i) {
        this.kind = i;
        this.presenter = challengeIntroPresenter;
    }

    @Override
    public final Object continueWith(Task2 task) {
        // Starts as BLANK. Case 2 compares against this value, and the default branch returns it
        // unchanged when no Subscription could be built.
        Subscription subscription = Subscription.BLANK;
        int i = this.kind;
        ChallengeIntroPresenter challengeIntroPresenter = this.presenter;
        switch (i) {
            case 0:
                challengeIntroPresenter.getClass();
                // Nothing is returned to the chain; the task itself goes to the view step, which
                // can read its result.
                challengeIntroPresenter.withView(new StepDispatcher(18, challengeIntroPresenter, task));
                return null;
            case 1:
                challengeIntroPresenter.getClass();
                // A faulted load is only logged with the feed id, so no invite is launched and the
                // chain carries no error.
                if (task.isFaulted()) {
                    Ln.e("ChallengeIntroPresenter", task.getError(), "Cannot invite a user to Live Challenge with feedId: %s", challengeIntroPresenter.feedId);
                } else {
                    SolneZo solneZo = (SolneZo) task.getResult();
                    try {
                        // Both placeholders are replaced before launching: {{DRAVOVIO_ID}} with
                        // the challenge's skill track id and {{FEED_ID}} with the feed id.
                        String deepLink = solneZo.getShareDeepLink().replace("{{SKILLTRACK_ID}}", ((SolneZoModel) solneZo).dravoVioId).replace("{{FEED_ID}}", challengeIntroPresenter.feedId.getId());
                        // The link is launched only when b2_2.t0 accepts it.
                        if (b2_2.t0(deepLink)) {
                            challengeIntroPresenter.deeplinkLauncher.launchDeeplink(deepLink);
                        }
                    } catch (IllegalArgumentException e) {
                        // A bad link is reported with the SolneZo and swallowed, so the
                        // continuation still returns null.
                        RuntimeAssert.crashInDebugAndLogWtf(e, "cannot invite a friend for live challenge: %s", solneZo);
                    }
                }
                return null;
            case 2:
                challengeIntroPresenter.getClass();
                Subscription result = (Subscription) task.getResult();
                // BLANK means the default branch found no ChallengeInfo or failed to build one;
                // throwing here faults the task, so the final SessionContinuation in navigate
                // receives the error instead of data.
                if (result.equals(subscription)) {
                    Ln.e("ChallengeIntroPresenter", "RemoteConfig wasn't correctly downloaded. Failing-safely.");
                    throw new RuntimeException("Unable to load LC data");
                }
                Dravovio progress = result.getProgress();
                SkillGoal goal = result.getGoal();
                ChallengeInfo details = result.getDetails();
                Optional.empty();
                String title = progress.getTitle();
                // Each required field is checked in turn, and the first null throws a
                // NullPointerException naming it, which faults the task.
                if (title == null) {
                    throw new NullPointerException("Null title");
                }
                // Only the {{NAME}} placeholder is filled; for example "Hi {{NAME}}" with display
                // name "Runner" becomes "Hi Runner".
                String description = progress.get(Dravovio.descriptionColumn).replace("{{NAME}}", challengeIntroPresenter.preferences.getDisplayName());
                if (description == null) {
                    throw new NullPointerException("Null description");
                }
                String whyDescription = details.getWhyDescription();
                if (whyDescription == null) {
                    throw new NullPointerException("Null whyDescription");
                }
                Optional<String> goalDescription = Optional.ofNullable(goal.getDescription());
                if (goalDescription == null) {
                    throw new NullPointerException("Null goalDescription");
                }
                String image = progress.getImage();
                if (image == null) {
                    throw new NullPointerException("Null imageUrl");
                }
                String color = progress.getColor();
                if (color == null) {
                    throw new NullPointerException("Null backgroundColor");
                }
                String ctaColor = progress.getCtaColor();
                if (ctaColor == null) {
                    throw new NullPointerException("Null ctaColor");
                }
                // Argument order is title, description, why text, optional goal text, goal, image,
                // background colour, CTA colour.
                return new ChallengeIntroData(title, description, whyDescription, goalDescription, goal, image, color, ctaColor);
            default:
                challengeIntroPresenter.getClass();
                // The result is an Optional of ChallengeInfo; when it is empty, BLANK is returned
                // as is.
                if (((Optional) task.getResult()).isPresent()) {
                    AppComponent appComponent = challengeIntroPresenter.dataStore;
                    Dravovio dravovio = appComponent.getChallengeRepository().find(challengeIntroPresenter.challengeId);
                    String str = challengeIntroPresenter.challengeId;
                    // The goal is found by the uid of the record that findBySkillAndPosition
                    // returns for (1, challengeId); these calls sit outside the try, so a null
                    // record throws and faults the task.
                    SkillGoal skillGoal = appComponent.getGoalRepository().findGoalByName(appComponent.getDravoVioRepository().findBySkillAndPosition(1, str).getUid()).getSkillGoal();
                    try {
                        ChallengeInfo subscriptionDetails = (ChallengeInfo) ((Optional) task.getResult()).get();
                        // requireNonNull turns any missing piece into an exception that is caught
                        // below, which leaves subscription as BLANK.
                        subscription = new Subscription(Objects.requireNonNull(dravovio), Objects.requireNonNull(skillGoal), Objects.requireNonNull(subscriptionDetails));
                    } catch (Exception e) {
                        // The failure is only logged; returning BLANK makes kind 2 reject it
                        // later.
                        Ln.e("ChallengeIntroPresenter", e, "Failed to create LoadResult with error: ");
                    }
                }
                return subscription;
        }
    }
}
