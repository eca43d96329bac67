/*
 * Single callback class that serves several call sites, each of which packs five untyped captures
 * and a tag into it. The class implements three callback interfaces. accept2 casts the captures by
 * tag to drive a coaching, weekly challenge or habit note view. then is a Play Services
 * Continuation that turns installation ID and auth token tasks into a remote config fetch task.
 * apply feeds Today items to a TodayView. Each caller must pass the captures in the order and
 * types that the chosen method casts to, or a ClassCastException follows.
 */
package coaching2;

import androidx.compose.ui.platform.b2_2;

import actions.FeedActionHandler;
import app.challenge.MainView;
import app.challenge.WeeklyChallengePresenter;
import app.coaching.tracker.CoachingTracker;
import app.coaching.presenter.CoachingPresenter;
import app.dispatch.MultiCallback;
import app.home.content.HomeContentItem;
import app.note.presenter.HabitNotePresenter;
import app.note.presenter.NoteView;
import app.storage.UiStorage;
import app.task.Capture;
import app.task.Task2;
import app.today2.TaskCallable;
import today.TodayPresenter;
import app.today2.TodayView;
import app.video.content.VideoContent;

import co.sylavik.shared.data.GarviDexEntry;
import co.sylavik.shared.data.Note;
import co.sylavik.shared.data.Skill;
import co.sylavik.shared.data.SkillGoal;
import co.sylavik.shared.data.SkillLevel;
import co.sylavik.shared.data.enums.DailyCoachingType;
import co.sylavik.shared.mvp.coaching.domain.model.CoachingContext;
import co.sylavik.shared.ruleengine.data.editorial.VideoTrailerMode;
import co.sylavik.shared.util.ImmutablePair;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigClientException;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;

import configcache.FileContent;
import configcache.FileWriteTask;

import installations.InstallationToken;

import presenter.BasePresenter;
import presenter.ScreenNamed;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

public final class ActionCallback implements BasePresenter.ViewAction, BasePresenter.ViewFunction, Continuation {

