/*
 * Bundles several unrelated callbacks into one class, where an integer tag picks the branch to run
 * and three captured objects supply that branch's inputs. Each interface method (rule-engine
 * apply, presenter view action, task chaining, listener dispatch and the two task continuations)
 * reads the same four final fields and casts owner, firstArg and secondArg to the types its chosen
 * branch expects. A caller must therefore pair each tag with arguments of matching types, or the
 * casts fail with ClassCastException at call time. apply3 and the single-argument then ignore the
 * tag.
 */
package app.callbacks4;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.compose.ui.platform.b2_2;

import app.analytics.AnalyticsEvent;
import app.config.update.ConfigUpdater;
import app.congrat.AbstractScriptContentManager;
import app.functional.GarviDexModel;
import app.functional.ThrowingFunction;
import app.lorvitro.LorviTroHabitData;
import app.lorvitro.RitualContext2;
import app.random.ValueMap;
import app.skill3.IdBundle;
import app.skill3.SkillLevelPresenter2;
import app.skill3.SkillLevelStore;
import app.skill3.SkillLevelView;
import app.skill3.SkillView;
import app.task.Capture;
import app.task.Task2;
import app.today2.ActionDispatcher;
import app.today2.TaskCallable;

import actions.FeedActionHandler;

import firebasecore.CoreApp;

import app.function.Callback;

import co.sylavik.shared.Ln;
import co.sylavik.shared.config.Feature;
import co.sylavik.shared.data.Habit;
import co.sylavik.shared.data.Ritual;
import co.sylavik.shared.data.SkillLevel;
import co.sylavik.shared.data.enums.HabitEventType;
import co.sylavik.shared.domain.DomainValidationException;
import co.sylavik.shared.ruleengine.EngineContext;
import co.sylavik.shared.ruleengine.TriggeredEvent;
import co.sylavik.shared.ruleengine.data.congrat.Screen;
import co.sylavik.shared.ruleengine.manager.InteractionManager;

import com.applovin.exoplayer2.l.p_2;
import com.applovin.exoplayer2.v_2;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigClientException;

import configcache.FileContent;
import configcache.FileWriteTask;

import configsync.ConfigUpdateContinuation;

import editorial3.CaseMapper;

import installations.InstallationToken;

import messagingsupport.AppVersionProvider;
import messagingsupport.TokenBroadcaster;

import presenter.BasePresenter;
import presenter.ScreenNamed;

import contentwrap.StreamItem;

import app.listeners.ListenerRegistry;

import datetime.DateTimeOverride;

import tasks.TaskHost;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.concurrent.Executor;
import java.util.regex.Matcher;

