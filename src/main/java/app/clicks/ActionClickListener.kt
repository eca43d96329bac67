/*
 * Routes one View click to one of 29 numbered behaviours or a fallback, choosing by the integer
 * action and casting the stored target to the type that branch expects. Many screens share this
 * class: each passes itself, or a view holder, adapter, button or Runnable, together with the
 * action number that matches that type. The cast is the only check, so a mismatched pair throws
 * ClassCastException when the view is clicked. Most branches forward to a method on the target,
 * and a few build a time picker or an alert dialog on the spot or start an activity. Any number
 * outside 0 to 28, negatives included, reaches the else branch, which expects a
 * SphereBenefitsActivity.SphereBenefitsFragment.
 */
package app.clicks

import android.content.Intent
import android.view.View
import android.widget.ImageButton
import androidx.compose.ui.platform.b2_2
import co.sylavik.app.R
import co.sylavik.app.ui.screen.alarm.FullScreenAlarmActivity
import co.sylavik.app.ui.screen.backup.BackupRestoreActivity
import co.sylavik.app.ui.screen.challengelist.ChallengeListActivity
import co.sylavik.app.ui.screen.circles.create.CreateOrEditCircleFragment
import co.sylavik.app.ui.screen.congrat.CongratReinforceActivity
import co.sylavik.app.ui.screen.createritual.CreateRitualFragment
import co.sylavik.app.ui.screen.feed.createpost.CreatePostActivity
import co.sylavik.app.ui.screen.feed.createpost.CreatePostFragment
import co.sylavik.app.ui.screen.habitdetail.DismissCallback
import co.sylavik.app.ui.screen.habitdetail.HabitDetailActivity
import co.sylavik.app.ui.screen.sydetor.SydeTorActivity
import co.sylavik.app.ui.screen.interstitial.InterstitialLifeSumFragment
import co.sylavik.app.ui.screen.login.LoginWithEmailFragment
import co.sylavik.app.ui.screen.main.today.viewholder.AlarmSavingModeViewHolder
import co.sylavik.app.ui.screen.main.today.viewholder.BaseViewHolder
import co.sylavik.app.ui.screen.main.today.viewholder.EnableAlarmsViewHolder
import co.sylavik.app.ui.screen.main.today.viewholder.ReminderViewHolder
import co.sylavik.app.ui.screen.notemanaging.NoteManagingActivity
import co.sylavik.app.ui.screen.lorvitro.PlayHabitAdapter
import co.sylavik.app.ui.screen.lorvitro.LorviTroActivity
import co.sylavik.app.ui.screen.lorvitro.LorviTroFragment
import co.sylavik.app.ui.screen.skilllevel.SkillLevelActivity
import co.sylavik.app.ui.screen.skilllevel.content.ContentAudioFragment
import co.sylavik.app.ui.screen.spherebenefits.SphereBenefitsActivity
import co.sylavik.shared.data.SkillLevel
import co.sylavik.shared.ruleengine.data.congrat.VideoScene
import co.sylavik.shared.util.ObjectUtils
import co.sylavik.app.ui.screen.circles.create.CreateOrEditCircleFragment as _Unused
import app.content4.TaskContinuation
import app.callbacks.MultiCallback
import app.callbacks3.CallbackAdapter
import app.kotlin.suspendTask
import app.async.CancelSubscriptionBlock
import app.async.TaskContinuation2
import app.async.TaskContinuation3
import app.task.Task2 as AppTask
import app.ui.shared.AlertDialogBuilder
import app.ui.shared.SnackbarUtils
import app.util.ConnectivityChecker
import app.calendar.CalendarEmptyViewHolder
import app.challenge4.ChallengeTileViewHolder
import app.dravovio.fragments.DravoVioStartFragment
import app.feedback2.SendFeedbackFragment
import app.ui.listeners.CompleteHabitViewManager
import postdetails.PostDetailsFragment
import app.callbacks3.DispatchCallback
import ui.mainscreen.MainFabController
import timepicker.TimePickerDialog
import app.callbacks4.LorviTroView
import onboarding.OnboardingVideoFragment
import onboarding.OnboardingEndFragment
import feed2.EmptyCardItem
import feed2.ConditionalSkillLevelItem
import feed2.PlaceholderItem
import java.util.Locale
import viewutils.ViewUtils

