/*
 * Bundles a set of unrelated callables behind an integer kind, with target d and argument e cast
 * per branch. Some branches only post a view action and return null. Others load or rebuild
 * presenter state in place, such as profile sync tabs, skill level data and sphere dialog config,
 * or return a result such as a goal list, config value or Lottie loading task. The kind must match
 * the objects passed in, or the casts throw.
 */
package app.onboarding2;

import android.content.Context;

import androidx.compose.ui.platform.b2_2;

import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieTask;
import app.callbacks4.LorviTroPresenterImpl;
import app.callbacks4.ShowRitualStateAction;
import app.coaching.presenter.SwitchActionWrapper;
import remoteconfig.RemoteConfig;
import editorial3.ContentItem;
import app.congrat.NotificationContentManager;
import app.repository.AppComponent;
import app.skill3.DashboardPresenter;
import app.skill3.LoadState;
import app.skill3.SkillLevelPresenter;
import app.skill3.SkillLevelPresenterData;
import app.sphere.FullSphereDialogPresenter;
import app.sync4.ProfileSyncPresenter;
import app.today.sections.SectionSource;
import co.sylavik.shared.Ln;
import co.sylavik.shared.data.OnboardingStepBodyMeasurement;
import co.sylavik.shared.data.Ritual;
import co.sylavik.shared.data.Skill;
import co.sylavik.shared.data.SkillGoal;
import co.sylavik.shared.data.SkillLevel;
import co.sylavik.shared.data.SphereDialogsConfigMap;
import co.sylavik.shared.data.enums.GoalState;
import co.sylavik.shared.data.enums.GoalType;
import co.sylavik.shared.mvp.lorvitro.domain.model.LorviTroState;
import co.sylavik.shared.ruleengine.namespaces.SurveyNamespace;
import co.sylavik.shared.util.RuntimeAssert;

import com.airbnb.lottie.LottieAnimationView;

import onboarding4.DataInitializer;

import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.Callable;
import java.util.zip.ZipInputStream;

public final class OnboardingTaskCallable implements Callable
{
    /**
     * Branch selector. Values 0 to 9 have their own cases, and anything else reads d as a zip
     * stream.
     */
    public final int c;
    /**
     * Branch target, cast in call() according to c.
     */
    public final Object d;
    /**
     * Branch argument, cast in call() according to c.
     */
    public final Object e;

    public OnboardingTaskCallable(int i, Object target, Object argument)
    {
        this.c = i;
        this.d = target;
        this.e = argument;
    }

