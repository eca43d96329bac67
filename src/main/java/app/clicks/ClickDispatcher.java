/*
 * Routes clicks from many screens through one View.OnClickListener: the constructor stores a
 * target object and an integer action, and onClick switches on that action, casts the target to
 * the type the branch expects and runs that screen's click behaviour on it. Actions 0 to 28 each
 * expect a specific dialog, fragment, activity, view holder or listener, and any other value falls
 * through to the default branch, which expects a PayWebFragment. Both fields are final and set
 * once, so a given instance always performs the same action on the same target. Whoever creates an
 * instance must pair each action with a matching target, because a mismatch only shows up as a
 * ClassCastException at click time.
 */
package app.clicks;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.compose.ui.platform.b2_2;
import androidx.fragment.app.FragmentActivity;

import co.sylavik.app.R;
import co.sylavik.app.ui.dialogs.RitualImageDialog;
import co.sylavik.app.ui.screen.addhabit.HabitAdapter;
import co.sylavik.app.ui.screen.alarm.FullScreenAlarmActivity;
import co.sylavik.app.ui.screen.circles.create.CreateOrEditCircleFragment;
import co.sylavik.app.ui.screen.circles.invite.CircleInviteActivity;
import co.sylavik.app.ui.screen.createhabit.CreateHabitFragment;
import co.sylavik.app.ui.screen.createhabit.CreateMedFragment;
import co.sylavik.app.ui.screen.createritual.CreateRitualFragment;
import co.sylavik.app.ui.screen.createritual.RitualImageListener;
import co.sylavik.app.ui.screen.editritual.EditRitualFragment;
import co.sylavik.app.ui.screen.feed.createpost.CreatePostActivity;
import co.sylavik.app.ui.screen.feed.createpost.CreatePostFragment;
import co.sylavik.app.ui.screen.login.LoginActivity;
import co.sylavik.app.ui.screen.login.LoginDetailRequestFragment;
import co.sylavik.app.ui.screen.login.LoginFullNameFragment;
import co.sylavik.app.ui.screen.login.LoginWelcomeBackFragment;
import co.sylavik.app.ui.screen.main.today.viewholder.LetterFromFoundersViewHolder;
import co.sylavik.app.ui.screen.main.today.viewholder.MotivatorViewHolder;
import co.sylavik.app.ui.screen.main.today.viewholder.ReminderViewHolder;
import co.sylavik.app.ui.screen.notemanaging.NoteManagingActivity;
import co.sylavik.app.ui.screen.lorvitro.LorviTroActivity;
import co.sylavik.app.ui.screen.lorvitro.LorviTroFragment;
import co.sylavik.app.ui.screen.ritualdetail.RitualDetailFragment;
import co.sylavik.app.ui.screen.skilllevel.GoalFragment;
import co.sylavik.app.ui.screen.spherebenefits.PulseAnimatorListener;
import co.sylavik.app.ui.screen.spherebenefits.SphereBenefitsActivity.SphereBenefitsFragment;
import co.sylavik.app.ui.screen.webview.PayWebFragment;
import co.sylavik.app.ui.views.ScaleFloatingActionButton;
import co.sylavik.app.ui.views.AudioStreamType;
import co.sylavik.shared.data.SkillLevel;
import co.sylavik.shared.data.enums.GoalType;

import java.util.Optional;

import app.android.UiActionRunner;
import app.alarm.AlarmActionTask;
import alarmsound.ReleaseCallback;
import app.analytics.AnalyticsEvent;
import app.binding2.HabitsHomeBindingBase;
import databinding.MembershipCardBinding;
import hints.HintDialogListener;
import kotlin.text.StringsKt;
import listeners.ListenerUtils;
import ui.mainscreen.MainFabController;
import onboarding.OnboardingStepWritingFragment;
import app.feed.postlist.PostListFragment;
import profile.adapter.ProfileAdapter.ProfileListener;
import profilelist.ProfileListItems;
import skilllevel.SkillLevelContentFragment;
import audio.Releasable;
import sound.SoundSource;
import feed2.ConditionalSkillLevelItem;
import feed2.LifecycleCardItem2;
import feed2.AlwaysAvailableSkillLevelItem;
import app.today2.TodayViewBase;
import app.ui.shared.AlertDialogBuilder;
import app.ui.shared.DisplayUtils;
import app.ui.shared.SnackbarUtils;
import app.util.AndroidUtils;
import app.util.ConnectivityChecker;

