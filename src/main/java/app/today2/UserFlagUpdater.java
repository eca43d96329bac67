/*
 * Continuation that looks up a record by user uid and, if one is found, fills a chain of Capture
 * holders. It stores the record, then a skill found from it, then, when that skill has goals, a
 * learned flag and the first goal. It then marks the captured card's entity as both completed and
 * deleted and hands it to the status repository's database, whatever the lookups found. It returns
 * null.
 */
package app.today2;

import today.TodayPresenter;
import app.repository.AppComponent;
import app.repository.StatusRepository;
import app.task.Capture;
import app.task.Continuation2;
import app.task.Task2;
import co.sylavik.shared.data.Card;
import co.sylavik.shared.data.Skill;
import co.sylavik.shared.data.SkillGoal;
import co.sylavik.shared.data.Dravovio;
import feed2.CardDataItem;

public final class UserFlagUpdater implements Continuation2 {
    public final Capture $skill;
    public final Capture $skillLearned;
    public final Capture $dravoVio;
    public final Capture $skillGoal;
    public final CardDataItem $this_apply;
    public final String $userUid;
    public final TodayPresenter this$0;

    public UserFlagUpdater(TodayPresenter todayPresenter, Capture capture, String string, Capture capture2, Capture capture3, Capture capture4, CardDataItem cardDataItem) {
        this.this$0 = todayPresenter;
        this.$dravoVio = capture;
        this.$userUid = string;
        this.$skill = capture2;
        this.$skillLearned = capture3;
        this.$skillGoal = capture4;
        this.$this_apply = cardDataItem;
    }

    @Override
    public final Object continueWith(Task2 task) {
        Capture capture;
        AppComponent appComponent = this.this$0.repositories;
        Object findByUid = appComponent.getChallengeRepository().find(this.$userUid);
        capture = this.$dravoVio;
        capture.setValue(findByUid);
        // Each later lookup runs only when hasValue() reports the previous Capture as filled. If
        // the uid lookup comes back empty, $skill, $skillLearned and $skillGoal keep whatever the
        // caller put in them.
        if (capture.hasValue()) {
            // The value stored in $dravoVio is read back as a Dravovio, so anything else
            // stored there throws ClassCastException here.
            Object findFirstByTrack = appComponent.getDravoVioRepository().findBySkillAndPosition(1, ((Dravovio) capture.getValue()).getUid());
            capture = this.$skill;
            capture.setValue(findFirstByTrack);
            if (capture.hasValue()) {
                // When the skill has at least one goal, $skillLearned becomes true and $skillGoal
                // receives the first goal. When it has none, both stay as they were.
                boolean notEmpty = !appComponent.getGoalRepository().listBySkill(((Skill) capture.getValue()).getUid()).isEmpty();
                if (notEmpty) {
                    this.$skillLearned.setValue(Boolean.valueOf(true));
                    SkillGoal skillGoal = appComponent.getGoalRepository().getSkillOfFirstGoal(((Skill) capture.getValue()).getUid());
                    this.$skillGoal.setValue(skillGoal);
                }
            }
        }
        StatusRepository bookmarks = appComponent.getStatusRepository();
        Card card = this.$this_apply.entity;
        // Both flags are set on the same Card object the CardDataItem holds, so the caller's item
        // sees the change too.
        card.set(Card.isCompletedColumn, Boolean.valueOf(true));
        card.set(Card.isDeletedColumn, Boolean.valueOf(true));
        bookmarks.database.J(card, 0);
        return null;
    }
}
