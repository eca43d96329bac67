/*
 * Gathers many task continuations in one class. caseId picks the branch, and each branch casts the
 * three captured objects to its own types before acting on the finished task. Case 0 resolves
 * template keys and renders a Mustache template. Case 1 links a trial check to a product fetch,
 * and case 2 finishes a sign-in and reconciles the remote profile. Cases 3 to 10 carry results
 * into post, share, habit, feed, deep-link, today and ritual presenters. Case 11 unlocks skills on
 * a track, and any other id forwards a result or error to callbacks. The constructor arguments
 * must match the casts of the chosen case, or the cast fails when the continuation runs.
 */
package app.purchase;

import androidx.compose.ui.platform.b2_2;

import app.auth.AuthProvider;
import app.auth.UserAuthManager;
import app.async.TaskContinuation;
import callbacks.SwitchContinuation;
import catalog.ProductCatalog;
import commands.IndexedCommand;
import app.profile2.ProfileTaskAdapter;
import content.ContentItem;
import feed.Item;
import app.deferred.DeferredPostPresenter;
import app.deferred.PostActionTask;
import app.functional.Callback;
import app.functional.GarviDexModel;
import app.ritual2.AddHabitsPresenter;
import app.sections.model.DeepLinkConfig;
import app.language.LanguageSelector;
import app.postdetails.PostDetailsPresenter;
import presenter.BasePresenter;
import remoteconfig.RemoteConfig;
import app.repository.AppComponent;
import app.ritual.detail.HabitUncheckTask;
import app.ritual.detail.RitualDetailPresenter;
import share.ui.GenericSharePresenter;
import deeplink.DeepLinkHandlerPresenter;
import app.share2.ShareOption2;
import app.journal2.ActionRouter;
import sharing.ShareChannel;
import app.dravovio.list.DravoVioListPresenterImpl;
import sphere.SphereTemplate;
import app.storage.Storage;
import app.storage.UserStorage;
import app.task.Capture;
import app.task.Continuation2;
import app.task.SetOnceCapture;
import app.task.Task2;
import base.Delimiter;
import base.PatternSplitter;
import app.time.Clock;
import today.TodayPresenter;
import feed2.FeedSectionType;
import listitems.DravoVioListItem;
import app.repository.RitualRepository;
import app.dispatch5.CallbackDispatcher;

import co.sylavik.shared.Ln;
import co.sylavik.shared.billing.Purchase;
import co.sylavik.shared.billing.PurchaseManager;
import co.sylavik.shared.config.share.model.ShareData;
import co.sylavik.shared.data.Card;
import co.sylavik.shared.data.Habit;
import co.sylavik.shared.data.Skill;
import co.sylavik.shared.data.SkillLevel;
import co.sylavik.shared.data.UserHabit;
import co.sylavik.shared.data.UserProfile;
import co.sylavik.shared.data.enums.CardType;
import co.sylavik.shared.data.enums.GoalState;
import co.sylavik.shared.data.source.remote.UserRemoteApi;
import co.sylavik.shared.task.TaskCancelledException;
import co.sylavik.shared.util.TaskUtils;

import com.samskivert.mustache.MustacheException;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.Executor;

import org.joda.time.DateTime;

