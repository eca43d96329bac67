/*
 * Runs one of many unrelated task follow-up steps, chosen by caseId, and each step reads its two
 * captured objects by casting first and second to the types that case expects. The caseId and the
 * two objects must match: a mismatched pair fails with ClassCastException only when continueWith
 * runs, not at construction. Each case reads the finished task's result, error or cancel state as
 * needed. It then returns a plain value, a further Task2 for the chain to wait on, the incoming
 * task itself, or null. Any caseId not listed falls to the default branch, which hands the pair
 * and the task to UserFeedbackMessageOperation.uploadScreenshotStep.
 */
package app.continuations;

import androidx.compose.ui.platform.b2_2;

import app.ritual2.AddHabitsPresenter;
import app.habit.HabitModel;
import app.android.ResultMapper;
import app.background2.DispatchCallable;
import app.skills.SkillLevelAction;
import app.challenge3.ChallengeIntroPresenter;
import validation.Checks;
import app.home.CongratPresenterImpl;
import app.dispatch5.ActionDispatcher;
import feed3.FeedPresenter;
import content.ContentItem;
import app.feed.model.FeedTopBar;
import community.CommunityUser;
import community.Company;
import posts.PostRepository;
import app.habit.background.SwitchFunction;
import livesession.SolneZo;
import livesession.SolneZoModel;
import feeds.WeeklyFeedId;
import livefeed.LiveFeed;
import org.joda.time.Duration;
import org.joda.time.Minutes;
import app.feed.members.LoadMembersUseCase;
import members.MembersData;
import members.MembersDataBase;
import app.onboarding2.OnboardingPresenter;
import app.community.TaskCallable;
import app.postdetails.PostCommentAction;
import app.postdetails.PostDetailsAction;
import app.postdetails.PostDetailsPresenter;
import app.postdetails.SwitchTask;
import app.purchase.PriceFormatter;
import app.sections.model.ProfileTask;
import app.progress.UserProgressValue;
import app.repository.AppComponent;
import app.rituals.RitualCallbackDispatcher;
import settings.sync.DefaultSettingsSyncPresenter;
import sharing.ShareFromFeedTopBarConfig;
import sharing.ShareFromHomeCardConfig;
import app.skill3.SkillLevelPresenterImpl;
import app.garvolix.GarvoLixFragment;
import onboarding4.AlnoTraDependencies;
import onboarding4.OnboardingStepFinder;
import survey.SurveyPresenter;
import app.sync.SyncMode;
import app.tabs.TabsContinuation;
import app.tabs.TabsProvider;
import app.tabs.TabsProviderImpl;
import app.task.Capture;
import app.task.Continuation2;
import app.task.Task2;
import app.today2.MultiActionCallback;
import app.today2.TodayCallable;
import today.TodayPresenter;
import feed2.ArchivedCardItem;
import feed2.CardDataItem;
import feed2.EmptyDataItem;
import app.training2.TrainingSyncTask;
import app.listeners2.MappingFunction;
import app.content4.DispatchTask;
import app.challenge.WeeklyChallengePresenter;

import co.sylavik.app.ui.screen.addhabit.AddHabitActivity;
import co.sylavik.app.ui.screen.alarm.PopupAlarmActivity;
import co.sylavik.app.ui.screen.coaching.audio.CoachingAudioActivity;
import co.sylavik.shared.Ln;
import co.sylavik.shared.config.share.model.ShareData;
import co.sylavik.shared.config.share.model.UtmParams;
import co.sylavik.shared.data.Card;
import co.sylavik.shared.data.OnboardingStep;
import co.sylavik.shared.data.OnboardingStepDownload;
import co.sylavik.shared.data.OnboardingStepVideo;
import co.sylavik.shared.data.Ritual;
import co.sylavik.shared.data.Skill;
import co.sylavik.shared.data.SkillLevel;
import co.sylavik.shared.data.Dravovio;
import co.sylavik.shared.data.Training;
import co.sylavik.shared.data.UserHabit;
import co.sylavik.shared.data.enums.GoalState;
import co.sylavik.shared.data.enums.CardType;
import co.sylavik.shared.feature.fileupload.data.model.json.UploadUrlResponseJson;
import co.sylavik.shared.mvp.tabs.domain.model.Tab;
import co.sylavik.shared.operation.OperationScheduler;
import co.sylavik.shared.operation.base.Operation;
import co.sylavik.shared.operation.feedback.UserFeedbackMessageOperation;
import co.sylavik.shared.util.CollectionUtils;

