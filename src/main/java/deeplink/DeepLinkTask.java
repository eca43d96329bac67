/*
 * One continuation type serves four presenters. It picks its behaviour from stage and casts the
 * target and the two plain arguments to what that stage expects, so a mismatched stage and target
 * throws ClassCastException. Stage 0 finishes a deep-link share, stage 1 fills ritual-progress
 * captures and returns the day's slots, and stage 2 updates the weekly-challenge view. Any other
 * stage looks up a completed goal and the next content goal for a ritual detail screen. Results
 * travel back through the Capture objects.
 */
package deeplink;

import androidx.compose.ui.platform.b2_2;

import app.ritual.detail.RitualDetailPresenter;
import app.challenge.WeeklyChallengePresenter;
import app.functional.GarviDexModel;
import app.journal2.JournalTask;
import app.repository.AppComponent;
import app.repository.GoalRepository;
import app.share2.ShareOption2;
import app.storage.Storage;
import app.storage.UiStorage;

import co.sylavik.shared.Ln;
import co.sylavik.shared.data.Skill;
import co.sylavik.shared.data.SkillLevel;
import co.sylavik.shared.data.enums.CardType;
import co.sylavik.shared.util.RuntimeAssert;

import coaching2.ActionCallback;

import app.repository.RitualRepository;

import sharing.ShareChannel;

import presenter.BasePresenter;

import ritual.progress.RitualProgressPresenterImpl;

import app.task.Capture;
import app.task.Continuation2;
import app.task.Task2;

import org.joda.time.DateTime;

public final class DeepLinkTask implements Continuation2 {
    public final int stage;
    public final BasePresenter target;
    public final Capture firstCapture;
    public final Capture secondCapture;
    public final Object firstArg;
    public final Object secondArg;

