/*
 * Routes click events to many unrelated screens through a single View.OnClickListener class: each
 * instance pairs an untyped target object with an integer that picks one branch of a when block.
 * The chosen branch casts the target to the type it expects and calls into it, so a target and
 * branch number that don't match fail with a ClassCastException only at click time. Branches share
 * no state with each other; each reads and changes only its own target. Any number without its own
 * branch falls through to the profile-click case.
 */
package app.clicks

import app.ui.misc.AccountFragment
import actions.ActivityAction
import app.analytics.AnalyticsEvent
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.view.View
import androidx.compose.ui.platform.b2_2
import browser.BrowserUtils
import challenges.RandomChallengeSelectListener
import co.sylavik.app.R
import co.sylavik.app.ui.screen.addhabit.HabitAdapter
import co.sylavik.app.ui.screen.alarm.FullScreenAlarmActivity
import co.sylavik.app.ui.screen.backup.BackupRestoreActivity
import co.sylavik.app.ui.screen.challengelist.ChallengeListActivity
import co.sylavik.app.ui.screen.alnotra.ChooseDaysFragment
import co.sylavik.app.ui.screen.alnotra.NewHabitNameFragment
import co.sylavik.app.ui.screen.alnotra.superpower.SuperPowerListFragment
import co.sylavik.app.ui.screen.circles.feed.CircleFeedFragment
import co.sylavik.app.ui.screen.congrat.CongratReinforceActivity
import co.sylavik.app.ui.screen.createhabit.CreateHabitActivity
import co.sylavik.app.ui.screen.habitdetail.HabitDetailActivity
import co.sylavik.app.ui.screen.login.LoginActivity
import co.sylavik.app.ui.screen.login.LoginFragment
import co.sylavik.app.ui.screen.login.LoginPasswordResetFragment
import co.sylavik.app.ui.screen.main.MainActivity
import co.sylavik.app.ui.screen.main.stat.StatFragment
import co.sylavik.app.ui.screen.main.today.viewholder.ContentViewHolder
import co.sylavik.app.ui.screen.main.today.viewholder.GoalViewHolder
import co.sylavik.app.ui.screen.main.today.viewholder.InternetRequiredViewHolder
import co.sylavik.app.ui.screen.main.today.viewholder.MakeMeFabulousViewHolder
import co.sylavik.app.ui.screen.main.today.viewholder.RitualViewHolder
import co.sylavik.app.ui.screen.main.today.viewholder.GarvoLixViewHolder
import co.sylavik.app.ui.screen.lorvitro.PlayHabitAdapter
import co.sylavik.app.ui.screen.lorvitro.LorviTroActivity
import co.sylavik.app.ui.screen.lorvitro.LorviTroFragment
import co.sylavik.app.ui.views.SnoozeListPopupWindow
import co.sylavik.app.ui.views.StreakView
import co.sylavik.shared.Ln
import co.sylavik.shared.util.Observables
import app.onboarding.ChallengeDismissListener
import app.ui.factories.EditorialTabPresenter
import app.feedback2.SendFeedbackFragment
import skillgoal.SkipCallback
import java.io.IOException
import profile.adapter.ProfileAdapter
import ui.mainscreen.MainFabController
import app.util.ConnectivityChecker
import notificationcompat.NotificationHelper
import postdetails.PostDetailsFragment
import report.AttachmentField
import report.DeviceInfoField
import report.KeyValueField
import report.LogsField
import report.ReportField
import snooze.SnoozeDismissListener
import snooze.SnoozeSelectListener
import streak.StreakAnimationListener
import app.async.TaskContinuation
import app.today3.ActionConsumer
import app.ui.shared.KeyboardUtils
import app.ui.shared.SnackbarUtils
import onboarding.webview.RegularWebViewFragment

/**
 * arg is the click target, typed as Any? and cast inside the branch; switchId selects the branch,
 * where 0 through 28 have their own cases and every other value uses the final else case.
 */
