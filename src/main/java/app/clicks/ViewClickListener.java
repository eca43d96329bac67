/*
 * Serves as one click listener shared by many screens. The kind given at construction selects
 * which controller type target is cast to and which action runs on it. Kinds 0 to 28 each name a
 * branch, and any other value falls to the audio content branch. Most branches forward straight to
 * a method on the target, but a few check state first, such as the backup device choice and the
 * onboarding retry. A mismatched kind and target surfaces as ClassCastException on the first
 * click.
 */
package app.clicks;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import co.sylavik.app.ui.dialogs.RitualImageDialog;
import co.sylavik.app.ui.screen.addhabit.HabitAdapter;
import co.sylavik.app.ui.screen.alarm.FullScreenAlarmActivity;
import co.sylavik.app.ui.screen.backup.BackupRestoreActivity;
import co.sylavik.app.ui.screen.alnotra.ChallengeIntroActivity;
import co.sylavik.app.ui.screen.circles.create.CreateOrEditCircleFragment;
import co.sylavik.app.ui.screen.circles.dailypledge.DailyPledgeActivity;
import co.sylavik.app.ui.screen.coaching.audio.CoachingAudioActivity;
import co.sylavik.app.ui.screen.createhabit.CreateHabitFragment;
import co.sylavik.app.ui.screen.editritual.EditRitualFragment;
import co.sylavik.app.ui.screen.editritual.ImageDialogListener;
import co.sylavik.app.ui.screen.habitdetail.HabitDetailActivity;
import co.sylavik.app.ui.screen.interstitial.InterstitialLifeSumFragment;
import co.sylavik.app.ui.screen.login.LoginActivity;
import co.sylavik.app.ui.screen.login.LoginDetailRequestFragment;
import co.sylavik.app.ui.screen.login.LoginFragment;
import co.sylavik.app.ui.screen.login.LoginWelcomeBackFragment;
import co.sylavik.app.ui.screen.main.today.viewholder.AlarmHeadViewHolder;
import co.sylavik.app.ui.screen.main.today.viewholder.FabulousVoiceViewHolder;
import co.sylavik.app.ui.screen.main.today.viewholder.GoalViewHolder;
import co.sylavik.app.ui.screen.main.today.viewholder.ReminderViewHolder;
import co.sylavik.app.ui.screen.main.today.viewholder.SphereSubscribersViewHolder;
import co.sylavik.app.ui.screen.noteList.NoteListActivity;
import co.sylavik.app.ui.screen.onboarding.OnBoardingActivity;
import co.sylavik.app.ui.screen.lorvitro.LorviTroFragment;
import co.sylavik.app.ui.screen.profile.edit.EditProfileFragment;
import co.sylavik.app.ui.screen.ritualdetail.RitualDetailFragment;
import co.sylavik.app.ui.screen.skilllevel.GoalFragment;
import co.sylavik.app.ui.screen.skilllevel.content.ContentAudioFragment;
import co.sylavik.app.ui.views.ScaleFloatingActionButton;
import app.backup.device.BackupDevice;
import app.bottomsheet.BottomSheetMenuFragment;
import app.callbacks2.MultiplexedCallback;
import listmodel.ItemList;
import app.menu.ProfileMenuItem;
import app.util.ConnectivityChecker;
import feed2.SimpleDataItem;
import onboarding.BoldOnboardingJourneyPlanFragment;
import onboarding.OnboardingListener;
import onboarding.OnboardingLoadingFragment;
import onboarding.webview.OnboardingGarvoLixFragment;

import java.util.ArrayList;
import java.util.List;

public final class ViewClickListener implements View.OnClickListener {
	/**
	 * Held as Object and cast in each branch, so one class can serve every controller type below.
	 */
	public final Object target;
	public final int kind;

	public ViewClickListener(Object controller, int kind) {
		this.kind = kind;
		this.target = controller;
	}