    public DeepLinkTask(BasePresenter target, Capture firstCapture, Capture secondCapture, Object firstArg, Object secondArg, int stage) {
        this.stage = stage;
        this.target = target;
        this.firstCapture = firstCapture;
        this.secondCapture = secondCapture;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override
    public final Object continueWith(Task2 task) {
        // Used only by the default stage.
        boolean hasCompletedGoal = false;
        switch (this.stage) {
            case 0:
                DeepLinkHandlerPresenter deepLinkHandlerPresenter = (DeepLinkHandlerPresenter) this.target;
                ShareChannel shareChannel = (ShareChannel) this.firstArg;
                ShareOption2 shareOption = (ShareOption2) this.secondArg;
                Capture capture = this.firstCapture;
                // The result is unused; the call throws NullPointerException if the target is
                // null.
                deepLinkHandlerPresenter.getClass();
                // A faulted earlier step is only logged; the view still gets the captures, with
                // whatever link they hold.
                if (task.isFaulted()) {
                    Ln.e("DeepLinkHandlerPresenter", "Failed to shorten shareLink, proceeding with original shareLink");
                }
                // JournalTask receives the share-link capture first and the skill-level capture
                // second.
                deepLinkHandlerPresenter.withView(new JournalTask(deepLinkHandlerPresenter, capture, this.secondCapture, shareChannel, shareOption, 4));
                return null;
            case 1:
                RitualProgressPresenterImpl ritualProgressPresenterImpl = (RitualProgressPresenterImpl) this.target;
                Capture expiryDateCapture = (Capture) this.firstArg;
                DateTime dateTime = (DateTime) this.secondArg;
                ritualProgressPresenterImpl.getClass();
                // Stage 1 must run on a background thread, since it reads the golden triangle's
                // stats. It fills the captures with the task result (the reminder text), the
                // current golden triangle streak and its record.
                RuntimeAssert.assertInBackground();
                this.firstCapture.setValue((String) task.getResult());
                // The returned slot task becomes this continuation's result. Because of the
                // day-end shift, a day-end value of 3 resolves a time of 02:00 at 23:00 of the day
                // before.
                AppComponent appComponent = ritualProgressPresenterImpl.ritualRepo;
                this.secondCapture.setValue(appComponent.getRitualStatsRecorder().countConsecutiveCompleteDays());
                expiryDateCapture.setValue(appComponent.getRitualStatsRecorder().getGoldenTriangleStreak());
                // The day's slots are resolved at dateTime moved back by the day-end hours, as the
                // top bar's golden triangle does (TopBarTask).
                return ritualProgressPresenterImpl.daySlotResolver.resolveSlots(dateTime.minusHours(ritualProgressPresenterImpl.dayEndPreference.getValue()));
            case 2:
                WeeklyChallengePresenter weeklyChallengePresenter = (WeeklyChallengePresenter) this.target;
                // The arguments arrive as first, then second, but ActionCallback takes the
                // captures in the order firstCapture, secondCapture, firstArg, secondArg.
                Capture fourthCapture = (Capture) this.secondArg;
                Capture thirdCapture = (Capture) this.firstArg;
                weeklyChallengePresenter.getClass();
                weeklyChallengePresenter.withView(new ActionCallback(weeklyChallengePresenter, this.firstCapture, this.secondCapture, thirdCapture, fourthCapture, 2));
                return null;
            default:
                // Any stage other than 0, 1 or 2 lands here.
                RitualDetailPresenter ritualDetailPresenter = (RitualDetailPresenter) this.target;
                Capture goalCapture = (Capture) this.firstArg;
                Capture contentGoalCapture = (Capture) this.secondArg;
                RitualRepository ritualRepository = ritualDetailPresenter.ritualRepository;
                String id = ritualRepository.getCurrentDravoVioId();
                UiStorage uiStorage = ritualDetailPresenter.uiStorage;
                // When the completed track is to be shown, only its id is captured and the goal
                // lookups are skipped.
                if (uiStorage.shouldShowCompletedTrack(id)) {
                    this.firstCapture.setValue(ritualRepository.getCurrentDravoVioId());
                } else {
                    Storage storage = uiStorage.storage;
                    boolean hasGoalKey = storage.contains("completedGoalId");
                    // A goal counts as completed only when the key exists and b2_2.v0 returns
                    // false for its stored value.
                    if (hasGoalKey && !b2_2.v0(storage.getString("completedGoalId", ""))) {
                        hasCompletedGoal = true;
                    }
                    if (hasCompletedGoal) {
                        this.secondCapture.setValue(ritualDetailPresenter.skillRepository.find(storage.getString("completedGoalId", "")));
                        goalCapture.setValue(ritualDetailPresenter.goalRepository.findGoal(storage.getString("completedGoalId", "")));
                        String ritualId = ritualRepository.getCurrentDravoVioId();
                        // The next content goal sits one position later in the same track: a
                        // completed goal whose skill has position 3 leads to the skill at position
                        // 4.
                        int nextPosition = ((SkillLevel) goalCapture.getValue()).getSkill().getPosition().intValue() + 1;
                        GoalRepository goalRepository = ritualDetailPresenter.goalRepository;
                        Skill skill = ritualDetailPresenter.goalRepository.skillRepository.findBySkillAndPosition(nextPosition, ritualId);
                        // If there is no skill at that position, there is also no content goal.
                        SkillLevel contentGoal = skill == null ? null : goalRepository.findContentGoal(skill.getUid());
                        // Without a next content goal, INTERNET_REQUIRED is reported and tracked,
                        // and a sync of the current skill track is requested.
                        if (contentGoal == null) {
                            ritualDetailPresenter.statusRepository.upsert(CardType.INTERNET_REQUIRED);
                            ritualDetailPresenter.analytics.trackProductEvent(CardType.INTERNET_REQUIRED);
                            ritualDetailPresenter.ritualSync.scheduleDravoVioSync(ritualRepository.getCurrentDravoVioId());
                        } else {
                            // Filled only when a next content goal exists.
                            contentGoalCapture.setValue(contentGoal);
                        }
                    }
                }
                // Every default path returns DONE, whatever was captured.
                return GarviDexModel.DONE;
        }
    }
}