    // Selects which captured body accept2 runs.
    public final int tag;
    /**
     * The meaning of first through fifth depends on the tag and on which interface method is
     * called; each branch below gives them their types by casting.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    /**
     * Nothing is checked here, so a wrong type or order only shows up as a ClassCastException when
     * a method later casts the captures.
     */
    public ActionCallback(Object first, Object second, Object third, Object fourth, Object fifth, int tag) {
        this.tag = tag;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    @Override
    public final void accept2(ScreenNamed screenNamed) {
        Object fifth = this.fifth;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        // Tag 0 opens a coaching entry and tag 2 drives the weekly challenge view. Every other tag
        // value, including 1, falls to the habit note branch.
        switch (tag) {
            case 0: {
                coaching2.CoachingPresenter presenter = (coaching2.CoachingPresenter)first;
                ImmutablePair pair = (ImmutablePair)second;
                String source = (String) third;
                CoachingPresenter.EntryPoint entryPoint = (CoachingPresenter.EntryPoint)fourth;
                CoachingContext context = (CoachingContext)fifth;
                CoachingView2 view = (CoachingView2)screenNamed;
                // The pair holds the entry first and the video second; swapping them at the call
                // site makes these casts fail.
                VideoContent video = (VideoContent)pair.second;
                GarviDexEntry entry = (GarviDexEntry)pair.first;
                view.showEntryScreen(video, b2_2.t0(entry.getContent()), source, entryPoint);
                // Logs the open after the screen is shown, always typed as SERIES, with the entry
                // point's label and the coaching context.
                presenter.tracker.logAction(CoachingTracker.ACTION_OPEN, entry.getUid(), entry.getSubtitle(), DailyCoachingType.SERIES, entryPoint.label, context);
                return;
            }
            case 2: {
                WeeklyChallengePresenter weeklyChallengePresenter = (WeeklyChallengePresenter)first;
                Capture trackIdCapture = (Capture)second;
                Capture goalCapture = (Capture)third;
                Capture levelCapture = (Capture)fourth;
                Capture habitLevelCapture = (Capture)fifth;
                MainView mainView = (MainView)screenNamed;
                String trackId = (String)trackIdCapture.getValue();
                UiStorage cache = weeklyChallengePresenter.analytics;
                // Branches in priority order: a captured track id wins, otherwise a captured goal;
                // when both are null nothing happens.
                if (trackId != null) {
                    // The completed-track flag for that id is cleared before its title is shown.
                    cache.clearShouldShowCompletedTrack((String)trackIdCapture.getValue());
                    mainView.showTitle2((String)trackIdCapture.getValue());
                } else if (goalCapture.getValue() != null) {
                    // When a goal is captured, the level capture must hold a SkillLevel, because
                    // its skill is read without a null check.
                    String skillId = ((SkillLevel)levelCapture.getValue()).getSkill().getUid();
                    String skillName = ((SkillLevel)levelCapture.getValue()).getSkill().get(Skill.titleColumn);
                    // The completed goal id is removed from storage before one of the three goal
                    // sub-branches is chosen, so it goes whichever one runs.
                    cache.storage.remove("completedGoalId");
                    // Example: with a goal captured and no habit level, openLink runs; with a
                    // habit level and goal value 1, showGoalProgress runs; with any other goal
                    // value, showHabitDetails runs.
                    if (habitLevelCapture.getValue() == null) {
                        mainView.openLink(skillName, skillId);
                    } else if (((SkillGoal)goalCapture.getValue()).getValue() == 1) {
                        SkillGoal goal = (SkillGoal)goalCapture.getValue();
                        weeklyChallengePresenter.userSettings.showGoalProgress(goal);
                    } else {
                        mainView.showHabitDetails((SkillLevel)habitLevelCapture.getValue(), skillName, skillId);
                    }
                }
                return;
            }
            default: {
                HabitNotePresenter notePresenter = (HabitNotePresenter)first;
                Task2 noteTask = (Task2)second;
                Capture firstFlagCapture = (Capture)third;
                Capture textCapture = (Capture)fourth;
                Capture secondFlagCapture = (Capture)fifth;
                NoteView noteView = (NoteView)screenNamed;
                // The note comes from the task's result and the text from its capture; both go to
                // showHabitPrompt along with the presenter's noteCharacterLimit value.
                Note note = (Note)noteTask.getResult();
                int mode = notePresenter.noteCharacterLimit();
                ((Boolean)firstFlagCapture.getValue()).booleanValue();
                String text = (String)textCapture.getValue();
                ((Boolean)secondFlagCapture.getValue()).booleanValue();
                noteView.showHabitPrompt(note, mode, text);
                return;
            }
        }
    }

    @Override
    public final Object then(Task task) {
        // This method ignores tag. Here the captures are the fetch handler, the installation ID
        // task, the auth token task, the fetch time and the custom headers.
        com.google.firebase.remoteconfig.internal.b_2 fetchHandler = (com.google.firebase.remoteconfig.internal.b_2)this.first;
        Task installationTask = (Task)this.second;
        Task authTokenTask = (Task)this.third;
        Date fetchTime = (Date)this.fourth;
        Map customHeaders = (Map)this.fifth;
        int[] fetchCounters = com.google.firebase.remoteconfig.internal.b_2.j;
        fetchHandler.getClass();
        Task resultTask;
        // The installation ID is checked before the auth token. Each failure becomes a failed task
        // that carries a client exception wrapping the original cause, so no fetch is attempted.
        if (!installationTask.isSuccessful()) {
            resultTask = Tasks.forException(new FirebaseRemoteConfigClientException("Firebase Installations failed to get installation ID for fetch.", installationTask.getException()));
        } else if (!authTokenTask.isSuccessful()) {
            resultTask = Tasks.forException(new FirebaseRemoteConfigClientException("Firebase Installations failed to get installation auth token for fetch.", authTokenTask.getException()));
        } else {
            String result = (String)installationTask.getResult();
            String authToken = ((InstallationToken)authTokenTask.getResult()).getToken();
            try {
                // A FirebaseRemoteConfigException from this call is caught below and returned as a
                // failed task instead of being thrown into the Tasks chain.
                com.google.firebase.remoteconfig.internal.b_2.a_2 fetchResult = fetchHandler.a(result, authToken, fetchTime, customHeaders);
                // A non-zero a field returns the result at once; only a zero value goes on to
                // write its b content.
                if (fetchResult.a != 0) {
                    resultTask = Tasks.forResult(fetchResult);
                } else {
                    FileWriteTask writeTask = fetchHandler.e;
                    FileContent content = fetchResult.b;
                    writeTask.getClass();
                    TaskCallable callable = new TaskCallable(23, writeTask, content);
                    Executor executor = writeTask.executor;
                    // The write callable runs on the write task's executor, then FeedActionHandler
                    // on the same executor, then MultiCallback on fetchHandler.c. With
                    // onSuccessTask, a failure at any step skips the later steps and fails the
                    // returned task.
                    resultTask = Tasks.call(executor, callable).onSuccessTask(executor, new FeedActionHandler(writeTask, true, content, 8)).onSuccessTask(fetchHandler.c, new MultiCallback(fetchResult, 20));
                }
            } catch (FirebaseRemoteConfigException exception) {
                resultTask = Tasks.forException(exception);
            }
        }
        return resultTask;
    }

    @Override
    public final Task2 apply(ScreenNamed screenNamed) {
        // This method also ignores tag and reads the Today presenter, the raw items, two captures
        // and a home content item.
        TodayPresenter presenter = (TodayPresenter)this.first;
        List items = (List) this.second;
        Capture countCapture = (Capture)this.third;
        Capture modeCapture = (Capture)this.fourth;
        HomeContentItem item = (HomeContentItem)this.fifth;
        TodayView view = (TodayView) screenNamed;
        // Items pass through validateTodayItems first. The count capture must hold a non-null
        // Integer, since it is unboxed.
        ArrayList list = presenter.validateTodayItems(items);
        int intValue = (Integer) countCapture.getValue();
        VideoTrailerMode mode = (VideoTrailerMode) modeCapture.getValue();
        return view.showItems(list, intValue, item);
    }
}