	@Override
	public final void onClick(View v) {
		switch (kind) {
			case 0: {
				JourneySwitchDialog self = (JourneySwitchDialog) target;
				self.dismiss();
				break;
			}
			case 1: {
				HabitAdapter.ButterknifeViewHolder self = (HabitAdapter.ButterknifeViewHolder) target;
				self.toggleHabitState();
				break;
			}
			case 2: {
				FullScreenAlarmActivity self = (FullScreenAlarmActivity) target;
				ScaleFloatingActionButton button = self.binding.btnMain;
				// The main button may be absent from the binding, so its animation is only stopped
				// when it exists.
				if (button != null) {
					button.stopAnimation();
				}
				// The flag is raised before the presenter call, so it is already set when the
				// alarm action runs.
				self.ignoreLeaveHint = true;
				self.presenter.onAlarmActionClicked();
				break;
			}
			case 3: {
				BackupRestoreActivity self = (BackupRestoreActivity) target;
				BackupDevice selectedDevice = self.selectedDevice;
				// A device already chosen is used directly. Otherwise a null or empty list does
				// nothing, several devices open a chooser dialog, and a single device is selected
				// without asking.
				if (selectedDevice != null) {
					self.onDeviceSelected(selectedDevice);
				} else {
					List<BackupDevice> list = self.devices;
					if (list != null && !list.isEmpty()) {
						if (self.devices.size() > 1) {
							// The dialog is kept in deviceDialog and reports back through
							// MultiplexedCallback kind 12. With three devices it lists all three.
							self.deviceDialog = new BackupDeviceDialog(
									self,
									self.devices,
									new MultiplexedCallback(self, 12),
									self.preferences.getBackupSetting());
							self.deviceDialog.show();
						} else {
							self.onDeviceSelected(self.devices.get(0));
						}
					}
				}
				break;
			}
			case 4: {
				ChallengeIntroActivity self = (ChallengeIntroActivity) target;
				self.getPresenter().onCloseClicked();
				break;
			}
			case 5: {
				CreateOrEditCircleFragment self = (CreateOrEditCircleFragment) target;
				self.openCoverPicker();
				break;
			}
			case 6: {
				DailyPledgeActivity self = (DailyPledgeActivity) target;
				self.finish();
				break;
			}
			case 7: {
				CoachingAudioActivity self = (CoachingAudioActivity) target;
				self.togglePlayback();
				break;
			}
			case 8: {
				CreateHabitFragment self = (CreateHabitFragment) target;
				self.habitPresenter.loadPowerUps();
				break;
			}
			case 9: {
				EditRitualFragment self = (EditRitualFragment) target;
				// A new image dialog is built on every tap and replaces the one held in
				// imageDialog.
				self.imageDialog = new RitualImageDialog(
						self.getActivity(),
						self.picasso,
						self.ritual.getImage(),
						self.options,
						new ImageDialogListener(self));
				self.imageDialog.show();
				break;
			}
			case 10: {
				HabitDetailActivity.onAddHabitClick((HabitDetailActivity) target);
				break;
			}
			case 11: {
				InterstitialLifeSumFragment self = (InterstitialLifeSumFragment) target;
				self.getLifeSumPresenter()
						.onLifeSumActionClicked();
				break;
			}
			case 12: {
				LoginDetailRequestFragment self = (LoginDetailRequestFragment) target;
				// Both login step jumps, here and in kind 14, pass false as showStep's second
				// argument.
				self.getHostActivity()
						.showStep(LoginActivity.LoginMode.DETAIL_FULL_NAME, false);
				break;
			}
			case 13: {
				LoginFragment self = (LoginFragment) target;
				self.startGoogleSignIn();
				break;
			}
			case 14: {
				LoginWelcomeBackFragment self = (LoginWelcomeBackFragment) target;
				self.getHostActivity()
						.showStep(LoginActivity.LoginMode.PASSWORD_RESET, false);
				break;
			}
			case 15: {
				AlarmHeadViewHolder self = (AlarmHeadViewHolder) target;
				// getItem() yields an Optional, so a holder with no item ignores the tap. The same
				// holds for kinds 16 and 19.
				self.getItem()
						.ifPresent(self.adapter::onAlarmHeadClicked);
				break;
			}
			case 16: {
				// A present item that is not a SimpleDataItem fails the cast below with
				// ClassCastException.
				FabulousVoiceViewHolder self = (FabulousVoiceViewHolder) target;
				// The voice card is the Today presenter's coaching card (its SimpleDataItem).
				self.getItem()
						.ifPresent(item -> self.listener.onCoachingCardClicked((SimpleDataItem) item));
				break;
			}
			case 17: {
				GoalViewHolder.revealRemoveOverlay((GoalViewHolder) target);
				break;
			}
			case 18: {
				ReminderViewHolder.onReminderClicked((ReminderViewHolder) target);
				break;
			}
			case 19: {
				SphereSubscribersViewHolder self = (SphereSubscribersViewHolder) target;
				self.getItem()
						.ifPresent(self.listener::onTrainingCardClicked);
				break;
			}
			case 20: {
				NoteListActivity self = (NoteListActivity) target;
				self.openEditor(false);
				break;
			}
			case 21: {
				BoldOnboardingJourneyPlanFragment self = (BoldOnboardingJourneyPlanFragment) target;
				OnboardingListener listener = self.listener;
				// Without an attached listener the click is dropped.
				if (listener != null) {
					listener.onJourneyPlanClicked(self);
				}
				break;
			}
			case 22: {
				OnboardingLoadingFragment self = (OnboardingLoadingFragment) target;
				// The activity is read before the check. getActivity() may return null, which
				// fails the instanceof test below, while requireActivity() throws
				// IllegalStateException when the fragment is detached.
				FragmentActivity activity = self.getActivity();
				// When online, the error UI is hidden and the presenter reloads. When offline, an
				// OnBoardingActivity host only shows its loading state, and any other host gets no
				// response.
				if (ConnectivityChecker.isOnline(self.requireActivity())) {
					// The error view and retry button keep their
					// layout space while the reload runs.
					self.binding.errorText.setVisibility(View.INVISIBLE);
					self.binding.retryButton.setVisibility(View.INVISIBLE);
					self.loadingPresenter.reload();
				} else if (activity instanceof OnBoardingActivity) {
					((OnBoardingActivity) activity).showLoading();
				}
				break;
			}
			case 23: {
				OnboardingGarvoLixFragment self = (OnboardingGarvoLixFragment) target;
				self.dismissWithAnalytics();
				break;
			}
			case 24: {
				LorviTroFragment self = (LorviTroFragment) target;
				// Controls are made visible before the desaturation is applied from the stored
				// alphaValue.
				self.setControlsVisible(true);
				self.setDesaturation(self.alphaValue);
				break;
			}
			case 25: {
				EditProfileFragment self = (EditProfileFragment) target;
				// The screen's text fields give up focus before the menu appears.
				self.onPhotoMenuRequested();
				FragmentActivity activity = self.requireActivity();
				// The menu offers two fixed items, taking a photo and then picking one, in that
				// order.
				List<ProfileMenuItem> list = ze0.j_2.r0(
						new ProfileMenuItem[]{
								ProfileMenuItem.TakePhoto.INSTANCE,
								ProfileMenuItem.PickPhoto.INSTANCE
						});
				Bundle bundle = new Bundle();
				// The items are copied into an ArrayList, which is Serializable, before going into
				// the bundle under EXTRA_ITEMS.
				bundle.putSerializable(
						"EXTRA_ITEMS",
						new ArrayList<>(list)
				);
				bundle.putString(
						"EXTRA_MODEL_TAG",
						"EditProfileFragment"
				);
				BottomSheetMenuFragment fragment = new BottomSheetMenuFragment();
				fragment.setArguments(bundle);
				// The fragment tag joins a fixed prefix with the screen name, giving
				// "BottomSheetListMenuFragment-EditProfileFragment".
				fragment.show(
						activity.getSupportFragmentManager(),
						"BottomSheetListMenuFragment-".concat("EditProfileFragment")
				);
				break;
			}
			case 26: {
				// Here target is the callback itself rather than a screen.
				ItemList.OnItemClick onItemClick = (ItemList.OnItemClick) target;
				onItemClick.onClick();
				break;
			}
			case 27: {
				RitualDetailFragment self = (RitualDetailFragment) target;
				self.getPresenter()
						.onAddHabitRequested();
				break;
			}
			case 28: {
				GoalFragment self = (GoalFragment) target;
				self.skillLevelPresenter.onGoalActionClicked();
				break;
			}
			default: {
				// Reached for every kind outside 0 to 28.
				ContentAudioFragment self = (ContentAudioFragment) target;
				self.togglePlayback();
				break;
			}
		}
	}
}