import org.joda.time.DateTime;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shared callback whose behaviour is selected by {@link #tag}.
 */
public final class TaggedCallback implements BasePresenter.ViewAction, ThrowingFunction, Callback, p_2.a_2, ListenerRegistry.RegistryCallback, SuccessContinuation, Continuation {

   /**
    * Selects the branch: apply treats 5 specially and sends every other value to its default,
    * accept2 has cases 0, 1 and 2 plus a default, invoke acts only for 7 and 8, and then(Task)
    * treats 11 specially.
    */
   public final int tag;
   public final Object owner;
   public final Object firstArg;
   public final Object secondArg;

   /**
    * Stores the captured values without checking them; types are checked only by the casts inside
    * the method that runs.
    */
   public TaggedCallback(int tag, Object owner, Object firstArg, Object secondArg) {
      this.tag = tag;
      this.owner = owner;
      this.firstArg = firstArg;
      this.secondArg = secondArg;
   }

   /**
    * Tag 5 runs a script that fills a fresh Screen; any other tag evaluates a rule condition
    * against a triggered event and returns a Boolean.
    */
   @Override public final Object apply() {
      switch (this.tag) {
         case 5:
            {
               AbstractScriptContentManager manager = (AbstractScriptContentManager)(this.owner);
               DateTime dateTime = (DateTime)(this.firstArg);
               String id = (String)(this.secondArg);
               // Wraps the supplied time so the script runs with an engine context pinned to that
               // moment rather than the current clock.
               DateTimeOverride dateTimeOverride = new DateTimeOverride(dateTime);
               EngineContext engineContext = manager.triggerSource.withDateTime(dateTimeOverride);
               Screen screen = new Screen();
               // The scene context is built around the new screen, so the script fills that same
               // object in place and it can be inspected afterwards.
               ValueMap sceneContext = manager.createSceneContext(screen);
               manager.ruleEngine.executeScript(id, sceneContext, engineContext);
               // A script that adds no scenes produces null instead of an empty screen, after
               // logging the problem.
               if (screen.getScenes().isEmpty()) {
                  Ln.wtf("AbstractAnyScriptContentManager", "Screen contains no scene");
                  screen = null;
               }
               return screen;
            }
         default:
            {
               InteractionManager manager = (InteractionManager)(this.owner);
               String condition = (String)(this.firstArg);
               TriggeredEvent event = (TriggeredEvent)(this.secondArg);
               // Returns false only when b2_2.v0 rejects the condition and the engine then
               // evaluates it to false; when b2_2.v0 accepts it, the && short-circuits and
               // evaluateEvent is never called.
               return !b2_2.v0(condition) && !manager.ruleEngine.evaluateEvent(condition, event) ? false : true;
            }
      }
   }

   @Override public final void accept2(ScreenNamed view) {
      switch (this.tag) {
         case 0:
            {
               LorviTroPresenterImpl presenter = (LorviTroPresenterImpl) this.owner;
               Task2 task = (Task2) this.firstArg;
               HabitEventType eventType = (HabitEventType) this.secondArg;
               // This case expects the task's result to be a RitualContext2. It hands off to
               // onRitualCompleted instead of rendering here.
               presenter.onRitualCompleted((RitualContext2) task.getResult(), eventType);
               return;
            }
         case 1:
            {
               LorviTroPresenterImpl presenter = (LorviTroPresenterImpl) this.owner;
               RitualContext2 ritualContext = (RitualContext2) this.firstArg;
               HabitEventType eventType = (HabitEventType) this.secondArg;
               LorviTroView lorviTroView = (LorviTroView) view;
               Habit habit = ritualContext.getConfig();
               Ritual ritual = presenter.currentRitual;
               int habitIndex = presenter.currentHabitIndex;
               int size = presenter.habitList.size();
               // Progress is described by the current habit's position and the list size, for
               // example index 2 of 5 habits, together with the habit and ritual.
               StreamItem progress = new StreamItem(habitIndex, size, habit, ritual);
               // The items are shown before the reminder so the list is in place when the reminder
               // data is built below.
               lorviTroView.showItems(presenter.notificationHelper.buildItems(progress), false);
               Feature features = presenter.features;
               boolean snoozeSkip = features.evaluateFlag("snooze_skip_lorvitro");
               boolean accessAllMmf = features.evaluateFlag("access_all_mmf");
               boolean streak = features.evaluateFlag("streak_lorvitro");
               boolean videoInLorviTro = features.evaluateFlag("video_in_play_ritual");
               // A to-do habit always gets a random background, whatever the flag says; any other
               // habit gets one only while the disabling flag is off.
               boolean showRandomBackground = ritualContext.getConfig().get(Habit.isTodoHabit).booleanValue()
                     || !features.evaluateFlag("random_play_ritual_background_disabled");
               LorviTroHabitData habitData;
               try {
                  // Any RuntimeException from building the habit data is rethrown as a domain
                  // validation error carrying the ritual context's text, so the failure names the
                  // input that caused it.
                  habitData = new LorviTroHabitData(ritualContext, eventType, snoozeSkip, accessAllMmf, streak, videoInLorviTro, showRandomBackground);
               } catch (RuntimeException e) {
                  throw DomainValidationException.fromValidationError("LorviTroHabitData", ritualContext.toString(), e);
               }
               lorviTroView.showReminder(habitData);
               return;
            }
         case 2:
            {
               SkillLevelStore store = (SkillLevelStore) this.owner;
               Task2 task = (Task2) this.firstArg;
               String id = (String) this.secondArg;
               SkillLevelView skillLevelView = (SkillLevelView) view;
               // The task is expected to be finished already, because its result is read directly
               // and cast to the bundle type.
               IdBundle bundle = (IdBundle) task.getResult();
               for (String value : bundle.ids) {
                  skillLevelView.showMessage(value);
               }
               // Tags are cast to ArrayList<String> without a check; a list holding other element
               // types fails inside this loop.
               for (String value : (ArrayList<String>) bundle.tags) {
                  skillLevelView.showError(value);
               }
               for (Long date : bundle.dates) {
                  skillLevelView.showCountdown(date);
               }
               // The cached skill level is always shown first; the empty state is added on top
               // only when that level is marked consumed.
               skillLevelView.showSkillLevel(store.skillLevelCache);
               if (store.skillLevelCache.get(SkillLevel.isConsumedProperty).booleanValue()) {
                  skillLevelView.showEmpty();
               }
               // The event properties are name and value pairs, so the four keys and four values
               // must stay in step: screen, id, type and content title.
               AnalyticsEvent.EventParams params = new AnalyticsEvent.EventParams("Screen", store.currentScreenName(), "Id", id, "Type", store.skillLevelCache.getType().toString(), "Name",
                     store.skillLevelCache.getContentTitle());
               store.analytics.trackEventWithProperties("Skill Level Viewed", params);
               return;
            }
         default:
            {
               SkillLevelPresenter2 presenter = (SkillLevelPresenter2) this.owner;
               Task2 task = (Task2) this.firstArg;
               String id = (String) this.secondArg;
               SkillView skillView = (SkillView) view;
               IdBundle bundle = (IdBundle) task.getResult();
               for (String value : bundle.ids) {
                  skillView.showSkillId(value);
               }
               // Here tags go to showMessage and dates go to showTotal, a different mapping from
               // case 2 even though both read the same bundle fields.
               for (String value : (ArrayList<String>) bundle.tags) {
                  skillView.showMessage(value);
               }
               for (Long total : bundle.dates) {
                  skillView.showTotal(total);
               }
               SkillLevel currentSkill = presenter.currentSkill;
               // Shows the presenter's current alarm together with its current skill, and both are
               // read at the moment this action runs.
               skillView.showSkillLevel(presenter.currentAlarm, currentSkill);
               // Sends the same event name and property layout as case 2, but through the static
               // tracker with a third argument of true.
               AnalyticsEvent.track("Skill Level Viewed",
                     new AnalyticsEvent.EventParams("Screen", presenter.currentScreenName(), "Id", id, "Type", presenter.currentSkill.getType().toString(), "Name", presenter.currentSkill.getContentTitle()),
                     true);
               return;
            }
      }
   }

   /**
    * Chains follow-up work only when the first capture holds a value that CaseMapper(16) maps to
    * true; an empty capture defaults to FALSE and yields an empty task.
    */
   @Override public final Object apply3(Object input) {
      TaskHost host = (TaskHost)(this.owner);
      Capture first = (Capture)(this.firstArg);
      Capture second = (Capture)(this.secondArg);
      GarviDexModel model = (GarviDexModel) input;
      return ((Boolean) first.getOptional().map(new CaseMapper(16)).orElse(Boolean.FALSE)).booleanValue()
            ? host.taskQueue.load().onSuccess(new ActionDispatcher(14, second, model)) : Task2.empty();
   }

   /**
    * Forwards a listener event to a static helper together with the two captured values; tags
    * other than 7 and 8 do nothing at all.
    */
   @Override public final void invoke(Object listener) {
      switch (this.tag) {
         case 7:
            com.applovin.exoplayer2.a.a_2.r((com.applovin.exoplayer2.a.b_2.a_2) this.owner,
                  (com.applovin.exoplayer2.h.j_2) this.firstArg, (com.applovin.exoplayer2.h.m_2) this.secondArg,
                  (com.applovin.exoplayer2.a.b_2) listener);
            return;
         case 8:
            com.applovin.exoplayer2.a.a_2.l((com.applovin.exoplayer2.a.b_2.a_2) this.owner, (v_2) this.firstArg,
                  (com.applovin.exoplayer2.c.h_2) this.secondArg, (com.applovin.exoplayer2.a.b_2) listener);
            return;
         default:
            return;
      }
   }

   /**
    * Tag 11 decides whether fetched config content must be written; any other tag opens a realtime
    * config stream connection. Both branches use the captured tasks and ignore the task argument.
    */
   @Override public final Object then(Task task) {
      switch (this.tag) {
         case 11:
            {
               ConfigUpdater updater = (ConfigUpdater) this.owner;
               Task fetchedTask = (Task) this.firstArg;
               Task activeTask = (Task) this.secondArg;
               Task resultTask;
               // A failed fetch, or one that produced no content, ends with FALSE and writes
               // nothing.
               if (fetchedTask.isSuccessful() && fetchedTask.getResult() != null) {
                  FileContent fetched = (FileContent) fetchedTask.getResult();
                  // When the active-content task failed, no comparison is possible, so the fetched
                  // content is written anyway.
                  if (activeTask.isSuccessful()) {
                     FileContent active = (FileContent) activeTask.getResult();
                     // Nothing to write when the fetched content equals the active one
                     if (active != null && fetched.content.equals(active.content)) {
                        return Tasks.forResult(Boolean.FALSE);
                     }
                  }
                  FileWriteTask fileWriteTask = updater.fileWriteTask;
                  TaskCallable callable = new TaskCallable(23, fileWriteTask, fetched);
                  Executor executor = fileWriteTask.executor;
                  // The write and its follow-up handler both run on the file writer's executor,
                  // which keeps disk work off the caller's thread.
                  Task writeTask = Tasks.call(executor, callable).onSuccessTask(executor, new FeedActionHandler(fileWriteTask, true, fetched, 8));
                  ConfigUpdateContinuation continuation = new ConfigUpdateContinuation(updater, 10);
                  // The final continuation runs on the updater's own executor once the write chain
                  // settles, whether it succeeded or failed.
                  resultTask = writeTask.continueWith(updater.executor, continuation);
               } else {
                  resultTask = Tasks.forResult(Boolean.FALSE);
               }
               return resultTask;
            }
         default:
            {
               com.google.firebase.remoteconfig.internal.d_2 client = (com.google.firebase.remoteconfig.internal.d_2) this.owner;
               Task tokenTask = (Task) this.firstArg;
               Task idTask = (Task) this.secondArg;
               int[] clientConstants = com.google.firebase.remoteconfig.internal.d_2.p;
               Task resultTask;
               // The token is checked before the ID, so when both tasks fail only the token
               // failure is reported.
               if (!tokenTask.isSuccessful()) {
                  Exception exception = tokenTask.getException();
                  resultTask = Tasks.forException(new FirebaseRemoteConfigClientException("Firebase Installations failed to get installation auth token for config update listener connection.",
                        exception));
               } else if (!idTask.isSuccessful()) {
                  Exception exception = idTask.getException();
                  resultTask = Tasks.forException(new FirebaseRemoteConfigClientException("Firebase Installations failed to get installation ID for config update listener connection.",
                        exception));
               } else {
                  HttpURLConnection connection;
                  try {
                     URL url = null;
                     try {
                        String namespace = client.l;
                        CoreApp app = client.h;
                        app.checkNotDeleted();
                        String applicationId = app.options.applicationId;
                        // The project segment is group 1 of the application ID when the pattern
                        // matches; otherwise String.format renders the null as the text "null"
                        // inside the path.
                        Matcher matcher = com.google.firebase.remoteconfig.internal.d_2.q.matcher(applicationId);
                        // The namespace fills the second placeholder, so one client yields one
                        // stream URL for each namespace.
                        String address = String.format("https://firebaseremoteconfigrealtime.googleapis.com/v1/projects/%s/namespaces/%s:streamFetchInvalidations",
                              matcher.matches() ? matcher.group(1) : null, namespace);
                        url = new URL(address);
                     } catch (MalformedURLException e) {
                        // url stays null
                     }
                     // Opening the connection here does not send a request yet; the call on the
                     // next lines receives the installation ID and token for the connection.
                     connection = (HttpURLConnection) url.openConnection();
                     String token = ((InstallationToken) tokenTask.getResult()).getToken();
                     client.h(connection, (String) idTask.getResult(), token);
                  } catch (IOException e) {
                     return Tasks.forException(new FirebaseRemoteConfigClientException("Failed to open HTTP stream connection",
                           e));
                  }
                  resultTask = Tasks.forResult(connection);
               }
               return resultTask;
            }
      }
   }

   /**
    * Stores a freshly obtained messaging token, broadcasts it when it differs from the cached one,
    * and passes it on as the task result.
    */
   @Override public final Task then(Object result) {
      FirebaseMessaging messaging = (FirebaseMessaging) this.owner;
      String scope = (String)(this.firstArg);
      com.google.firebase.messaging.a_2.a_3 cachedToken = (com.google.firebase.messaging.a_2.a_3)(this.secondArg);
      String token = (String) result;
      Context context = messaging.d;
      com.google.firebase.messaging.a_2 store;
      // The static store is created at most once under the class lock, so concurrent token
      // refreshes share one instance.
      synchronized (FirebaseMessaging.class) {
         if (FirebaseMessaging.o == null) {
            FirebaseMessaging.o = new com.google.firebase.messaging.a_2(context);
         }
         store = FirebaseMessaging.o;
      }
      CoreApp app = messaging.a;
      app.checkNotDeleted();
      // The default app uses an empty prefix; any other app prefixes keys with its persistence
      // key, keeping tokens from several apps apart.
      String subtype = "[DEFAULT]".equals(app.name) ? "" : app.getPersistenceKey();
      AppVersionProvider versionProvider = messaging.l;
      String appVersion;
      // The app version is filled in lazily on first use, under the provider's lock so it is
      // filled only once.
      synchronized (versionProvider) {
         if (versionProvider.appVersion == null) {
            versionProvider.populate();
         }
         appVersion = versionProvider.appVersion;
      }
      // Locking the store serializes writes, so two refreshes cannot interleave their preference
      // updates.
      synchronized (store) {
         long currentTimeMillis = System.currentTimeMillis();
         int tokenConstant = com.google.firebase.messaging.a_2.a_3.e;
         String json;
         try {
            JSONObject object = new JSONObject();
            object.put("token", token);
            object.put("appVersion", appVersion);
            object.put("timestamp", currentTimeMillis);
            json = object.toString();
         } catch (JSONException e) {
            e.toString();
            json = null;
         }
         if (json != null) {
            SharedPreferences.Editor editor = store.a.edit();
            // The key joins prefix, "|T|", scope and "|*"; for the default app and scope "abc" it
            // is "|T|abc|*".
            editor.putString(subtype + "|T|" + scope + "|*", json);
            // commit writes synchronously, so the token is on disk before the broadcast below.
            editor.commit();
         }
      }
      // Broadcasts when there is no cached token or the new token differs from it; an unchanged
      // token produces no intent.
      if (cachedToken == null || !token.equals(cachedToken.a)) {
         CoreApp defaultApp = messaging.a;
         defaultApp.checkNotDeleted();
         // Only the default app announces new tokens; tokens for other apps are stored silently.
         if ("[DEFAULT]".equals(defaultApp.name)) {
            if (Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
               defaultApp.checkNotDeleted();
            }
            Intent intent = new Intent("com.google.firebase.messaging.NEW_TOKEN");
            intent.putExtra("token", token);
            new TokenBroadcaster(messaging.d).send(intent);
         }
      }
      // Completes immediately with the same token that was stored, so later steps receive it
      // unchanged.
      return Tasks.forResult(token);
   }
}