public final class SubscriptionTask
  implements Continuation2
{
  /**
   * Ids 0 to 11 each have their own case, and any other value falls to the default forwarding
   * case.
   */
  public final int caseId;
  /**
   * What these hold depends on caseId. In case 0, for example, first is the PurchaseManager,
   * second a Capture of the template keys and third a Capture of the SphereTemplate.
   */
  public final Object first;
  public final Object second;
  public final Object third;

  public SubscriptionTask(int caseId, Object first, Object second, Object third)
  {
    this.caseId = caseId;
    this.first = first;
    this.second = second;
    this.third = third;
  }

  @Override
  public final Object continueWith(Task2 task) throws Exception {
    int caseIdValue = caseId;
    // Never set to true. Case 6 uses it as the isMissing value when the task did produce a habit.
    boolean defaultFlag = false;
    // Returned by case 11, so it stays null when that sync task faulted.
    DravoVioListItem unlockedItem = null;
    Object thirdValue = third;
    Object secondValue = second;
    Object firstValue = first;
    switch (caseIdValue) {
      case 0:
        {
          PurchaseManager purchaseManager = (PurchaseManager) firstValue;
          Capture keysCapture = (Capture) secondValue;
          Capture templateCapture = (Capture) thirdValue;
          purchaseManager.getClass();
          // A failed product query does not stop rendering: the keys are then resolved against an
          // empty product list.
          List products = task.isFaulted() ? new ArrayList<>() : (List) task.getResult();
          List keys = (ArrayList) keysCapture.getValue();
          String template = ((SphereTemplate) templateCapture.getValue()).content;
          boolean strict = ((SphereTemplate) templateCapture.getValue()).strict;
          UserStorage userSession = purchaseManager.userSession;
          RemoteConfig remoteConfig = purchaseManager.remoteConfig;
          String storeCountry = purchaseManager.productConfig.getRegionCode();
          SubscriptionBillingApi productConfig = purchaseManager.productConfig;
          Clock clock = purchaseManager.reminderScheduler;
          LanguageSelector localeProvider = purchaseManager.preferences;
          ProductCatalog productCatalog = purchaseManager.productCatalog;
          subscription.PriceSource priceCalculator = purchaseManager.priceSource;
          TrialDurationFormatter trialDurationFormatter = purchaseManager.trialDurationFormatter;
          TemplateResolver todayDateFormatter = purchaseManager.templateResolver;
          // The resolver gathers every source a key can draw on. Its strict flag comes from the
          // template itself.
          SphereTemplateResolver resolver = new SphereTemplateResolver(products, userSession, remoteConfig,
              purchaseManager, storeCountry, productConfig, clock, localeProvider, strict, productCatalog,
              priceCalculator, trialDurationFormatter, todayDateFormatter);
          Iterator iterator = keys.iterator();
          HashMap map = new HashMap<>();
          // Section markers that may prefix a template key
          Delimiter sectionMarkers = Delimiter.anyOf("#^/");
          // Each key is matched in lowered, marker-stripped form, but stored under key, trimmedKey
          // or strippedKey depending on the branch, so the map entry matches the spelling the
          // template uses in that case.
          while (iterator.hasNext()) {
            String key = (String) iterator.next();
            String strippedKey = sectionMarkers.stripFrom(key);
            String trimmedKey = Delimiter.whitespace().stripFrom(strippedKey);
            String lowerKey = trimmedKey.toLowerCase();
            // Branches are tried in order and the first match wins, so any key containing price:
            // never reaches the later checks.
            if (lowerKey.contains("price:")) {
              PatternSplitter trimmingSplitter = PatternSplitter.on(Delimiter.anyOf("|")).trimmed();
              int limit = trimmingSplitter.limit;
              Delimiter strategy = trimmingSplitter.strategy;
              Delimiter trimmer = trimmingSplitter.matcher;
              // For parts premium_year, monthly and decimal, productId becomes premium_year,
              // period becomes 3 and decimal becomes true.
              List<String> parts = new PatternSplitter(strategy, true, trimmer, limit)
                  .split(lowerKey.substring(lowerKey.indexOf(58) + 1));
              PriceFormatBuilder builder = resolver.newPriceFormat();
              builder.productId = parts.get(0);
              // A later part overrides an earlier one: monthly then weekly leaves period at 2. A
              // part starting with * becomes the modifier, and unknown parts are ignored.
              for (String part : parts.subList(1, parts.size())) {
                if (part.startsWith("*")) {
                  builder.modifier = part;
                  continue;
                }
                if (part.equals("monthly")) {
                  builder.period = 3;
                  continue;
                }
                if (part.equals("weekly")) {
                  builder.period = 2;
                  continue;
                }
                if (part.equals("decimal")) {
                  builder.decimal = true;
                  continue;
                }
                if (part.equals("fraction")) {
                  builder.fraction = true;
                }
              }
              map.put(key, builder.build());
              continue;
            }
            if (lowerKey.contains("trialduration:")) {
              // The text after the first colon is handed to the trial duration formatter, and its
              // output is stored under the original key.
              String duration = lowerKey.substring(lowerKey.indexOf(58) + 1);
              map.put(key, resolver.trialDurationFormatter.format(duration));
              continue;
            }
            // This must come before the onboardinganswer: check, because every key containing
            // hasonboardinganswer: also contains onboardinganswer:. Swapping them would store the
            // answer instead of a Boolean.
            boolean contains = lowerKey.contains("hasonboardinganswer:");
            UserStorage answers = resolver.userStorage;
            if (contains) {
              // Stores whether an answer exists (non-null), under trimmedKey.
              map.put(trimmedKey, answers.getOnboardingAnswer(lowerKey.substring(lowerKey.indexOf(58) + 1)) != null);
              continue;
            }
            if (lowerKey.contains("onboardinganswer:")) {
              map.put(key, answers.getOnboardingAnswer(lowerKey.substring(lowerKey.indexOf(58) + 1)));
              continue;
            }
            if (lowerKey.contains("hasonboardinganswervalue:")) {
              // Mode 1 is passed here and mode 2 in the property variant. A null result leaves the
              // key out of the map entirely.
              Boolean hasValue = resolver.hasAnswerValue(lowerKey, 1);
              if (hasValue != null) {
                map.put(strippedKey, hasValue);
              }
              continue;
            }
            // Same ordering rule as the onboarding pair: the has- check must precede
            // propertyanswer:, which it contains.
            if (lowerKey.contains("haspropertyanswer:")) {
              map.put(trimmedKey, answers.getPropertyQuestion(lowerKey.substring(lowerKey.indexOf(58) + 1)) != null);
              continue;
            }
            if (lowerKey.contains("propertyanswer:")) {
              map.put(key, answers.getPropertyQuestion(lowerKey.substring(lowerKey.indexOf(58) + 1)));
              continue;
            }
            if (lowerKey.contains("haspropertyanswervalue:")) {
              Boolean hasValue = resolver.hasAnswerValue(lowerKey, 2);
              if (hasValue != null) {
                map.put(strippedKey, hasValue);
              }
              continue;
            }
            // Matched on strippedKey with its case kept. substring(3) drops the first three
            // characters, so rc_value_banner is looked up as value_banner, and only once per map
            // key.
            if (strippedKey.contains("rc_value_")) {
              if (!map.containsKey(strippedKey)) {
                String configKey = strippedKey.substring(3);
                String configValue = resolver.remoteConfig.getString(configKey);
                // The value is logged as missing, yet is still stored, so the template receives
                // whatever getString returned.
                if (b2_2.v0(configValue)) {
                  Ln.wtf("SphereTemplateFetcher", "Sphere template requested missing RC value: %s",
                      configKey);
                }
                map.put(strippedKey, configValue);
              }
              continue;
            }
            TemplateResolver todayFormatter = resolver.todayDateFormatter;
            todayFormatter.getClass();
            // Keys with today| are rendered by the template resolver from the lowered key.
            if (lowerKey.toLowerCase().contains("today|")) {
              map.put(key, todayFormatter.resolveTemplate(lowerKey));
              continue;
            }
            // Fallback for every other key. Keys without a section marker are stored trimmed;
            // marked ones keep their full spelling.
            Object resolved = resolver.resolve(lowerKey);
            if (!sectionMarkers.matchesAnyOf(key)) {
              map.put(trimmedKey, resolved);
              continue;
            }
            map.put(key, resolved);
          }
          // Compile the template and render it with the resolved values
          StringWriter writer = new StringWriter();
          // The compiler is built from these e_2 and c_2 members, and rendering writes into
          // writer, whose text is returned.
          com.samskivert.mustache.e_2.j_2 formatter = com.samskivert.mustache.e_2.b;
          com.samskivert.mustache.e_2.s_2 templateLoader = com.samskivert.mustache.e_2.a;
          com.samskivert.mustache.b_2 collector = new com.samskivert.mustache.b_2();
          com.samskivert.mustache.e_2.g_2 delims = new com.samskivert.mustache.e_2.g_2();
          com.samskivert.mustache.e_2.h_2 escaper = com.samskivert.mustache.c_2.a;
          com.samskivert.mustache.e_2.f_2 compiler = new com.samskivert.mustache.e_2.f_2(false, false, "", false,
              false, false, formatter, escaper, templateLoader, collector, delims);
          StringReader reader = new StringReader(template);
          com.samskivert.mustache.e_2.p_2 parser = new com.samskivert.mustache.e_2.p_2(compiler);
          parser.c = reader;
          // Feeds the template to the parser one character at a time until the reader reports -1.
          // An IOException is rethrown wrapped in a MustacheException.
          while (true) {
            int read;
            try {
              read = parser.c.read();
            } catch (IOException e) {
              throw new MustacheException(e);
            }
            if (read == -1) {
              break;
            }
            char ch = (char) read;
            parser.a(ch);
            if (ch == '\n') {
              parser.f++;
            }
          }
          // When input ends, parser.e decides how the pending text is finished. State 1 appends
          // parserDelims.a. State 2 prepends parserDelims.a (plus parserDelims.c when it is not
          // the zero char) and appends parserDelims.b. State 3 only prepends. Other states leave
          // the text unchanged.
          int state = parser.e;
          com.samskivert.mustache.e_2.g_2 parserDelims = parser.a;
          StringBuilder text = parser.b;
          if (state != 1) {
            if (state != 2) {
              if (state == 3) {
                text.insert(0, parserDelims.a);
                char startChar = parserDelims.c;
                if (startChar != '\0') {
                  text.insert(1, startChar);
                }
              }
            } else {
              text.insert(0, parserDelims.a);
              char startChar = parserDelims.c;
              if (startChar != '\0') {
                text.insert(1, startChar);
              }
              text.append(parserDelims.b);
            }
          } else {
            text.append(parserDelims.a);
          }
          parser.d.b(text);
          com.samskivert.mustache.e_2.c_2 accumulator = parser.d;
          Object sentinel = com.samskivert.mustache.h_2.d;
          // The collected segments pass through e_2.a with true, then a new h_2 runs them against
          // a h_2.b_2 wrapping map.
          com.samskivert.mustache.h_2.d_2[] segments = accumulator.c();
          com.samskivert.mustache.e_2.a(segments, true);
          new com.samskivert.mustache.h_2(segments, compiler)
              .b(new com.samskivert.mustache.h_2.b_2(map, null, 0, false, false), writer);
          return writer.toString();
        }
      case 1:
        {
          Capture capture = (Capture) secondValue;
          PurchaseManager.ProductFetcher productFetcher = (PurchaseManager.ProductFetcher) firstValue;
          Purchase purchase = (Purchase) thirdValue;
          // Keeps the Boolean result in the shared capture for later steps. The returned fetch
          // task for just this purchase's SKU becomes the result of this step.
          capture.setValue((Boolean) task.getResult());
          return productFetcher.fetchProducts(Collections.singletonList(purchase.getSku()));
        }
      case 2:
        {
          UserAuthManager authManager = (UserAuthManager) firstValue;
          Capture profileCapture = (Capture) secondValue;
          Capture isNewUserCapture = (Capture) thirdValue;
          authManager.getClass();
          Object[] logArgs = new Object[1];
          AuthProvider.SignInData signInData = (AuthProvider.SignInData) task.getResult();
          logArgs[0] = signInData;
          UserStorage userStorage = authManager.userSession;
          // loginInProgress is set to true before any profile lookup, and the auth uid and mail
          // are stored right away.
          userStorage.store.putBoolean("loginInProgress", true);
          Ln.d("UserAuthManager", "Sign in succeeded. Result: %s", logArgs);
          String uid = signInData.id;
          Storage store = userStorage.store;
          store.putString("auth_Uid", uid);
          store.putString("user_mail", signInData.email);
          // The given name is used only when b2_2.v0 holds for the stored first name. The full
          // name always updates the display name and fills the first name under the same
          // condition.
          if (!b2_2.v0(signInData.givenName) && b2_2.v0(userStorage.getFirstName(""))) {
            userStorage.setFirstName(signInData.givenName);
          }
          if (!b2_2.v0(signInData.name)) {
            userStorage.setDisplayName(signInData.name);
            if (b2_2.v0(userStorage.getFirstName(""))) {
              userStorage.setFirstName(signInData.name);
            }
          }
          // Gender and birthday are cleared on every sign-in.
          store.putString("gender", null);
          store.putString("birthday", null);
          String avatarUrl = signInData.avatarUrl;
          UserProfile profile = (UserProfile) profileCapture.getValue();
          UserRemoteApi remoteApi = authManager.userRemoteDataSource;
          Task2 resultTask;
          // A captured profile whose auth uid differs from the signed-in id takes the merge path.
          // No profile, or a matching uid, falls to a lookup by the stored user id.
          if (profile != null && !profile.getAuthUid().equals(signInData.id)) {
            Object[] profileLogArgs = new Object[2];
            String authUid = profile.getAuthUid();
            profileLogArgs[0] = authUid;
            // TaskUtils.await makes this continuation wait for the remote merge before going on.
            Optional optional = (Optional) TaskUtils.await(remoteApi.getOrMergeProfileWithAuthUid(authUid));
            profileLogArgs[1] = optional;
            Ln.d("UserAuthManager", "getOrMergeProfileWithAuthUid(%s) returned: %s", profileLogArgs);
            if (optional.isPresent()) {
              authManager.syncProfileToSession(avatarUrl, (UserProfile) optional.get());
              isNewUserCapture.setValue(Boolean.FALSE);
              UserProfile remoteProfile = (UserProfile) optional.get();
              UserProfile.UserProfileParams builder = new UserProfile.UserProfileParams();
              builder.id = remoteProfile.getId();
              builder.authUid = signInData.id;
              // The older creation time wins: a local 1000 against a remote 2000 keeps 1000.
              builder.createdAt = profile.getCreatedAt().longValue() < remoteProfile.getCreatedAt().longValue()
                  ? profile.getCreatedAt() : remoteProfile.getCreatedAt();
              builder.email = signInData.email;
              if (b2_2.t0(signInData.name)) {
                builder.fullName = signInData.name;
              }
              // When b2_2.t0 holds for the avatar URL, a photo upload URL is fetched first and
              // TaskContinuation 9 finishes the update. Otherwise the merged profile is sent
              // directly.
              resultTask = b2_2.t0(signInData.avatarUrl)
                  ? authManager.getPhotoUploadUrl(authManager.profilePictureStore.getPicturePath(), null)
                      .continueWithTask(new TaskContinuation(9, authManager, builder))
                  : authManager.updateProfileOnBackend(null, new UserProfile(builder));
            } else {
              // No remote profile for that auth uid: the user counts as new and a fresh profile is
              // created or updated.
              authManager.downloadProfilePicture(avatarUrl);
              isNewUserCapture.setValue(Boolean.TRUE);
              resultTask = authManager.createOrUpdateUserProfile(null);
            }
          } else {
            Object[] profileLogArgs = new Object[2];
            String userId = userStorage.getUserId();
            profileLogArgs[0] = userId;
            Optional optional = (Optional) TaskUtils.await(remoteApi.getUserProfileById(userId));
            profileLogArgs[1] = optional;
            Ln.d("UserAuthManager", "getOrMergeProfileWithUserId(%s) returned: %s", profileLogArgs);
            if (optional.isPresent()) {
              authManager.syncProfileToSession(avatarUrl, (UserProfile) optional.get());
              isNewUserCapture.setValue(Boolean.FALSE);
            } else {
              authManager.downloadProfilePicture(avatarUrl);
              isNewUserCapture.setValue(Boolean.TRUE);
            }
            // Both outcomes of the lookup end in createOrUpdateUserProfile. Only the new-user flag
            // and the picture handling differ.
            resultTask = authManager.createOrUpdateUserProfile(null);
          }
          return resultTask;
        }
      case 3:
        {
          BasePresenter presenter = (PostDetailsPresenter) firstValue;
          ContentItem post = (ContentItem) thirdValue;
          Capture showKeyboardCapture = (Capture) secondValue;
          presenter.getClass();
          // The result list is used twice: its size is logged, then the list goes to the view
          // together with the post.
          Ln.i("PostDetailsPresenter", "Loaded %d comments from remote",
              Integer.valueOf(((List) task.getResult()).size()));
          List comments = (List) task.getResult();
          presenter.withView(new dispatch.CallbackDispatcher(9, presenter, comments, post));
          // The keyboard command is queued only after the comments, and only when the captured
          // flag is true.
          if ((Boolean) showKeyboardCapture.getValue()) {
            presenter.withView(new IndexedCommand(12));
          }
          return null;
        }
      case 4:
        {
          BasePresenter presenter = (GenericSharePresenter) firstValue;
          ShareData data = (ShareData) secondValue;
          ShareChannel channel = (ShareChannel) thirdValue;
          presenter.getClass();
          // A faulted task shows ActionRouter 9. Otherwise the data, the finished task and the
          // channel go to the view.
          if (task.isFaulted()) {
            presenter.withView(new ActionRouter(9));
          } else {
            presenter.withView(new CallbackDispatcher(19, data, task, channel));
          }
          return null;
        }
      case 5:
        {
          GenericSharePresenter sharePresenter = (GenericSharePresenter) firstValue;
          Capture shareDataCapture = (Capture) secondValue;
          ShareOption2 shareOption = (ShareOption2) thirdValue;
          sharePresenter.getClass();
          ShareData data = (ShareData) task.getResult();
          // The share data is stored in the capture before the URL is prepared, so later steps can
          // read it.
          shareDataCapture.setValue(data);
          Map<String, String> params = shareOption.getTarget().toMap();
          return sharePresenter.shareLinkGenerator.prepareShareUrl(data, params);
        }
      case 6:
        {
          BasePresenter presenter = (AddHabitsPresenter) firstValue;
          Capture capture = (Capture) secondValue;
          Habit habit = (Habit) thirdValue;
          presenter.getClass();
          // isMissing is true only for a null result. The view is told either way, and the habit
          // is returned for the next step.
          boolean isMissing = task.getResult() == null ? true : defaultFlag;
          presenter.withView(new DeepLinkConfig(isMissing, capture, habit));
          return (UserHabit) task.getResult();
        }
      case 7:
        {
          DeferredPostPresenter feedPresenter = (DeferredPostPresenter) firstValue;
          ContentItem post = (ContentItem) secondValue;
          ContentItem item = (ContentItem) thirdValue;
          feedPresenter.getClass();
          // Only a failed task triggers the background PostActionTask with mode 1 and an error
          // log. Success returns null with no action.
          if (task.isFaulted()) {
            Task2.callInBackground(new PostActionTask(feedPresenter, post, 1));
            Ln.e("BaseFeedPresenterImpl", task.getError(), "Cannot delete like for postId:" + item.getId());
          }
          return null;
        }
      case 8:
        {
          DeepLinkHandlerPresenter linkPresenter = (DeepLinkHandlerPresenter) firstValue;
          Capture stateCapture = (Capture) secondValue;
          Capture shareDataCapture = (Capture) thirdValue;
          linkPresenter.getClass();
          // The status is recorded before the decision. A non-READY status, or share data that
          // reports shouldGenerateShareLink, both finish with GarviDexModel.INSTANCE; only the
          // remaining case shortens the link.
          stateCapture.setValue((DeepLinkHandlerPresenter.ConfigStatus) task.getResult());
          Task2 resultTask;
          if (!DeepLinkHandlerPresenter.ConfigStatus.READY.equals(task.getResult())) {
            resultTask = Task2.forResult(GarviDexModel.INSTANCE);
          } else if (((ShareData) shareDataCapture.getValue()).shouldGenerateShareLink()) {
            resultTask = Task2.forResult(GarviDexModel.INSTANCE);
          } else {
            ShareData data = (ShareData) shareDataCapture.getValue();
            resultTask = linkPresenter.linkGenerator.shortenShareLink(data);
          }
          return resultTask;
        }
      case 9:
        {
          BasePresenter presenter = (TodayPresenter) firstValue;
          Capture capture = (Capture) secondValue;
          FeedSectionType card = (FeedSectionType) thirdValue;
          presenter.getClass();
          presenter.withView(new CallbackDispatcher(26, task, capture, card));
          return null;
        }
      case 10:
        {
          RitualDetailPresenter ritualPresenter = (RitualDetailPresenter) firstValue;
          UserHabit userHabit = (UserHabit) secondValue;
          DateTime date = (DateTime) thirdValue;
          ritualPresenter.getClass();
          // A true result can show ProfileTaskAdapter 2, gated by a stored flag that defaults to
          // true. A false result starts the uncheck in the background and continues with
          // SwitchContinuation on the UI executor.
          if ((Boolean) task.getResult()) {
            if (ritualPresenter.userStorage.store.getBoolean("shouldShowHabitGoalRelatedUnCheckDialog", true)) {
              ritualPresenter.withView(new ProfileTaskAdapter(2));
            }
          } else {
            Capture firstCapture = new Capture<>();
            Capture secondCapture = new Capture<>();
            Capture thirdCapture = new Capture<>();
            Capture fourthCapture = new Capture<>();
            Task2.callInBackground(new HabitUncheckTask(ritualPresenter, userHabit, date, firstCapture, secondCapture,
                    thirdCapture, fourthCapture))
                .continueWith(new SwitchContinuation(ritualPresenter, firstCapture, thirdCapture, secondCapture,
                    userHabit, fourthCapture, 1), Task2.UI_THREAD_EXECUTOR, null);
          }
          // Returns without waiting for the background uncheck to finish.
          return null;
        }
      case 11:
        {
          DravoVioListPresenterImpl syncManager = (DravoVioListPresenterImpl) firstValue;
          String trackId = (String) secondValue;
          DravoVioListItem trackItem = (DravoVioListItem) thirdValue;
          syncManager.getClass();
          // A faulted task skips all unlocking and returns null.
          if (!task.isFaulted()) {
            RitualRepository activeTrackManager = syncManager.dravoVioState;
            int isCurrentTrack;
            // The track counts as current only if one is active and its id equals trackId.
            if (activeTrackManager.hasCurrentDravoVio() && activeTrackManager.getCurrentDravoVioId().equals(trackId)) {
              isCurrentTrack = 1;
            } else {
              isCurrentTrack = 0;
            }
            AppComponent repositories = syncManager.dravoVioRepository;
            // The track's skills, as DispatchTask 26 walks them for a challenge track.
            ArrayList<Skill> skills = repositories.getDravoVioRepository().listBySkill(trackItem.dravoVio.getUid());
            // Unlock each locked skill whose previous skill is completed, and its first level
            for (int index = skills.size() - 1; index >= 0; index--) {
              Skill skill = skills.get(index);
              if (skill.getState() == GoalState.LOCKED) {
                // Index 0 has no predecessor, so it is never unlocked here. For states COMPLETED,
                // LOCKED, LOCKED only index 1 unlocks, since unlocking sets UNLOCKED, not
                // COMPLETED, and nothing chains in one pass.
                int previousIndex = index - 1;
                if (previousIndex >= 0 && skills.get(previousIndex).getState()
                    == GoalState.COMPLETED) {
                  GoalState unlocked = GoalState.UNLOCKED;
                  skill.setState(unlocked);
                  repositories.getDravoVioRepository().database.persist(skill, 0);
                  // The level at position 1 of the skill is persisted as unlocked first. The
                  // other-track branch then persists it a second time with its headline fields.
                  SkillLevel level = repositories.getGoalRepository().findBySkillAndPosition(1, skill.getUid());
                  level.setState(unlocked);
                  repositories.getGoalRepository().database.persist(level, 0);
                  // On the active track the level's headline is sent at once (SkillLevelActivator,
                  // as DravoVioAdvancer activates a next skill's first level). On any other track
                  // its headline is only stamped with the current time, dismissed.
                  if (isCurrentTrack != 0) {
                    syncManager.scheduler.activate(level, false);
                  } else {
                    level.setHeadLineDismissed(Boolean.TRUE);
                    level.setHeadLineSentAt(syncManager.imageLoader.now());
                    repositories.getGoalRepository().database.persist(level, 0);
                  }
                }
              }
            }
            // On the current track, any INTERNET_REQUIRED card is flagged and saved after the
            // loop.
            if (isCurrentTrack != 0) {
              Card card = repositories.getStatusRepository()
                  .findByType(CardType.INTERNET_REQUIRED);
              if (card != null) {
                repositories.getStatusRepository().setFlagAndSave(card);
              }
            }
            unlockedItem = trackItem;
          }
          return unlockedItem;
        }
      default:
        {
          Task2 sourceTask = (Task2) firstValue;
          Callback errorCallback = (Callback) secondValue;
          Callback resultCallback = (Callback) thirdValue;
          Executor executor = Task2.BACKGROUND_EXECUTOR;
          sourceTask.getClass();
          // A fault takes precedence over cancellation, and cancellation is reported as a new
          // TaskCancelledException. On success the result is copied into sourceTask before
          // resultCallback receives it.
          if (task.isFaulted()) {
            errorCallback.accept(task.getError());
          } else if (task.isCancelled()) {
            errorCallback.accept(new TaskCancelledException());
          } else {
            sourceTask.setResult(task.getResult());
            resultCallback.accept(task.getResult());
          }
          return GarviDexModel.INSTANCE;
        }
    }
  }

  /**
   * Fixes caseId 3. The content item goes to third and the capture to second, unlike the argument
   * order.
   */
  public SubscriptionTask(PostDetailsPresenter postDetailsPresenter, ContentItem contentItem, SetOnceCapture setOnceCapture)
  {
    this.caseId = 3;
    this.first = postDetailsPresenter;
    this.third = contentItem;
    this.second = setOnceCapture;
  }

  /**
   * Fixes caseId 1, with the capture as second and the fetcher as first, matching the casts in
   * that case.
   */
  public SubscriptionTask(Capture capture, PurchaseManager.ProductFetcher productFetcher, Purchase purchase)
  {
    this.caseId = 1;
    this.second = capture;
    this.first = productFetcher;
    this.third = purchase;
  }
}