/**
 * Shared click listener; the action index picks which screen's handler runs on the target.
 */
public final class ClickDispatcher implements View.OnClickListener {

    /**
     * Selects the switch branch in onClick. Values 0 through 28 have their own cases and every
     * other value, negative ones included, reaches the default branch.
     */
    public final int action;
    /**
     * Must be an instance of the type that the chosen action's branch casts to; nothing checks
     * this until the click arrives.
     */
    public final Object target;

    /**
     * Takes the target first and the action second, the reverse of the field order.
     */
    public ClickDispatcher(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    /**
     * Ignores the clicked view and acts only on the stored target. Branches that guard on a null
     * context, activity or skill level, an empty Optional or a running animation do nothing when
     * the guard fails, rather than throwing.
     */
    @Override
    public final void onClick(View v) {
        int action = this.action;
        Object target = this.target;

        switch (action) {
    case 0:

                WhyAmIDoingChallengeDialog challengeDialog = (WhyAmIDoingChallengeDialog) target;
                // Sends the tap event before dismissing, with the final flag set to true, so the
                // event goes out even though the dialog is closing.
                AnalyticsEvent.track("Dialog Button Tap", new AnalyticsEvent.EventParams("Category", "Challenges Feature", "Screen", "ChallengeIntroActivity", "ParentName", "Challenge Details", "Value", "Ok Got it"), true);
                challengeDialog.dismiss();
                break;
    case 1:

                GoalRelatedHabitDialog habitDialog = (GoalRelatedHabitDialog) target;
                int habitDialogTheme = GoalRelatedHabitDialog.DEFAULT_THEME;
                habitDialog.dismiss();
                break;
    case 2:

                JourneySwitchDialog switchDialog = (JourneySwitchDialog) target;
                int switchDialogTheme = JourneySwitchDialog.DEFAULT_THEME;
                switchDialog.dismiss();
                // Reads the negative listener only after the dialog is dismissed. When it is set,
                // it is invoked as if the negative button had been pressed, with BUTTON_NEGATIVE
                // as the button id; when it is null, dismissing is the whole effect.
                DialogInterface.OnClickListener onClickListener = switchDialog.getNegativeListener();
                if (onClickListener != null) {
                    onClickListener.onClick(switchDialog, DialogInterface.BUTTON_NEGATIVE);
                    break;
                }
                break;
    case 3:

                HabitAdapter.ButterknifeViewHolder.openHabit((HabitAdapter.ButterknifeViewHolder) target);
                break;
    case 4:

                FullScreenAlarmActivity alarmActivity = (FullScreenAlarmActivity) target;
                int defaultIndex = FullScreenAlarmActivity.DEFAULT_INDEX;
                // The confirmation sound plays only when the device is not in silent mode, but
                // stopping the button animation and notifying the presenter below happen in either
                // case.
                if (!AndroidUtils.isSilentMode(alarmActivity)) {
                    // Stores the new player in the activity's alarmPlayer field and attaches the
                    // release callback before play is called, so the callback is in place for the
                    // whole playback.
                    alarmActivity.alarmPlayer = new Releasable(4, 4, 0.5f, AudioStreamType.MUSIC_PLAYER);
                    alarmActivity.alarmPlayer.listener = new ReleaseCallback(alarmActivity, 0);
                    SoundSource.SoundResource soundResource = new SoundSource.SoundResource(R.raw.play_snap);
                    alarmActivity.alarmPlayer.play(alarmActivity, soundResource, false, new UiActionRunner(alarmActivity, 1));
                }
                ScaleFloatingActionButton scaleFloatingActionButton = alarmActivity.binding.btnMain;
                // The binding's button can be null, and then the animation step is skipped rather
                // than failing the click.
                if (scaleFloatingActionButton != null) {
                    scaleFloatingActionButton.stopAnimation();
                }
                // Sets the flag before the presenter is notified, so it is already true during
                // whatever the presenter's handling starts.
                alarmActivity.ignoreLeaveHint = true;
                alarmActivity.presenter.onButtonClicked();
                break;
    case 5:

                CreateOrEditCircleFragment circleFragment = (CreateOrEditCircleFragment) target;
                // Passes null as the cover image; nothing else happens for this action.
                circleFragment.setCoverImage(null);
                break;
    case 6:

                CircleInviteActivity inviteActivity = (CircleInviteActivity) target;
                int inviteDefault = CircleInviteActivity.DEFAULT_VALUE;
                inviteActivity.finish();
                break;
    case 7:

                CreateHabitFragment habitFragment = (CreateHabitFragment) target;
                int defaultZero = CreateHabitFragment.DEFAULT_ZERO;
                // Builds a hint dialog whose only button is an "ok got it" button in the accent
                // colour, sharing the fragment's picasso instance and using a HintDialogListener.
                AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(habitFragment.getActivity());
                alertDialogBuilder.picasso = habitFragment.picasso;
                alertDialogBuilder.positiveText(R.string.ok_got_it);
                alertDialogBuilder.positiveColor(R.color.theme_color_accent);
                alertDialogBuilder.listener = new HintDialogListener();
                // CustomDialog is an inner class, so it has to be created through an existing
                // AlertDialogBuilder instance, and it is also given that same builder.
                AlertDialogBuilder.CustomDialog customDialog = alertDialogBuilder.new CustomDialog(24, alertDialogBuilder);

                Integer image = R.drawable.img_hint_add_note_play_ritual;
                // The image spans the full width and is given a height of 240 dp converted to
                // pixels, with a 16 dp top margin, also converted, above it. The image is added
                // before the text, so it appears above the text.
                LinearLayout.LayoutParams defaultImageLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils.dpToPx(240));
                defaultImageLayoutParams.topMargin = DisplayUtils.dpToPx(16);
                customDialog.addImage(image, defaultImageLayoutParams);

                customDialog.addText(habitFragment.getActivity().getString(R.string.create_habit_note_dialog_text), 0, 16);
                // Nothing is shown until build() runs; the image and text added above only take
                // effect through this call.
                customDialog.build().show();
                break;
    case 8:

                CreateMedFragment.toggleEveningRitual((CreateMedFragment) target);
                break;
    case 9:

                CreateRitualFragment ritualFragment = (CreateRitualFragment) target;
                int ritualDefault = CreateRitualFragment.DEFAULT_VALUE;
                // Keeps the dialog in the fragment's imageDialog field before showing it. The
                // dialog receives the ritual's current image, the synced entries and a
                // RitualImageListener that wraps the fragment to receive the result.
                ritualFragment.imageDialog = new RitualImageDialog(ritualFragment.getActivity(), ritualFragment.picasso, ritualFragment.ritual.getImage(), ritualFragment.syncedEntries, new RitualImageListener(ritualFragment));
                ritualFragment.imageDialog.show();
                break;
    case 10:

                EditRitualFragment editFragment = (EditRitualFragment) target;
                int none = EditRitualFragment.NONE;
                // Passes the ritual's type along with an AlarmActionTask built with this fragment
                // and 2, which ListenerUtils.show uses for its follow-up action.
                ListenerUtils.show(editFragment.requireContext(), editFragment.ritual.getType(), new AlarmActionTask(editFragment, 2));
                break;
    case 11:

                CreatePostFragment postFragment = (CreatePostFragment) target;
                int postDefault = CreatePostFragment.INITIAL_VALUE;
                Context context = postFragment.getContext();
                // getContext returns null once the fragment is detached, and then the click does
                // nothing.
                if (context != null) {
                    AlertDialogBuilder alertDialogBuilder2 = new AlertDialogBuilder(context);
                    alertDialogBuilder2.positiveText(R.string.got_it);
                    alertDialogBuilder2.positiveColor(R.color.dark_pink_five);
                    AlertDialogBuilder.Builder builder = alertDialogBuilder2.new Builder(alertDialogBuilder2);
                    builder.titleColor(R.color.dark_pink_five);
                    String circleId = postFragment.getCircleId();
                    // A circle id that is null or blank, for example "   ", selects the
                    // live-challenge title, and any other id selects the circles title.
                    boolean noCircle = circleId == null || StringsKt.isBlank(circleId);
                    builder.title(noCircle ? R.string.live_challenge_broadcast_not_available_dialog_title : R.string.circles_post_broadcast_not_available_dialog_title);
                    builder.textSize = 24;
                    // These style values are set on the builder before content() is called, so
                    // they are in place when the ConfirmDialog is created.
                    builder.textStyle = 2;
                    builder.typeface = Typeface.SANS_SERIF;
                    AlertDialogBuilder.ConfirmDialog confirmDialog = builder.content();
                    String circleId2 = postFragment.getCircleId();
                    // The circle id is read again and tested the same way, so the content string
                    // follows the same choice as the title: a blank id gives both live-challenge
                    // strings.
                    boolean noCircle2 = circleId2 == null || StringsKt.isBlank(circleId2);
                    confirmDialog.text(noCircle2 ? R.string.live_challenge_broadcast_not_available_dialog_content : R.string.circles_post_broadcast_not_available_dialog_content);
                    confirmDialog.textColor(R.color.dove_gray);
                    confirmDialog.build().show();
                    break;
                }
                break;
    case 12:

                PostListFragment postListFragment = (PostListFragment) target;
                int requestCodeResult = PostListFragment.REQUEST_CODE_RESULT;
                FragmentActivity activity = postListFragment.getActivity();
                // A detached fragment has no activity, so no intent can be built and the click is
                // dropped.
                if (activity != null) {
                    // Starts post creation with IS_FROM_DEEP_LINK set to false. The result is
                    // requested through the fragment with request code 0, so it comes back to this
                    // fragment's onActivityResult.
                    Intent intent = new Intent(activity, CreatePostActivity.class);
                    intent.putExtra("IS_FROM_DEEP_LINK", false);
                    postListFragment.startActivityForResult(intent, 0);
                    break;
                }
                break;
    case 13:

                LoginDetailRequestFragment detailFragment = (LoginDetailRequestFragment) target;
                int detailDefault = LoginDetailRequestFragment.DEFAULT_VALUE;
                // Facebook login is attempted only when a connection is available; when offline,
                // the user sees a snackbar on the fragment's view and no login starts.
                boolean connected = false;
                if (!ConnectivityChecker.isConnected(detailFragment.getContext())) {
                    SnackbarUtils.showOnView(detailFragment.getView(), detailFragment.getString(R.string.card_internet_required_title));
                } else {
                    connected = true;
                }

                if (connected) {
                    detailFragment.requestFacebookLogin();
                }
                break;
    case 14:

                LoginFullNameFragment nameFragment = (LoginFullNameFragment) target;
                int nameDefault = LoginFullNameFragment.DEFAULT_VALUE;
                String name = nameFragment.stepView.getInputText();
                boolean validName = true;
                // The name is rejected when b2_2.v0 returns true for it, or when splitting it on
                // single spaces gives fewer than two parts. For example, "Ana" gives one part and
                // is rejected, while "Ana Lee" gives two and passes. Java's split drops trailing
                // empty strings, so "Ana " also yields only one part.
                if (b2_2.v0(name) || name.split(" ").length < 2) {
                    nameFragment.stepView.setError(nameFragment.getResources().getString(R.string.login_detail_request_name_erro));
                    validName = false;
                }
                if (validName) {
                    // On a valid name, the name is saved, then passed to the login activity, then
                    // the picture step is shown. The activity receives the name before it switches
                    // screens.
                    nameFragment.presenter.saveName(name, false);
                    LoginActivity loginActivity = nameFragment.getLoginActivity();
                    loginActivity.setUserName(name);
                    loginActivity.showScreen(LoginActivity.LoginMode.DETAIL_PICTURE, false);
                }
                break;
    case 15:

                LoginWelcomeBackFragment welcomeFragment = (LoginWelcomeBackFragment) target;
                int welcomeDefault = LoginWelcomeBackFragment.DEFAULT_VALUE;
                String password = welcomeFragment.stepView.getInputText();
                boolean canLogin = false;
                // Checks run in order, so an empty password is reported first, and connectivity is
                // only checked once a password is present. At most one error is shown for each
                // click.
                if (b2_2.v0(password)) {
                    welcomeFragment.stepView.setError(welcomeFragment.getResources().getString(R.string.login_welcome_back_empty_password_error));
                } else if (!ConnectivityChecker.isConnected(welcomeFragment.getActivity())) {
                    SnackbarUtils.showOnActivity(welcomeFragment.getActivity(), welcomeFragment.getString(R.string.card_internet_required_title));
                } else {
                    canLogin = true;
                }

                if (canLogin) {
                    String email = welcomeFragment.email;
                    // Puts the step view into its logging-in state before sign-in starts, using
                    // the email stored on the fragment and its isPasswordEnabled flag.
                    welcomeFragment.stepView.setState(welcomeFragment.getResources().getString(R.string.login_welcome_back_loggin_in), 2);
                    welcomeFragment.getHostActivity().signInWithEmail(email, password, welcomeFragment.isPasswordEnabled);
                }
                break;
    case 16:

                ((MainFabController) target).bubblePresenter.onTap();
                break;
    case 17:

                LetterFromFoundersViewHolder letterHolder = (LetterFromFoundersViewHolder) target;
                int letterViewType = LetterFromFoundersViewHolder.VIEW_TYPE;
                // An empty Optional means the holder has no bound item, and the click is ignored.
                // A present item is cast to LifecycleCardItem2 before it is handed to the
                // listener.
                Optional optional = letterHolder.getItem();
                TodayViewBase todayViewBase = letterHolder.listener;
                if (optional.isPresent()) {
                    todayViewBase.onReviewCardClicked((LifecycleCardItem2) optional.get());
                    break;
                }
                break;
    case 18:

                MotivatorViewHolder motivatorHolder = (MotivatorViewHolder) target;
                int motivatorViewType = MotivatorViewHolder.VIEW_TYPE;
                Optional optional2 = motivatorHolder.getItem();
                TodayViewBase todayViewBase2 = motivatorHolder.listener;
                // Same pattern as the letter card, but the item is cast to
                // AlwaysAvailableSkillLevelItem and goes to onSkillLevelClicked.
                if (optional2.isPresent()) {
                    todayViewBase2.onSkillLevelClicked((AlwaysAvailableSkillLevelItem) optional2.get());
                    break;
                }
                break;
    case 19:

                ReminderViewHolder reminderHolder = (ReminderViewHolder) target;
                int reminderViewType = ReminderViewHolder.VIEW_TYPE;
                Optional optional3 = reminderHolder.getItem();
                TodayViewBase todayViewBase3 = reminderHolder.listener;
                // Same pattern again, with the item cast to ConditionalSkillLevelItem; any other
                // item type held by this holder would throw at the cast.
                if (optional3.isPresent()) {
                    todayViewBase3.onSkillLevelClicked((ConditionalSkillLevelItem) optional3.get());
                    break;
                }
                break;
    case 20:

                NoteManagingActivity.submitNote((NoteManagingActivity) target);
                break;
    case 21:

                OnboardingStepWritingFragment writingFragment = (OnboardingStepWritingFragment) target;
                int zero = OnboardingStepWritingFragment.ZERO;
                // Completing the step is the entire action, and there are no checks before it.
                writingFragment.completeStep();
                break;
    case 22:

                LorviTroActivity playActivity = (LorviTroActivity) target;
                Integer integer = LorviTroActivity.NEGATIVE_ONE;
                playActivity.onTrainingClicked();
                break;
    case 23:

                LorviTroFragment playFragment = (LorviTroFragment) target;
                int headerOffset = LorviTroFragment.HEADER_OFFSET;
                // Always passes true, so this click can only show the controls and never hides
                // them.
                playFragment.setControlsVisible(true);
                break;
    case 24:

                ProfileListener profileListener = (ProfileListener) target;
                qc0.c_2 items = ProfileListItems.items;
                profileListener.onProfileClick();
                break;
    case 25:

                RitualDetailFragment ritualDetailFragment = (RitualDetailFragment) target;
                int ritualDetailDefault = RitualDetailFragment.RITUAL_DETAIL_ID;
                HabitsHomeBindingBase binding = ritualDetailFragment.getBinding();
                // Moves the pager forward by one page from the item currently shown; for example,
                // if page 2 is showing, it asks for page 3.
                int currentItem = ritualDetailFragment.getBinding().habitsPager.getCurrentItem() + 1;
                binding.habitsPager.setCurrentItem(currentItem);
                break;
    case 26:

                ((GoalFragment) target).skillLevelPresenter.onGoalClicked();
                break;
    case 27:

                SkillLevelContentFragment contentFragment = (SkillLevelContentFragment) target;
                SkillLevel skillLevel = contentFragment.skillLevel;
                // When no skill level is loaded, neither the analytics event nor the read-more
                // callback fires.
                if (skillLevel != null) {
                    GoalType type = skillLevel.getType();
                    String typeName;
                    // A missing goal type is reported as an empty string in the Type property, so
                    // the event is still sent.
                    if (type != null) {
                        typeName = type.toString();
                    } else {
                        typeName = "";
                    }
                    // The event carries the screen name, the fragment's skillLevelId, the type
                    // string and the content title. It is tracked before the callback runs, so it
                    // is recorded even if the callback moves to another screen.
                    contentFragment.analytics.trackEventWithProperties("Skill Level Read More Clicked", new AnalyticsEvent.EventParams("Screen", "VideoFragment", "Id", contentFragment.skillLevelId, "Type", typeName, "Name", skillLevel.getContentTitle()));
                    contentFragment.callback.onReadMoreClicked();
                    break;
                }
                break;
    case 28:

                SphereBenefitsFragment fragment = (SphereBenefitsFragment) target;
                // Clicks are ignored while isAnimating is set, so a second tap during the reveal
                // animation does not start another one.
                if (!fragment.isAnimating) {
                    MembershipCardBinding productInfo = fragment.binding.membershipCard;
                    // The reveal is given the card's upgrade button and reveal view, the
                    // fragment's feature and card views, false, and a PulseAnimatorListener bound
                    // to this fragment.
                    fragment.animateReveal(productInfo.showUpgradeCardButton, productInfo.revealView, fragment.featureViews, fragment.cardViews, false, new PulseAnimatorListener(fragment));
                    break;
                }
                break;
    default:

                // Reached for every action outside 0 to 28, so any such value must be paired with
                // a PayWebFragment target.
                PayWebFragment payWebFragment = (PayWebFragment) target;
                float spacing = PayWebFragment.SPACING;
                // Continuing is handed entirely to the fragment's presenter.
                payWebFragment.getPresenter().onContinue();
                break;
}
}
}