// Dispatches a click to one of several targets, selected by [action].
class ActionClickListener(val target: Any, val action: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                // GoalAcceptedDialog registers this with action 0 on its continue button; the
                // dialog is dismissed before goalListener.onContinue() runs, so the handler runs
                // after the dialog has closed.
                val dialog = target as GoalAcceptedDialog
                dialog.dismiss()
                dialog.goalListener.onContinue()
            }

            1 -> {
                val dialog = target as GoalRelatedHabitDialog
                dialog.dismiss()
                // The listener must be a DispatchCallback whose target is a CompleteHabitViewManager and
                // whose argument is a SkillLevel, or these casts throw.
                val listener = dialog.listener as DispatchCallback

                // listener.target is the object that provides the context, and listener.argument
                // supplies the skill level to open.
                val goalDialog = listener.target as CompleteHabitViewManager
                val skillLevel = listener.argument as SkillLevel

                // The activity is started for a result with request code 101, so its answer comes
                // back to goalDialog.context tagged with that code.
                goalDialog.context.startActivityForResult(SkillLevelActivity.createIntent(goalDialog.context, skillLevel), 101)
            }

            2 -> (target as SkipGoalDialog).dismiss()

            3 -> {
                val activity = target as FullScreenAlarmActivity
                // isMuted is read at click time, so each tap flips the alarm: a muted alarm is
                // unmuted and a sounding one is muted.
                if (activity.isMuted) {
                    activity.unmuteAlarm()
                } else {
                    activity.muteAlarm()
                }
            }

            4 -> {
                val activity = target as BackupRestoreActivity
                activity.supportNavigator.openSupport(activity, false)
            }

            5 -> {
                val fragment = target as SendFeedbackFragment
                // The container is hidden and hasVideo is cleared together, so the flag matches
                // what is on screen.
                fragment.binding.containerVideo.visibility = View.GONE
                fragment.hasVideo = false
            }

            6 -> {
                // The tile holder's onChallengeClicked must be the ChallengeListActivity itself.
                // FLAG_ACTIVITY_SINGLE_TOP means that if a SydeTorActivity is already on top, it
                // is reused and a second copy is not stacked.
                val activity = (target as ChallengeTileViewHolder).onChallengeClicked as ChallengeListActivity
                val intent = Intent(activity, SydeTorActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                activity.startActivity(intent)
            }

            7 -> (target as CreateOrEditCircleFragment).openCoverPicker()

            8 -> {
                val activity = target as CongratReinforceActivity
                val scene = activity.currentScene
                // Only a VideoScene is replayed, and isLastScene is passed along with it. Any
                // other value of currentScene, including null, finishes the activity.
                if (scene is VideoScene) {
                    activity.showVideoScene(scene, activity.isLastScene)
                } else {
                    activity.finish()
                }
            }

            // Nothing happens when feedListener is null.
            9 -> (target as CalendarEmptyViewHolder).feedListener?.inviteFriendTapped()

            10 -> {
                val createRitualFragment: CreateRitualFragment = target as CreateRitualFragment
                // The picker starts at the default time configured for the new ritual's type.
                val reminderTime = createRitualFragment.defaultConfigRepository.getDefaultRitualTime(createRitualFragment.ritual.type)
                val activity = createRitualFragment.activity
                val is24Format = createRitualFragment.timeFormatter.is24HourFormat()
                val hour = reminderTime.hour
                val minute = reminderTime.minute
                val mTimeSetListener = CreateRitualFragment.TimeSetListener(createRitualFragment)
                // Each setting is written to the dialog property and, when it exists, to its
                // layout, so the picker opens on the default time in either case. For example, a
                // default of 07:30 sets hour 7 and minute 30 in both places.
                val timePicker = TimePickerDialog(activity)
                timePicker.is24Hour = is24Format
                // the layout is only present once the picker has been inflated
                val layout = timePicker.timePickerLayout
                layout?.set24Hour(is24Format)
                timePicker.minute = minute
                layout?.setMinute(minute)
                timePicker.hour = hour
                layout?.setHour(hour)
                timePicker.titleText = null
                // The picked time is reported through a CreateRitualFragment.TimeSetListener bound
                // to this fragment.
                timePicker.onTimeSetListener = mTimeSetListener
                timePicker.show()
            }

            11 -> {
                val activity = target as CreatePostActivity
                // This is a safe cast: if the container holds no CreatePostFragment,
                // onCloseRequested is skipped but the activity still finishes.
                val createPostFragment = activity.supportFragmentManager.findFragmentById(R.id.container) as? CreatePostFragment
                if (createPostFragment != null) {
                    createPostFragment.presenter.onCloseRequested()
                }
                activity.finish()
            }

            12 -> (target as PostDetailsFragment).focusCommentInput()

            13 -> {
                val habitDetailActivity: HabitDetailActivity = target as HabitDetailActivity
                // Delete and cancel buttons are set here, and button presses go to a
                // DismissCallback built on the activity. The title and body are added through the
                // chained TitleBuilder and the content builder.
                val builder = AlertDialogBuilder(habitDetailActivity)
                builder.positiveButton(R.string.delete_now)
                builder.negativeButton(R.string.cancel)
                builder.cancelable = true
                builder.autoDismiss = true
                builder.buttonListener = DismissCallback(habitDetailActivity)
                val titleBuilder = builder.TitleBuilder(builder)
                titleBuilder.title(R.string.delete_custom_habit_title)
                val contentBuilder = titleBuilder.content()
                contentBuilder.contentText = habitDetailActivity.getString(R.string.delete_custom_habit_text)
                contentBuilder.build().show()
            }

            14 -> (target as InterstitialLifeSumFragment).closeInterstitial()

            15 -> {
                val form: LoginWithEmailFragment = target as LoginWithEmailFragment
                val email = form.stepView.inputText
                // The email must pass both b2_2 checks. If either fails, the step view shows an
                // error and nothing else runs.
                if (!(b2_2.t0(email) && b2_2.p0(email))) {
                    form.stepView.setError(form.resources.getString(R.string.login_with_email_error))
                    return
                }

                // Connectivity is checked only after the email, so an invalid address shows the
                // email error even when the device is offline.
                if (!ConnectivityChecker.isConnected(form.activity)) {
                    SnackbarUtils.show(form.view, form
                            .getString(R.string.card_internet_required_title))
                    return
                }

                form.stepView.setState("", 2)
                // The lookup result goes to TaskContinuation, which is built with 4, the fragment
                // and the email. The cast fixes the continuation's type parameters to match the
                // task.
                form.accountManager.getAuthProviderResult(email)
                        .continueWith(TaskContinuation(4, form, email) as app.task.Continuation<app.auth.AuthProvider.SignInError, Any?>)
            }

            16 -> (target as LorviTroView).presenter.startRitual()

            17 -> (target as MainFabController).fabPresenter.onFabClicked()

            18 -> {
                val holder: BaseViewHolder<*> = target as AlarmSavingModeViewHolder
                val optional = holder.getItem()
                // listener must be set even when the item is empty, because !! throws before
                // the presence check.
                val l = holder.listener!!
                if (optional.isPresent) {
                    val card = optional.get() as EmptyCardItem
                    l.onAlarmSavingModeClicked(card)
                }
            }

            19 -> {
                // This case follows the same pattern as action 18: the listener must be set, and
                // the item must be a PlaceholderItem.
                val holder: BaseViewHolder<*> = target as EnableAlarmsViewHolder
                val optional = holder.getItem()
                val l = holder.listener!!
                if (optional.isPresent) {
                    val card = optional.get() as PlaceholderItem
                    l.onEnableAlarmsClicked(card)
                }
            }

            20 -> {
                // This case follows the same pattern as action 18, and the item must be a
                // ConditionalSkillLevelItem.
                val holder: BaseViewHolder<*> = target as ReminderViewHolder
                val optional = holder.getItem()
                val l = holder.listener!!
                if (optional.isPresent) {
                    val card = optional.get() as ConditionalSkillLevelItem
                    l.onSkillLevelClicked(card)
                }
            }

            21 -> {
                val activity = target as NoteManagingActivity
                // The note is copied into a local so that the null check and the archive call see
                // the same value. No archive call is made when the activity has no note.
                val note = activity.note
                if (note != null) {
                    activity.presenter.archiveHabit(note)
                }
            }

            22 -> {
                val fragment = target as OnboardingEndFragment
                // The fragment passes itself to onStepClosed. Nothing happens when listener is
                // null.
                fragment.listener?.onStepClosed(fragment)
            }

            23 -> {
                val fragment = target as OnboardingVideoFragment
                // showCloseButtonOnTap stays true only when shouldShowCloseButton() is false and
                // shouldShowCloseButtonOnTap() is true. For example, (false, true) gives true,
                // while (true, anything) and (false, false) give false.
                var showCloseButtonOnTap = true
                if (!fragment.onboardingStepVideo.shouldShowCloseButton()) {
                    if (!fragment.onboardingStepVideo.shouldShowCloseButtonOnTap()) {
                        showCloseButtonOnTap = false
                    }
                } else {
                    showCloseButtonOnTap = false
                }
                if (showCloseButtonOnTap) {
                    // A tap does something only while the close button is hidden. In that case
                    // fadeIn is called with 200L and 0, and once AppTask.delay(5000L) fires,
                    // onLoaded is called on a CallbackAdapter built with the fragment and 23.
                    if (!ViewUtils.isVisible(fragment.binding.closeButton)) {
                        if (!ViewUtils.isVisible(fragment.binding.closeButton)) {
                            OnboardingVideoFragment.fadeIn(fragment.binding.closeButton, 200L, 0)
                        }
                        AppTask.delay(5000L).subscribe(CallbackAdapter(fragment, 23)::onLoaded)
                    }
                }
            }

            24 -> {
                val adapter = target as PlayHabitAdapter
                // This listener is removed from the clicked view first, so further taps on that
                // view do nothing.
                view.setOnClickListener(null)
                val callbacks = adapter.callbacks
                // When callbacks is null, nothing runs. Otherwise it must be a LorviTroFragment.
                if (callbacks != null) {
                    // The cast requires the non-null callbacks to be a LorviTroFragment. Its
                    // activity is handed to ObjectUtils.ifInstance together with LorviTroActivity
                    // and MultiCallback(16).
                    ObjectUtils.ifInstance((callbacks as LorviTroFragment).activity, LorviTroActivity::class.java, MultiCallback(16))
                }
            }

            25 -> (target as Runnable).run()

            26 -> {
                val button: View = target as ImageButton
                val builder = AlertDialogBuilder(button.context)
                // The label is upper-cased using the device's default locale. The button and the
                // title are both teal_blue, and no button listener is set on this dialog.
                builder.positiveButtonText = button.context.getString(R.string.ok_got_it).uppercase(Locale.getDefault())
                builder.positiveButtonColor(R.color.teal_blue)
                val titleBuilder = builder.TitleBuilder(builder)
                titleBuilder.title(R.string.dialog_disabled_edit_habit_title)
                titleBuilder.titleColor(R.color.teal_blue)
                val contentBuilder = titleBuilder.content()
                contentBuilder.text(R.string.dialog_disabled_edit_habit_content)
                contentBuilder.build().show()
            }

            27 -> (target as ContentAudioFragment).togglePlayback()

            28 -> (target as DravoVioStartFragment).startTrackOrNext(false)

            else -> with(target as SphereBenefitsActivity.SphereBenefitsFragment) {
                // When b2_2.w0(productId) holds, CancelSubscriptionBlock runs on sphereRepository
                // as a task. Its success goes to TaskContinuation3 with 8, and its completion goes
                // to TaskContinuation2 with 4 on the UI thread executor. Otherwise the fragment
                // upgrades to annual.
                if (b2_2.w0(productId)) {
                    suspendTask(CancelSubscriptionBlock(sphereRepository))
                            .onSuccess(TaskContinuation3(this, 8))
                            .continueWith(TaskContinuation2(this, 4), AppTask.UI_THREAD_EXECUTOR)
                } else {
                    upgradeToAnnual()
                }
            }
        }
    }

}
