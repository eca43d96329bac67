/*
 * Eight click actions share one listener class. The index chosen at construction picks the action,
 * and receiver and argument must hold the types that case casts to, or onClick fails with
 * ClassCastException. Menu cases forward the item to a fragment's onOptionsItemSelected.
 * View-holder cases pass their item to a listener or presenter. The top-bar case reaches its
 * presenter through the adapter's target. The last two start LorviTroActivity with launch
 * arguments, and any index outside 0 to 6 falls to the training case.
 */
package app.ui.listeners2;

import android.view.MenuItem;
import android.view.View;

import app.callbacks3.CallbackAdapter;
import callbacks.SwitchingConsumer;

import co.sylavik.app.ui.screen.circles.create.CreateOrEditCircleFragment;
import co.sylavik.app.ui.screen.feed.createpost.CreatePostFragment;
import co.sylavik.app.ui.screen.main.today.viewholder.BaseViewHolder;
import co.sylavik.app.ui.screen.lorvitro.PlayHabitAdapter;
import co.sylavik.app.ui.screen.lorvitro.LorviTroActivity;
import co.sylavik.app.ui.screen.lorvitro.LorviTroFragment;
import co.sylavik.shared.data.TopBarConfig;
import co.sylavik.shared.util.Observables;

import feed2.DailyCoachingItem;
import feed2.PictureCard;

import app.postlist.ElleVelViewHolder;

import app.today3.DailyCoachingViewHolder;
import app.today3.TodayPlanItemViewHolder;

import todayplan.TodayPlanEntry;

import topbar.TopBarPresenterBase;

import app.ui.tabs.TopBarMenuController;

import training.TrainingItem;

import tutorial.TrainingLaunchArgs;

import kotlin.jvm.internal.Intrinsics;

/**
 * Click listener shared by several screens; the index selects which action runs.
 */
public final class ClickDispatcher implements View.OnClickListener {
    public final int index;
    public final Object receiver;
    public final Object argument;

    public ClickDispatcher(int i, Object obj, Object obj2) {
        this.index = i;
        this.receiver = obj;
        this.argument = obj2;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0: {
                // The argument must be a non-null MenuItem; Intrinsics.checkNotNull throws
                // NullPointerException for null instead of passing it on.
                CreateOrEditCircleFragment createOrEditCircleFragment = (CreateOrEditCircleFragment) this.receiver;
                MenuItem menuItem = (MenuItem) this.argument;
                Intrinsics.checkNotNull(menuItem);
                createOrEditCircleFragment.onOptionsItemSelected(menuItem);
                return;
            }
            case 1: {
                // Typed as BaseViewHolder, so the click goes to the listener field it declares,
                // with the picture card unchanged.
                BaseViewHolder baseViewHolder = (ElleVelViewHolder) this.receiver;
                PictureCard pictureCard = (PictureCard) this.argument;
                baseViewHolder.listener.onPictureCardClicked(pictureCard);
                return;
            }
            case 2: {
                // Same forwarding as case 0, for CreatePostFragment, including the null check on
                // the item.
                CreatePostFragment createPostFragment = (CreatePostFragment) this.receiver;
                MenuItem menuItem2 = (MenuItem) this.argument;
                Intrinsics.checkNotNull(menuItem2);
                createPostFragment.onOptionsItemSelected(menuItem2);
                return;
            }
            case 3: {
                // The callback must be a CallbackAdapter whose target is a TopBarPresenterBase;
                // the button config goes straight to that presenter's onButtonClicked.
                TopBarMenuController.TopBarCallback listener = (TopBarMenuController.TopBarCallback) this.receiver;
                TopBarConfig.ButtonConfig buttonConfig = (TopBarConfig.ButtonConfig) this.argument;
                ((TopBarPresenterBase) ((CallbackAdapter) listener).target).onButtonClicked(buttonConfig);
                return;
            }
            case 4: {
                TodayPlanItemViewHolder todayPlanItemViewHolder = (TodayPlanItemViewHolder) this.receiver;
                TodayPlanEntry todayPlanEntry = (TodayPlanEntry) this.argument;
                // The presenter is fetched through getPresenter at click time, not when the
                // listener is built.
                todayPlanItemViewHolder.getPresenter().onPlanItemClicked(todayPlanEntry);
                return;
            }
            case 5: {
                // Works like case 1, passing a daily coaching item to the listener field declared
                // on BaseViewHolder.
                BaseViewHolder dailyCoachingViewHolder = (DailyCoachingViewHolder) this.receiver;
                DailyCoachingItem dailyCoachingItem = (DailyCoachingItem) this.argument;
                dailyCoachingViewHolder.listener.onDailyCoachingClicked(dailyCoachingItem);
                return;
            }
            case 6: {
                PlayHabitAdapter playHabitAdapter = (PlayHabitAdapter) this.receiver;
                DailyCoachingItem dailyCoachingItem2 = (DailyCoachingItem) this.argument;
                PlayHabitAdapter.PlayHabitCallbacks playHabitCallbacks = playHabitAdapter.callbacks;
                // With no callbacks set, the click is ignored; when they are set, they must be a
                // LorviTroFragment so that its activity can start the screen.
                if (playHabitCallbacks != null) {
                    // The launch arguments carry the item's coachingId and category, packed in a
                    // SwitchingConsumer with index 12.
                    String coachingId = dailyCoachingItem2.coachingId;
                    Observables.startActivity(((LorviTroFragment) playHabitCallbacks).getActivity(), LorviTroActivity.class,
                            new SwitchingConsumer(12, coachingId, dailyCoachingItem2.category));
                }
                return;
            }
            default: {
                // Also taken for any index below 0 or above 6. The argument must be a
                // TrainingItem, passed whole in TrainingLaunchArgs, and the click is ignored when
                // no callbacks are set.
                PlayHabitAdapter playHabitAdapter2 = (PlayHabitAdapter) this.receiver;
                TrainingItem trainingItem = (TrainingItem) this.argument;
                PlayHabitAdapter.PlayHabitCallbacks playHabitCallbacks2 = playHabitAdapter2.callbacks;
                if (playHabitCallbacks2 != null) {
                    Observables.startActivity(((LorviTroFragment) playHabitCallbacks2).getActivity(), LorviTroActivity.class,
                            new TrainingLaunchArgs(trainingItem));
                }
                return;
            }
        }
    }
}