import com.google.common.collect.j0_2;

import createpost.ConditionalPostCallable;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.joda.time.DateTime;

/**
 * Task continuations for callbacks
 */
public final class TaskContinuation implements Continuation2 {
  /**
   * Selects the switch branch in continueWith; values 0 to 28 have their own case and every other
   * value reaches the default branch.
   */
  public final int caseId;
  /**
   * First captured object, usually the presenter, activity or service the branch acts on; its real
   * type depends on caseId.
   */
  public final Object first;
  /**
   * Second captured object, usually an id, item or parameter holder; typed per caseId like first.
   */
  public final Object second;

  public TaskContinuation(int caseId, Object first, Object second) {
    this.caseId = caseId;
    this.first = first;
    this.second = second;
  }

  /**
   * Shorthand for case 17: the id string goes into second and the TodayPresenter into first.
   */
  public TaskContinuation(String second, TodayPresenter presenter) {
    this.caseId = 17;
    this.second = second;
    this.first = presenter;
  }

  @Override
  public final Object continueWith(Task2 t) {
    Task2 task = t;
      switch (caseId) {
      case 0: {
        FeedApi feedApi = (FeedApi) first ;
        String filePath = (String) second ;
        // Case 0 expects the task to hold an UploadUrlResponseJson; its url is the upload target
        // for the photo file at filePath.
        String putUrl = ((UploadUrlResponseJson) task.getResult()).url;
  
        File photoFile = new File(filePath);
  
        // Returns the upload task chained to a DispatchTask built with the same feed api and path,
        // so callers wait on both steps.
        return feedApi.fileUploader.uploadPostPhoto(photoFile, putUrl)
          .continueWithTask(new DispatchTask(1, feedApi, filePath));
      }
      case 1: {
        final AddHabitActivity activity = (AddHabitActivity) first ;
        final String ritualId = (String) second ;
  
        // Adds the habit with this id to the ritual; the result is handled on the UI thread and
        // this branch itself yields null.
        activity.presenter.loadHabitsForGoal(ritualId, false)
          .continueWith(new app.clicks.TaskContinuation(activity, 3), Task2.UI_THREAD_EXECUTOR);
        
        return null;
      }
      case 2: {
        final PopupAlarmActivity thisInstance = (PopupAlarmActivity) first ;
        final HabitModel model = (HabitModel) second ;
  
        // Case 2 ignores the task result and shows the model's reminder, passing the alarm's
        // RING_IN_SILENT_MODE value as the silent flag.
        boolean isSilentAlarm = model.alarm.get(Ritual.RING_IN_SILENT_MODE);
        thisInstance.showAlarm(model.reminder, isSilentAlarm);
        
        return null;
      }
      case 3: {
        final CoachingAudioActivity activity = (CoachingAudioActivity) first ;
        final String id = (String) second ;
  
        // A faulted price lookup is logged and reported to fetch analytics, and the branch yields
        // null instead of a formatter.
        if (task.isFaulted()) {
          Ln.w("CoachingAudioActivity",
            new Exception(task.getError()),
            "Failed to get product for `getProductPrice`: %s",
            task.getError().getMessage());
  
          activity.productFetchAnalytics.reportFetchFailure(
            task.getError(),
            "CoachingAudioActivity",
            "getProductPrice");
  
          return null;
        }
  
        final PriceFormatter upsellPriceFormatter;
        upsellPriceFormatter = new PriceFormatter();
  
        // On success the task holds a product list; the formatter is built from it, tagged with
        // the requested id and returned as the result.
        upsellPriceFormatter.initWith(activity.purchaseManager.purchaseManager, (List) task.getResult());
        upsellPriceFormatter.idOrAlias = id;
  
        return upsellPriceFormatter;
      }
      case 4: {
        final GarvoLixFragment garvoLixFragment = (GarvoLixFragment) first ;
        final Optional<String> productIdOrAliasFromAlias = (Optional<String>) second ;
  
        PriceFormatter upsellPriceFormatter = new PriceFormatter();
        // Case 4's task holds an Optional product: present gives a one-element list, empty gives
        // an empty list.
        upsellPriceFormatter.initWith(garvoLixFragment.billingManager, ((Optional) task.getResult())
          .isPresent()
          ? Collections.singletonList((co.sylavik.shared.billing.ProductDetails) ((Optional) task.getResult())
          .get())
          : Collections.emptyList());
        // The alias Optional is read with get, so it must be present or NoSuchElementException is
        // thrown; the billing manager maps the alias to a product id.
        upsellPriceFormatter.idOrAlias =
          garvoLixFragment.billingManager.getProductIdFromAlias(
            productIdOrAliasFromAlias.get());
  
        return upsellPriceFormatter;
      }
      case 5: {
        final PostRepository owner = (PostRepository) first ;
        final String feedId = (String) second ;
  
        // Only a successful task triggers an update of the feed; that update is not waited on, and
        // the incoming task is returned unchanged so later steps see its outcome.
        if (!task.isFaulted()) {
          owner.update(feedId, null)
            .continueWith(new app.clicks.TaskContinuation(feedId, 25));
        }
  
        return task;
      }
      case 6: {
        final PostDetailsPresenter.SolneZoLoadingStrategy loadingStrategy =
          (PostDetailsPresenter.SolneZoLoadingStrategy) first ;
        final String currentDravoVioId = (String) second ;
  
        // The task holds an Optional live feed; when present its id becomes the strategy's
        // parentId, otherwise the id is logged and parentId keeps its previous value, which is
        // returned either way.
        Optional<LiveFeed> liveFeedDravoVio = (Optional<LiveFeed>) task.getResult();
        if (liveFeedDravoVio.isPresent()) {
          loadingStrategy.parentId = liveFeedDravoVio.get()
            .getId();
        } else {
          Ln.wtf("PostDetailsPresenter",
            "Cannot get discussion feed id. "
              + "Current Skill track ID is not a live dravovio: %s",
            currentDravoVioId);
        }
        return loadingStrategy.parentId;
      }
      case 7: {
        final PostDetailsPresenter.LoadingStrategy loadingStrategy = (PostDetailsPresenter.LoadingStrategy) first ;
        final Capture<Boolean> capture = (Capture<Boolean>) second ;
  
        PostDetailsPresenter presenter = loadingStrategy.presenter;
  
        // Case 7 applies a network post load to the post-details presenter; every view change is
        // posted through Task2.call on the UI thread executor.
        if (task.isFaulted()) {
          // On failure, ConditionalPostCallable with false is posted only when the presenter has
          // not loaded yet; a loaded presenter is left untouched.
          if (!presenter.loaded) {
            Task2.call(new ConditionalPostCallable(presenter, false, 1), Task2.UI_THREAD_EXECUTOR, null);
          }
        } else if (((Optional) task.getResult()).isPresent()) {
          ContentItem postFromNetwork = (ContentItem) ((Optional) task.getResult()).get();
  
          // Records in the shared capture that a post arrived from the network.
          capture.setValue(true);
  
          ContentItem postWithExtId = presenter.postAttachmentResolver.resolveAttachment(postFromNetwork);
  
          // A loaded presenter just receives the resolved post; otherwise PostDetailsAction is
          // posted first, then the post, and refreshPost runs directly on the current thread.
          if (presenter.loaded) {
            Task2.call(new PostCommentAction(presenter, postWithExtId, 0), Task2.UI_THREAD_EXECUTOR, null);
          } else {
            Task2.call(new PostDetailsAction(presenter, 3), Task2.UI_THREAD_EXECUTOR, null);
            Task2.call(new PostCommentAction(presenter, postWithExtId, 0), Task2.UI_THREAD_EXECUTOR, null);
            presenter.refreshPost(postWithExtId);
          }
        } else if (!presenter.loaded) {
          Task2.call(new ConditionalPostCallable(presenter, true, 1), Task2.UI_THREAD_EXECUTOR, null);
        }
  
        capture.getOptional().orElse(Boolean.FALSE).booleanValue();
        return null;
      }
      case 8: {
        final FeedPresenter feedPresenter = (FeedPresenter) first ;
        final Dravovio dravoVio = (Dravovio) second ;
        
        // Case 8 builds the feed top bar from the dravovio's title and subtitle, current progress,
        // the members data held by the task, and three fields derived from the last joined
        // challenge.
        Optional dravoVioContent = feedPresenter.liveDravoVioManager.getLastJoinedChallenge();
        
        String dravoVioTitle = dravoVio.getTitle();
        
        String dravoVioSubtitle = dravoVio.getSubtitle();
        
        UserProgressValue userProgress = feedPresenter.elleVelProvider.getCurrentProgress();
        
        MembersDataBase membersData = (MembersDataBase) task.getResult();
        
        // Without current content, completed falls back to false and the hosting user and company
        // to null.
        boolean completed = (Boolean) dravoVioContent.map(new SwitchFunction(feedPresenter, 4))
          .orElse(Boolean.FALSE);
        
        CommunityUser itemSource = (CommunityUser) dravoVioContent
          .map(new ResultMapper(21))
          .orElse(null);
        Company subscriptionState = (Company) dravoVioContent
          .map(new MappingFunction(24))
          .orElse(null);
        
        // The top bar is stored on the presenter rather than returned; the branch yields null.
        feedPresenter.feedPost = new FeedTopBar(dravoVioTitle,
          dravoVioSubtitle,
          userProgress,
          membersData,
          completed,
          itemSource,
          subscriptionState);
        
        return null;
      }
      case 9: {
        final LoadMembersUseCase loadMembersUseCase = (LoadMembersUseCase) first ;
        final LoadMembersUseCase.LoadMembersParams params = (LoadMembersUseCase.LoadMembersParams) second ;
        
        j0_2 allMembers = (j0_2) task.getResult();
        Dravovio dravoVio = params.dravovio;
        LiveFeed feed = params.feed;
        MembersData membersData;
        // The placement's ordinal chooses the share settings: 0 uses the home card config, 1 the
        // discussion top bar config, 2 builds members data with no text, color or link, and any
        // other ordinal throws IllegalStateException.
        switch (params.placement.ordinal()) {
          case 0:
            ShareFromHomeCardConfig shareData = loadMembersUseCase.sessionStore.shareFromHomeCard(
              dravoVio.getUid());
            
            // Both share placements pass the config's text, color and a deep link built for
            // params.feed, along with all members from the task.
            membersData = MembersDataBase.create(dravoVio,
              allMembers,
              shareData.ctaText(),
              shareData.ctaColor(),
              shareData.shareDeepLink()
                .buildDeepLink(feed));
            break;
          case 1:
            ShareFromFeedTopBarConfig topBarShareConfig = loadMembersUseCase.sessionStore.shareFromDiscussionTopBar(
              dravoVio.getUid());
            membersData = MembersDataBase.create(dravoVio,
              allMembers,
              topBarShareConfig.ctaText(),
              topBarShareConfig.ctaColor(),
              topBarShareConfig.shareDeepLink()
                .buildDeepLink(feed));
            
            break;
          case 2:
            membersData = MembersDataBase.create(dravoVio, allMembers, null, null, null);
            break;
          default:
            String message = "Unhandled source of share=[ " + params.placement + " ] for members";
            throw new IllegalStateException(message);
        }
        
        return membersData;
      }
      case 10: {
        TrainingSyncTask taskInstance = (TrainingSyncTask) first ;
        final SyncMode mode = (SyncMode) second ;
  
        List<Task2> tasks = new ArrayList<>();
  
        // Case 10 refreshes every downloaded training, forcing the refresh only when mode is
        // FORCE_UPDATE.
        List<Training> trainings = taskInstance.downloadManager.loadAll();
  
        for (final Training training : trainings) {
          Task2 updateAudioTask = taskInstance.trainingRepository.refresh(
            training,
            mode == SyncMode.FORCE_UPDATE);
          // Each refresh gets a follow-up that runs only on success, and whenAll returns one task
          // that completes once all of them have.
          tasks.add(updateAudioTask.onSuccess(
            new app.async.TaskContinuation(15, taskInstance, training)));
        }
  
        return Task2.whenAll(tasks);
      }
      case 11: {
        final AddHabitsPresenter taskInstance = (AddHabitsPresenter) first;
        final Ritual selectedRitual = (Ritual) second;
        // The finished task itself and the chosen ritual go into an ActionDispatcher passed to
        // withView; the branch returns null.
        taskInstance.withView(new ActionDispatcher(18, taskInstance, task, selectedRitual));
        
        return null;
      }
      case 12: {
        final ChallengeIntroPresenter challengeIntroPresenter =
          (ChallengeIntroPresenter) first ;
        final ChallengeIntroPresenter.Destination destination = (ChallengeIntroPresenter.Destination) second ;
        final SolneZo solneZo = (SolneZo) task.getResult();
        String destinationDravoVioChallengeId = destination.getProvidedDravoVioId();
  
        // A loaded challenge supplies the id; otherwise the destination's provided id is used, and
        // checkNotEmpty then requires a non-empty result.
        if (solneZo != null) {
          challengeIntroPresenter.challengeId = ((SolneZoModel) solneZo).dravoVioId;
        } else {
          challengeIntroPresenter.challengeId = destinationDravoVioChallengeId;
        }
  
        Checks.checkNotEmpty(
          challengeIntroPresenter.challengeId,
          "At this point `dravoVioChallengeId` should never be empty.");
  
        // The feed id exists only with a loaded challenge and is reset to null otherwise, so no
        // value from a previous load remains.
        if (solneZo != null) {
          challengeIntroPresenter.feedId = ((SolneZoModel) solneZo).discussionFeedId;
        } else {
          challengeIntroPresenter.feedId = null;
        }
  
        // Without a loaded challenge, the analytics keep these REGULAR and N/A defaults.
        String type = "REGULAR"; /// Default value
        String duration = "N/A";
        String status = "N/A";
        String hoursUntilStart = "N/A";
  
        if (solneZo != null) {
          SolneZoModel solneZoModel = (SolneZoModel) solneZo;
  
          // A discussion feed id of type WeeklyFeedId marks the challenge as LIVE_AUTOMATED; any
          // other feed id marks it as LIVE_MANUAL.
          type = (solneZoModel.discussionFeedId instanceof WeeklyFeedId) ? "LIVE_AUTOMATED" : "LIVE_MANUAL";
  
          DateTime endDate = solneZo.getEndDate();
          DateTime startDate = solneZoModel.startDateTime;
          // Duration counts whole hours between start and end, dropping the remainder: a 90-minute
          // span gives 1.
          int durationInHours = new Duration(startDate, endDate).toStandardHours().getHours();
          duration = Integer.toString(durationInHours);
  
          status = challengeIntroPresenter.solneZoRepository.getStatus(solneZo)
            .name();
  
          DateTime now = challengeIntroPresenter.reminders.now();
          // Hours until start round up: 90 minutes gives 1.5 and so 2, while a start 30 minutes in
          // the past gives -0.5, which becomes 0.
          hoursUntilStart = Integer.toString((int) Math.ceil(
            Minutes.minutesBetween(now, solneZoModel.startDateTime).getMinutes()
              / 60.0F));
  
          challengeIntroPresenter.analyticsParams.put("ChallengePicture",
            challengeIntroPresenter.pictureService.getPictureUrl(solneZoModel.dravoVioId));
        } else if (challengeIntroPresenter.challengeId != null) {
          challengeIntroPresenter.analyticsParams.put("ChallengePicture",
            challengeIntroPresenter.pictureService.getPictureUrl(challengeIntroPresenter.challengeId));
        }
  
        challengeIntroPresenter.analyticsParams.put("Type", type);
        challengeIntroPresenter.analyticsParams.put("SolneZoDurationInHours", duration);
        challengeIntroPresenter.analyticsParams.put("SolneZoStatus", status);
        challengeIntroPresenter.analyticsParams.put("SolneZoHoursUntilStart",
          hoursUntilStart);
  
        // Returns the loaded challenge, or null when none was loaded, after the presenter fields
        // and analytics are set.
        return solneZo;
      }
      case 13: {
        final CongratPresenterImpl congratPresenter = (CongratPresenterImpl) first;
        final String ritualId = (String) second;
        // Case 13 flags and saves the INTERNET_REQUIRED card when one exists, then picks the skill
        // level to process next.
        Card card = congratPresenter.ritualInfo.findByType(CardType.INTERNET_REQUIRED);
        if (card != null) {
          congratPresenter.ritualInfo.setFlagAndSave(card);
        }

        Skill nextSkill = null;
        // Skills are scanned last to first; e.g. with states COMPLETED, LOCKED, COMPLETED, LOCKED
        // at indices 0 to 3, index 3 is chosen first and then replaced by index 1.
        List<Skill> skillList = congratPresenter.repository.listBySkill(ritualId);

        // No early exit: the lowest locked skill that follows a completed one wins.
        for (int i = skillList.size() - 1; i >= 0; i--) {
          Skill skill = skillList.get(i);
          if (skill.getState() == GoalState.LOCKED) {
            if (i - 1 >= 0) {
              Skill beforeSkill = skillList.get(i - 1);
              if (beforeSkill.getState() == GoalState.COMPLETED) {
                nextSkill = skill;
              }
            }
          }
        }

        // Without such a pair, the fallback is the skill one position after the user's current
        // skill within this ritual.
        if (nextSkill == null) {
          Skill userActiveSkill = congratPresenter.habitRepository.find(congratPresenter.idProvider.getCurrentSkillId()).getSkill();
          nextSkill = congratPresenter.repository.findBySkillAndPosition(
            userActiveSkill.getPosition() + 1,
            ritualId);
        }

        // nextSkill is dereferenced here, so the fallback lookup must find a skill; the matching
        // content level is processed and returned.
        SkillLevel nextSkillLevel =
          congratPresenter.habitRepository.findContentGoal(nextSkill.getUid());
        congratPresenter.ritualRepository.processRecord(nextSkillLevel);
        return nextSkillLevel;
      }
      case 14: {
        ShareData shareData = (ShareData) first;
        Map urlParams = (Map) second;
        // Case 14 ignores the task and builds UTM parameters from the share config and the
        // captured URL parameters.
        return UtmParams.createFrom(shareData.getConfig(), urlParams);
      }
      case 15: {
        final TodayPresenter todayPresenter = (TodayPresenter) first;
        final ArchivedCardItem archivedCardItem = (ArchivedCardItem) second;

        // Cases 15 and 16 only queue a view action for the archived or empty card item and return
        // null.
        todayPresenter.withView(new MultiActionCallback(0, todayPresenter,
          archivedCardItem));
  
        return null;
      }
      case 16: {
        final TodayPresenter todayPresenter = (TodayPresenter) first;
        final EmptyDataItem emptyDataItem = (EmptyDataItem) second;
  
        todayPresenter.withView(new SwitchTask(29, todayPresenter, emptyDataItem));
  
        return null;
      }
      case 17: {
        final TodayPresenter presenter = (TodayPresenter) first;
        // The id comes from the two-argument constructor; the view action's result is cast to
        // Task2 and returned so the chain waits on it.
        Ln.d("TodayPresenter", "cardsChangeNotifierOnCompleted invoked with ID: %s", second);
        final String id = (String) this.second;
        return (Task2) presenter.applyToView(new SkillLevelAction(id, 11));
      }
      case 18: {
        final TodayPresenter presenter = (TodayPresenter) first;
        // Syncs the card's dravovio by uid with false as the second argument and returns that
        // task.
        return presenter.syncDravoVio(((CardDataItem) second).cardData.getUid(), false);
      }
      case 19: {
        final TodayPresenter presenter = (TodayPresenter) first;
        final List challengesCompletionRequests = (List) second;
  
        // Runs the challenge completion requests through a DispatchCallable and returns its task.
        return Task2
          .call(new DispatchCallable(24, presenter, challengesCompletionRequests));
      }
      case 20: {
        final WeeklyChallengePresenter weeklyChallengePresenter =
          (WeeklyChallengePresenter) first;
        final String ritualId = (String) second;
        final AppComponent dataManager = weeklyChallengePresenter.dataManager;
        // Case 20 chooses the next skill the same way as case 13, but it goes through the
        // AppComponent repositories, and its fallback uses the skill of the current skill level.
        Card card = dataManager.getStatusRepository().findByType(CardType.INTERNET_REQUIRED);
        if (card != null) {
          dataManager.getStatusRepository().setFlagAndSave(card);
        }

        Skill nextSkill = null;
        List<Skill> skillList = dataManager.getDravoVioRepository().listBySkill(ritualId);

        // No early exit: the lowest locked skill that follows a completed one wins.
        for (int i = skillList.size() - 1; i >= 0; i--) {
          Skill skill = skillList.get(i);
          if (skill.getState() == GoalState.LOCKED) {
            if (i - 1 >= 0) {
              Skill beforeSkill = skillList.get(i - 1);
              if (beforeSkill.getState() == GoalState.COMPLETED) {
                nextSkill = skill;
              }
            }
          }
        }

        if (nextSkill == null) {
          SkillLevel userActiveSkill = dataManager.getGoalRepository().find(
            weeklyChallengePresenter.dataSource.getCurrentSkillLevelId());
          nextSkill = dataManager.getDravoVioRepository()
            .findBySkillAndPosition(
              userActiveSkill.getSkill()
                .getPosition() + 1,
              ritualId);
        }

        SkillLevel nextSkillLevel =
          dataManager.getGoalRepository()
            .findContentGoal(nextSkill.getUid());
        weeklyChallengePresenter.userProfile.processRecord(nextSkillLevel);
        return nextSkillLevel;
      }
      case 21: {
        final OnboardingPresenter presenter = (OnboardingPresenter) first;
        final String id = (String) second;
        Ln.i("OnboardingPresenter", "Applying deferred onboarding");
        // A cancelled task is passed through unchanged so the cancellation carries on; otherwise
        // the onboarding for id is fetched and that task returned.
        if (task.isCancelled()) {
          return task;
        }
        return presenter.fetchOnboardingTask(id);
      }
      case 22: {

        final OnboardingPresenter presenter = (OnboardingPresenter) first;
        final OnboardingStep deeplinkStep = (OnboardingStep) second;
        // Case 22 first checks whether the journey download finished. If so, it resolves the
        // challenge step's input and either runs it or advances. If not, it treats the deeplink
        // step as a download step.
        if (presenter.onboardingStateStore.isJourneyDownloadFinished()) {
          Optional challengeSteps = OnboardingStepFinder.findStep(
            "challenge",
            null,
            presenter.onboarding.getSteps());
          Optional<AlnoTraDependencies.AlnoTraInputBase> input =
            presenter.alnoTraVerifier.getOrResolveInput(
              presenter.onboarding.getId(),
              challengeSteps);
  
          if (input.isPresent()) {
            // The input Optional itself, not its value, is passed to both the callable and its
            // success step.
            Task2.call(new TaskCallable(9, presenter, input))
              .onSuccess(new MultiActionCallback(3, presenter, input));
          } else {
            presenter.goToNextStep();
          }
        } else {
          // On this path second must be an OnboardingStepDownload, or the cast throws
          // ClassCastException.
          final OnboardingStepDownload downloadStep = (OnboardingStepDownload) deeplinkStep;
          if (b2_2.t0(downloadStep.getJourneyId())) {
            presenter.firstDravoVioSaver.saveFirstDravoVioId(downloadStep.getJourneyId());
          }
          presenter.withView(new RitualCallbackDispatcher(9, presenter, downloadStep));
        }
        return null;
      }

      case 23: {
        final OnboardingPresenter onboardingPresenter = (OnboardingPresenter) first ;
        final Capture dravoVioOutput = (Capture) second ;
        AlnoTraDependencies.AlnoTraInputBase input =
          (AlnoTraDependencies.AlnoTraInputBase) task.getResult();
        // The fallback dravovio is looked up and placed in the shared capture; a missing one is
        // only logged, and the input is still returned.
        dravoVioOutput.setValue(onboardingPresenter.appComponent.getDravoVioRepository()
          .skillRepository.find(input.getFallbackDravoVioId()));
        if (!dravoVioOutput.hasValue()) {
          Ln.e("OnboardingPresenter",
            "Onboarding id=%s: DravoVio with id=%s not available in DB",
            onboardingPresenter.onboarding.getId(),
            input.getFallbackDravoVioId());
        }
        return input;
      }
      case 24: {
        final DefaultSettingsSyncPresenter settingsSyncPresenter =
          (DefaultSettingsSyncPresenter) first;
        final UserHabit habit = (UserHabit) second;
        // Cases 24 and 25 queue a view action for the habit or the skill level and return null;
        // case 25 also passes the finished task along.
        settingsSyncPresenter.withView(new MultiActionCallback(7,
          settingsSyncPresenter,
          habit));
        
        return null;
      }
      case 25: {
        final SkillLevelPresenterImpl ritualPresenter = (SkillLevelPresenterImpl) first;
        final SkillLevel skillToUpdate = (SkillLevel) second;
        ritualPresenter.withView(new RitualCallbackDispatcher(skillToUpdate, task));
        
        return null;
      }
      case 26: {
        final SurveyPresenter presenter = (SurveyPresenter) first;
        final OnboardingStepVideo onboardingStepVideo = (OnboardingStepVideo) second;
        // A null or true result loads the next step directly; false runs a TodayCallable for the
        // video step, then a ProfileTask on the UI thread once it succeeds.
        if (task.getResult() == null || (Boolean) task.getResult()) {
          presenter.loadNextStep();
        } else {
          Task2.call(new TodayCallable(7, presenter, onboardingStepVideo))
            .onSuccess(new ProfileTask(presenter, 17), Task2.UI_THREAD_EXECUTOR, null);
        }
        
        return null;
      }
      case 27: {
        final TabsProviderImpl tabsTask = (TabsProviderImpl) first ;
        final Capture<List<Tab>> capture = (Capture<List<Tab>>) second ;
  
        Map<Tab, Tab> newMapping = (Map<Tab, Tab>) task.getResult();
  
        // A null cached mapping always counts as changed, so the first result always updates the
        // caches and notifies listeners.
        boolean mappingChanged = tabsTask.cachedMapping == null
          || !tabsTask.cachedMapping.equals(newMapping);
  
        // Listeners are notified only when the captured tab list or the mapping differs from the
        // cache, and both caches are replaced before notifying.
        if (!CollectionUtils.listsEqual(tabsTask.cachedTabs, capture.getValue()) || mappingChanged) {
          tabsTask.cachedTabs = capture.getValue();
          tabsTask.cachedMapping = (Map<Tab, Tab>) task.getResult();
  
          // The loop holds tabsTask.lock, so listener changes made under the same lock cannot
          // interleave with notification.
          synchronized (tabsTask.lock) {
            for (Object listener : tabsTask.listeners) {
              ((TabsProvider.TabsListener) listener).onTabsChanged();
            }
          }
        }
  
        return null;
      }
      case 28: {
        final OperationScheduler scheduler = (OperationScheduler) first ;
        final Operation operation = (Operation) second ;
        // Case 28 runs the operation through a TodayCallable on the scheduler's executor, chains a
        // TabsContinuation on that same executor and returns the chained task.
        Task2 task1 = Task2.call(new TodayCallable(9, scheduler, operation),
          OperationScheduler.EXECUTOR, null);
        return task1
          .continueWith(new TabsContinuation(2, scheduler, operation),
            OperationScheduler.EXECUTOR);
      }
      default: {
        // Every caseId outside 0 to 28 lands here, so first and second must be the screenshot
        // operation and its capture.
        return UserFeedbackMessageOperation.uploadScreenshotStep(
          (UserFeedbackMessageOperation) first,
          (Capture) second, task);
      }
    }
  }
  
}