class SwitchClickListener(@JvmField val arg: Any?, @JvmField val switchId: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (switchId) {
            0 -> {
                // The dialog is dismissed before its listener is told, so the invite flow starts
                // after the dialog has closed.
                val dialog = arg as GoalAcceptedDialog
                dialog.dismiss()
                dialog.goalListener.onInviteFriend()
            }
            1 -> {
                val dialog = arg as RingtoneChooserDialog
                // A player is released only when the ringtone list holds one; the dialog is
                // dismissed in both cases, so closing never leaves a player unreleased.
                val player = dialog.ringtoneList.mediaPlayer
                if (player != null)
                    player.release()
                dialog.dismiss()
            }
            2 -> {
                val dialog = arg as SkipGoalDialog
                // The listener must be a SkipCallback, or the cast throws after the dialog has
                // already closed.
                dialog.dismiss()
                (dialog.listener as SkipCallback).fragment.skillLevelPresenter.skipGoal()
            }
            3 -> {
                val viewHolder = arg as HabitAdapter.ButterknifeViewHolder
                viewHolder.toggleHabitState()
            }
            4 -> {
                val activity = arg as FullScreenAlarmActivity
                // The popup is anchored to the progress button and given its select and dismiss
                // listeners before show(), so both are in place for the first interaction.
                val popup = SnoozeListPopupWindow(activity)
                popup.anchor = activity.binding.progressButton
                popup.snoozeListener = SnoozeSelectListener(activity)
                val snoozeDismissListener = SnoozeDismissListener(activity)
                popup.popupWindow.setOnDismissListener(snoozeDismissListener)
                popup.show()
            }
            5 -> {
                val activity = arg as BackupRestoreActivity
                val notificationHelper = NotificationHelper(activity)
                val manager = notificationHelper.notificationManager
                // Two notifications, posted with a null tag under these ids, are cancelled before
                // the retry starts.
                manager.cancel(null, 256704)
                manager.cancel(null, 513408)
                // Mode 1 retries the backup; every other mode retries the restore and passes along
                // the stored failedBackup.
                if (activity.mode == 1) {
                    activity.retryBackup()
                } else {
                    activity.retryRestore(activity.failedBackup)
                }
            }
            6 -> {
                val fragment = arg as SendFeedbackFragment
                // Both fields are read with !!, so a null Editable here throws before the
                // presenter sees anything.
                val title = fragment.binding.feedbackEditText.text!!.toString()
                val comment = fragment.binding.commentInput.text!!.toString()
                // The presenter gets the latest title and comment before validation; if validate
                // returns false, nothing else in this branch runs and the screen stays open.
                fragment.presenter.onTitleChanged(title)
                fragment.presenter.onCommentChanged(comment)
                val isTitleValid = fragment.presenter.validate(title, comment)
                if (isTitleValid) {
                    val viewModel = fragment.presenter
                    val overwritePremium = fragment.isPremium
                    // Submission happens before the report is built, so a report that later fails
                    // to send does not undo the submit.
                    viewModel.submit(title, comment, overwritePremium)
                    // Fields are added in a fixed order: device info, an optional screenshot
                    // attachment, logs, then the key-value fields.
                    val reportFieldList = ArrayList<ReportField>()

                    reportFieldList.add(DeviceInfoField(fragment.requireActivity()))
                    // get() runs only after isPresent, on the same screenshot.
                    if (fragment.screenshot.isPresent) {
                        val attachmentUri = fragment.screenshot.get()
                        reportFieldList.add(AttachmentField(attachmentUri, "screenshot.png"))
                    }
                    reportFieldList.add(LogsField())
                    reportFieldList.add(KeyValueField("USER_FEEDBACK", title))
                    reportFieldList.add(KeyValueField("PLATFORM", "android"))
                    reportFieldList.add(KeyValueField("MODEL", Build.MODEL))
                    reportFieldList.add(KeyValueField("PHONE_FAMILY", Build.MANUFACTURER))
                    reportFieldList.add(KeyValueField("ANDROID_VERSION", Build.VERSION.SDK_INT))
                    // The same premium flag that was passed to submit is recorded in the report.
                    reportFieldList.add(KeyValueField("SHOULD_OVERWRITE_IS_PREMIUM", overwritePremium))

                    val skillLevelId = fragment.skillLevelId

                    // The bug-report skill level is added only when an id is present and the
                    // lookup finds it; a missing id or a null lookup adds neither field.
                    if (skillLevelId.isPresent) {
                        val skillLevel = fragment.sharedPrefs.find(skillLevelId.get())
                        if (skillLevel != null) {
                            reportFieldList.add(KeyValueField("BUG_REPORT_SKILL_LEVEL_ID", skillLevel.uid))
                            reportFieldList.add(KeyValueField("SKILL_ID", skillLevel.getSkillId()))
                        }
                    }

                    // The current skill level is looked up only when b2_2.v0 returns false for the
                    // current id, and that lookup must then succeed, because !! throws on null.
                    if (!b2_2.v0(fragment.userStorage.getCurrentSkillLevelId())) {
                        val skillLevel = fragment.sharedPrefs.find(fragment.userStorage.getCurrentSkillLevelId())!!

                        reportFieldList.add(KeyValueField("CURRENT_SKILL_LEVEL_ID", skillLevel.uid))
                    }

                    // The list becomes an array so it can be spread into sendReport's vararg
                    // parameter.
                    val reportFields = reportFieldList.toTypedArray()
                    // An IOException is only logged; the activity still returns RESULT_OK and
                    // finishes, so a failed send does not keep the user on the screen.
                    try {
                        fragment.preferences.sendReport(*reportFields)
                    } catch (e: IOException) {
                        Ln.e("SendFeedbackFragment", e, "Failed to send report")
                    }

                    fragment.requireActivity().setResult(Activity.RESULT_OK)
                    fragment.requireActivity().finish()
                }
            }
            7 -> {
                val activity = arg as ChallengeListActivity
                val context = view.context
                // A dialog is created only while stateStore is null, so repeated taps while the
                // field is set open no second dialog and log no second analytics event.
                if (activity.stateStore == null) {
                    activity.stateStore = RollDiceDialog(context)
                    // The positive listener and the dismiss listener are attached before show(),
                    // so both are active once the dialog appears.
                    activity.stateStore.positiveListener = RandomChallengeSelectListener(activity, 0)
                    activity.stateStore.setOnDismissListener(ChallengeDismissListener(activity, 1))
                    activity.stateStore.show()
                    activity.analytics.trackEventWithProperties("Dialog Open", AnalyticsEvent.EventParams("Category", "Challenges Feature", "Source", "Button Tap", "Name", "Random Challenge"))
                }
            }
            8 -> {
                val fragment = arg as ChooseDaysFragment
                // The tap is tracked before the step advances; the trailing true is passed to
                // track on every tap here.
                AnalyticsEvent.track("Fab Tap", AnalyticsEvent.EventParams("Category", "Challenges Feature", "Screen", "ChooseDaysFragment", "Id", fragment.challengeUid), true)
                fragment.goToNextStep()
            }
            9 -> {
                val fragment = arg as NewHabitNameFragment
                // The event is logged even when the name is empty; only a non-empty name hides the
                // keyboard and moves to the next step.
                AnalyticsEvent.track("Fab Tap", AnalyticsEvent.EventParams("Category", "Challenges Feature", "Screen", "NewHabitNameFragment", "Id", fragment.challengeUid, "Value", fragment.ritualName), true)
                val name = fragment.ritualName
                if (!name.isEmpty()) {
                    KeyboardUtils.hideKeyboard(fragment.activity)
                    fragment.goToNextStep()
                }
            }
            10 -> {
                val fragment = arg as SuperPowerListFragment
                fragment.finishStep()
            }
            11 -> {
                val fragment = arg as CircleFeedFragment
                val circleId = fragment.circleId
                // The circle id is read from the fragment at click time, so the presenter opens
                // whichever circle the fragment holds now.
                fragment.presenter.openCircle(circleId)
            }
            12 -> {
                val activity = arg as CongratReinforceActivity
                // The CTA is disabled before branching. A deeplink wins over the last scene, and
                // the last scene wins over advancing the scene. With no current scene, the tap only
                // disables the CTA.
                activity.setContainerClickable(false)
                val ctaDeeplink = activity.screen.ctaDeeplink
                if (!ctaDeeplink.isNullOrEmpty()) {
                    // The activity is finished before the deeplink launches, and the link is read
                    // again from screen at launch time.
                    activity.finish()
                    activity.deeplinkLauncher.launchDeeplink(activity.screen.ctaDeeplink)
                } else if (activity.isLastScene) {
                    activity.finish()
                } else {
                    val scene = activity.currentScene
                    if (scene != null) {
                        // The presenter is told about the current scene together with the screen
                        // it belongs to.
                        activity.presenter.onSceneShown(activity.screen, scene)
                    }
                }
            }
            13 -> {
                val presenter = arg as EditorialTabPresenter
                // A disabled presenter ignores taps entirely, leaving the selected tab and the
                // listener untouched.
                if (!presenter.isDisabled) {
                    // The clicked view must carry a String under tag_editorial_tab; the cast
                    // throws on a missing or non-String tag.
                    presenter.selectedTab = view.getTag(R.id.tag_editorial_tab) as String
                    // Tabs are redrawn before the optional listener is called, so the listener
                    // sees the new selection already shown.
                    presenter.updateTabs()
                    presenter.onTabSelectedListener?.invoke(presenter.selectedTab)
                }
            }
            14 -> {
                val fragment = arg as PostDetailsFragment
                // Both the post id and the comment text are read from the fragment at the moment
                // of the tap.
                fragment.presenter.onSendClicked(fragment.postId, fragment.commentText)
            }
            15 -> {
                val activity = arg as HabitDetailActivity
                val ritualId = activity.habit.uid
                val intent = Intent(activity, CreateHabitActivity::class.java)
                intent.putExtra("habitId", ritualId)
                intent.putExtra("habitId", activity.habit.uid)
                // Request code 1 identifies this edit request when the result comes back to the
                // activity.
                activity.startActivityForResult(intent, 1)
            }
            16 -> {
                val fragment = arg as LoginFragment
                val presenter = fragment.getHostActivity()
                // The host activity switches to the email login screen, with false as the second
                // argument.
                presenter.showScreen(LoginActivity.LoginMode.LOGIN_WITH_EMAIL, false)
            }
            17 -> {
                val fragment = arg as LoginPasswordResetFragment
                val emailString = fragment.stepView.inputText
                var isValid = false
                // Both b2_2 checks on the entered text must pass; otherwise the step view shows
                // the email error and no request is made.
                if (b2_2.t0(emailString) && b2_2.p0(emailString)) {
                    // With valid input but no connection, a snackbar is shown and isValid stays
                    // false, so nothing is sent.
                    if (!ConnectivityChecker.isConnected(fragment.activity)) {
                        SnackbarUtils.show(fragment.activity, fragment.getString(R.string.card_internet_required_title))
                    } else {
                        isValid = true
                    }
                } else {
                    fragment.stepView.setError(fragment.resources.getString(R.string.login_with_email_error))
                }
                if (isValid) {
                    // Only valid input while online reaches this point: the step view state is
                    // reset to an empty string with state 2, then the upload runs for that email.
                    fragment.stepView.setState("", 2)
                    // The continuation receives the fragment and the same email string, and is
                    // cast to the continuation type that continueWith takes.
                    fragment.accountManager.uploadProfilePicture(emailString).continueWith(TaskContinuation(5, fragment, emailString) as app.task.Continuation<Void, Any?>)
                }
            }
            18 -> {
                val fragment = arg as AccountFragment
                val intent = LoginActivity.createIntent(fragment.requireActivity())
                // The request is started from the host activity rather than the fragment, so
                // request code 14 is delivered to the activity's result handler.
                fragment.requireActivity().startActivityForResult(intent, 14)
            }
            19 -> {
                val fragment = arg as StatFragment
                // ActivityAction(13) is handed over together with MainActivity as the expected
                // activity class.
                Observables.withActivity(fragment.activity, MainActivity::class.java, ActivityAction(13))
            }
            20 -> {
                val controller = arg as MainFabController
                controller.fabPresenter.onFabClicked()
            }
            21 -> {
                val contentViewHolder = arg as ContentViewHolder
                val optionalItem = contentViewHolder.getItem()
                // The consumer pairs the holder's listener with index 0; an empty Optional from
                // getItem() means the tap does nothing.
                val actionConsumer = ActionConsumer(contentViewHolder.listener, 0)
                if (optionalItem.isPresent) {
                    actionConsumer.accept(optionalItem.get())
                }
            }
            22 -> {
                // Removing the overlay is delegated to a static helper that takes the holder
                // itself.
                GoalViewHolder.hideRemoveOverlay(arg as GoalViewHolder)
            }
            23 -> {
                val viewHolder = arg as InternetRequiredViewHolder
                val optionalItem = viewHolder.getItem()
                // Same flow as the content holder, with index 1 passed to the consumer.
                val actionConsumer = ActionConsumer(viewHolder.listener, 1)
                if (optionalItem.isPresent) {
                    actionConsumer.accept(optionalItem.get())
                }
            }
            24 -> {
                val viewHolder = arg as MakeMeFabulousViewHolder
                val optionalItem = viewHolder.getItem()
                // Same flow, with index 2 passed to the consumer.
                val actionConsumer = ActionConsumer(viewHolder.listener, 2)
                if (optionalItem.isPresent) {
                    actionConsumer.accept(optionalItem.get())
                }
            }
            25 -> {
                val viewHolder = arg as RitualViewHolder
                viewHolder.openRitual()
            }
            26 -> {
                val letterVH = arg as GarvoLixViewHolder
                val optionalItem = letterVH.getItem()
                // Same flow, with index 4 passed to the consumer.
                val actionConsumer = ActionConsumer(letterVH.listener, 4)
                if (optionalItem.isPresent) {
                    actionConsumer.accept(optionalItem.get())
                }
            }
            27 -> {
                val fragment = arg as RegularWebViewFragment
                // Closing is delegated with both the host activity and the fragment itself.
                BrowserUtils.close(fragment.activity, fragment)
            }
            28 -> {
                val adapter = arg as PlayHabitAdapter
                // The view's click listener is removed first, so later taps on this view no longer
                // reach this listener; with null callbacks, that removal is the only effect.
                view.setOnClickListener(null)
                val callbacks = adapter.callbacks
                if (callbacks != null) {
                    // The adapter's callbacks must be a LorviTroFragment, or the cast throws.
                    val fragment = callbacks as LorviTroFragment
                    // The completion sound plays only while the settings value is true.
                    if (fragment.settings.value) {
                        fragment.soundPlayer.play(R.raw.select_done, 0, null)
                    }
                    var streakView: StreakView? = null
                    val currentView = fragment.binding.list
                    // A null list, or a list with no StreakView, sends ActivityAction(15) for
                    // LorviTroActivity instead of playing the animation.
                    if (currentView != null) {
                        streakView = currentView.findViewById<StreakView>(R.id.streakView)
                    }
                    if (streakView == null) {
                        Observables.withActivity(fragment.activity, LorviTroActivity::class.java, ActivityAction(15))
                    } else {
                        // When a StreakView is found, it animates today as done and reports back
                        // through a listener tied to the fragment.
                        streakView.animateTodayDone(StreakAnimationListener(fragment))
                    }
                }
            }
            else -> {
                // Every switchId outside 0 to 28 lands here, so arg must then be a
                // ProfileListener.
                val listener = arg as ProfileAdapter.ProfileListener
                listener.onProfileClick()
            }
        }
    }

}