    @Override
    public final Object call()
    {
        final int id = this.c;
        final Object d = this.d;
        final Object e = this.e;
        // Used only by case 6. It stays null when no config map is available, which makes that
        // case return Optional.empty.
        SphereDialogsConfigMap.SphereDialogConfig sphereDialogConfig = null;
        switch (id)
        {
            case 0:
                {
                    final OnboardingPresenter onboardingPresenter = (OnboardingPresenter) d;
                    final OnboardingStepBodyMeasurement onboardingStepBodyMeasurement = (OnboardingStepBodyMeasurement) e;
                    onboardingPresenter.updateView(new cyvonia.ActionDispatcher(onboardingStepBodyMeasurement, 27));
                    return null;
                }
            case 1:
                {
                    final DataInitializer dataInitializer = (DataInitializer) d;
                    final String s3 = (String) e;
                    final AppComponent languageSettings = dataInitializer.languageSettings;
                    // Looks up the skill at position 1 for the given journey and asserts it exists
                    // before listing its goals by uid.
                    final Skill skill = languageSettings.getDravoVioRepository().findBySkillAndPosition(1, s3);
                    RuntimeAssert.assertNonNull(skill, "Missing skill for journey: " + s3);
                    return languageSettings.getGoalRepository().listBySkill(skill.getUid());
                }
            case 2:
                {
                    final LorviTroPresenterImpl lorviTroPresenter = (LorviTroPresenterImpl) d;
                    final LorviTroState lorviTroState = (LorviTroState) e;
                    lorviTroPresenter.updateView(new ShowRitualStateAction(lorviTroState, 0));
                    return null;
                }
            case 3:
                {
                    final ProfileSyncPresenter profileSyncPresenter = (ProfileSyncPresenter) d;
                    final String s4 = (String) e;
                    // The found entity and its levels are cached on the presenter; the rest of
                    // this case adjusts and indexes that cached list.
                    profileSyncPresenter.cachedUser = profileSyncPresenter.dravoVioRepository.find(s4);
                    profileSyncPresenter.cachedTabs = profileSyncPresenter.goalRepository.listBySkill(s4);
                    // Only the first GOAL-type level is adjusted. The loop breaks after setting
                    // it, and other level types are skipped.
                    for (SkillLevel skillLevel : profileSyncPresenter.cachedTabs)
                    {
                        if (skillLevel.getType() != GoalType.GOAL)
                        {
                            continue;
                        }
                        final SectionSource feedbackSync = profileSyncPresenter.feedbackSync;
                        final boolean isGoal = skillLevel.getType() == GoalType.GOAL;
                        final boolean isOpen = skillLevel.getState() == GoalState.UNLOCKED
                                        || skillLevel.getState() == GoalState.IN_PROGRESS;
                        GoalState setState;
                        // An unlocked or in-progress goal takes its state from the previous today
                        // card. For example, cards [A COMPLETED, B UNLOCKED] make B IN_PROGRESS,
                        // while a non-completed A makes B LOCKED. An index of 0 or -1 keeps the
                        // current state.
                        if (isGoal && isOpen)
                        {
                            final List<SkillLevel> levels = feedbackSync.source.getTodayCards();
                            final int index = levels.indexOf(skillLevel);
                            if (index > 0)
                            {
                                setState = levels.get(index - 1).getState() == GoalState.COMPLETED
                                                ? GoalState.IN_PROGRESS
                                                : GoalState.LOCKED;
                            }
                            else
                            {
                                setState = skillLevel.getState();
                            }
                        }
                        else
                        {
                            setState = skillLevel.getState();
                        }
                        skillLevel.setState(setState);
                        break;
                    }
                    // Sorting happens after the state change, so the order can depend on the
                    // adjusted state.
                    profileSyncPresenter.cachedTabs.sort(Comparator.comparing(new ContentItem(9)));
                    // -1 means no tab is picked. It stays -1 unless the check below finds a match.
                    profileSyncPresenter.tabCount = -1;
                    // Only an uncompleted entity that is also the current skill gets a tab index.
                    if (!profileSyncPresenter.cachedUser.isCompleted() && profileSyncPresenter.ritualRepository.getCurrentSkillId().equals(profileSyncPresenter.cachedUser.getUid()))
                    {
                        int index = 0;
                        for (final SkillLevel level : profileSyncPresenter.cachedTabs)
                        {
                            // Later matches overwrite earlier ones, so the last unlocked unread
                            // level wins. For example, states [COMPLETED, UNLOCKED unread,
                            // UNLOCKED unread] give tabCount 2.
                            if (level.getState() == GoalState.UNLOCKED && !level.isRead())
                            {
                                profileSyncPresenter.tabCount = index;
                            }
                            ++index;
                        }
                    }
                    return null;
                }
            case 4:
                {
                    final SkillLevelPresenter skillLevelPresenter = (SkillLevelPresenter) d;
                    final String s5 = (String) e;
                    final SkillLevel skillLevel = skillLevelPresenter.goalRepository.find(s5);
                    final SkillGoal skillGoal = skillLevel.getSkillGoal();
                    final Optional<Ritual> ritual = skillLevelPresenter.ritualResolver.resolveForSkillGoal(skillGoal);
                    final SkillLevelPresenterData emptyState = LoadState.EMPTY_STATE;
                    // True only when a ritual resolves and the alarm store reports an active alarm
                    // for it. With no ritual, Optional.empty is stored along with false.
                    boolean active = false;
                    if (ritual.isPresent())
                    {
                        final Ritual value = ritual.get();
                        if (skillLevelPresenter.alarmStore.hasActiveAlarm(value))
                        {
                            active = true;
                        }
                    }
                    skillLevelPresenter.data = new SkillLevelPresenterData(skillLevel, ritual, active);
                    return null;
                }
            case 5:
                {
                    final DashboardPresenter dashboardPresenter = (DashboardPresenter) d;
                    final SkillLevelPresenter.EntryPoint entryPoint = (SkillLevelPresenter.EntryPoint) e;
                    dashboardPresenter.updateView(new SwitchActionWrapper(entryPoint, 13));
                    return null;
                }
            case 6:
                {
                    final FullSphereDialogPresenter fullSphereDialogPresenter = (FullSphereDialogPresenter) d;
                    final Optional source = (Optional) e;
                    final Optional configs = fullSphereDialogPresenter.configProvider.getConfig();
                    if (configs.isPresent())
                    {
                        // An empty source is looked up as a null key. A miss falls back to the
                        // default config and is logged.
                        sphereDialogConfig = ((SphereDialogsConfigMap) configs.get()).get(source.orElse(null));
                        if (sphereDialogConfig == null)
                        {
                            sphereDialogConfig = ((SphereDialogsConfigMap) configs.get()).getDefaultSphereDialog();
                            Ln.i("FullSphereDialogPresenter",
                                            "No SphereDialogConfig for source: [ " + source + " ]. Returning the default config");
                        }
                        // A config with an override deep link is swapped for the default after the
                        // debug-only crash.
                        if (sphereDialogConfig.hasOverrideDeeplink())
                        {
                            RuntimeAssert.crashInDebug("FullSphereDialog was displayed but the overrideDeepLink was specified, this deep link should be executed instead");
                            sphereDialogConfig = ((SphereDialogsConfigMap) configs.get()).getDefaultSphereDialog();
                        }
                        // When the check on the description passes, both invite fields are copied
                        // from the default as a pair, so the description and deep link stay
                        // consistent.
                        if (b2_2.v0(sphereDialogConfig.getInviteDescription()))
                        {
                            final SphereDialogsConfigMap.SphereDialogConfig defaultSphereDialog = ((SphereDialogsConfigMap) configs.get())
                                            .getDefaultSphereDialog();
                            sphereDialogConfig.setInviteDescription(defaultSphereDialog.getInviteDescription());
                            sphereDialogConfig.setInviteDeeplink(defaultSphereDialog.getInviteDeeplink());
                        }
                    }
                    else
                    {
                        // Without a config map nothing is chosen, and the method returns
                        // Optional.empty.
                        RuntimeAssert.crashInDebugAndLogWtf("Did not get proper config: config_sphere_dialogs_full");
                    }
                    return Optional.ofNullable(sphereDialogConfig);
                }
            case 7:
                {
                    return ((NotificationContentManager) d).readConfigValue((RemoteConfig.ScriptKey) e);
                }
            case 8:
                {
                    return SurveyNamespace.runShow((SurveyNamespace) d, (String) e);
                }
            case 9:
                {
                    final LottieAnimationView lottieAnimationView = (LottieAnimationView) d;
                    final String s6 = (String) e;
                    LottieTask compositionTask;
                    if (lottieAnimationView.l)
                    {
                        final Context context = lottieAnimationView.getContext();
                        final HashMap cache = LottieCompositionFactory.cache;
                        // Depending on the view's flag, the asset is loaded either with a cache
                        // key of "asset_" plus its name (for example "intro.json" gives
                        // "asset_intro.json") or with a null key.
                        compositionTask = LottieCompositionFactory.fromAsset(context, s6, "asset_" + s6);
                    }
                    else
                    {
                        compositionTask = LottieCompositionFactory.fromAsset(lottieAnimationView.getContext(), s6, null);
                    }
                    return compositionTask;
                }
            default:
                {
                    // The stream d is read with e passed as the key.
                    return LottieCompositionFactory.fromZipStream((ZipInputStream) d, (String) e);
                }
        }
    }
}
