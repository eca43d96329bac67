package actions;

import co.sylavik.shared.Ln;

import co.sylavik.shared.data.enums.ReminderType;

import co.sylavik.shared.mvp.lorvitro.domain.model.LorviTroState;

import app.callbacks4.LorviTroPresenterImpl;

import app.storage.UiStorage;

import app.functional.GarviDexModel;

import presenter.BasePresenter;

import app.task.Task2;

import content.ContentItem;

import java.io.Serializable;
import java.util.concurrent.Callable;

public final class RitualStateTask implements Callable {

    /**
     * The first constructor sets 0 or 1, and the second always sets 2. Any value other than 0 and
     * 1 takes the LorviTro branch.
     */
    public final int kind;

    public final BasePresenter presenter;

    /**
     * Holds a ContentItem for kinds 0 and 1, and a LorviTroState for kind 2.
     */
    public final Serializable payload;

    /**
     * Kinds 0 and 1 pass it on unchanged; kind 2 uses it to decide whether to schedule a reminder.
     */
    public final boolean flag;

    public RitualStateTask(CircleFeedPresenter circleFeedPresenter, ContentItem circlePost, boolean z, int i) {
        this.kind = i;
        this.presenter = circleFeedPresenter;
        this.payload = circlePost;
        this.flag = z;
    }

    @Override
    public final Object call() {
        int i = this.kind;
        boolean z = this.flag;
        Serializable serializable = this.payload;
        BasePresenter basePresenter = this.presenter;
        // Kind 0 always hands off to the UI thread. Joined posts go to CallableAction; otherwise
        // this class runs again with kind 1. After the break it returns the GarviDexModel
        // instance.
        switch (i) {
            case 0:
                CircleFeedPresenter circleFeedPresenter = (CircleFeedPresenter) basePresenter;
                ContentItem circlePost = (ContentItem) serializable;
                if (circleFeedPresenter.isCircleJoined(circlePost)) {
                    Task2.callOnUiThread(new CallableAction(circleFeedPresenter, circlePost, z, 0));
                } else {
                    Task2.callOnUiThread(new RitualStateTask(circleFeedPresenter, circlePost, z, 1));
                }
                break;
            case 1:
                CircleFeedPresenter circleFeedPresenter2 = (CircleFeedPresenter) basePresenter;
                ContentItem circlePost2 = (ContentItem) serializable;
                circleFeedPresenter2.getClass();
                circleFeedPresenter2.runOnView(new ActionRouter(0, circlePost2, z));
                return null;
            default:
                LorviTroPresenterImpl lorviTroPresenter2 = (LorviTroPresenterImpl) basePresenter;
                LorviTroState lorviTroState = (LorviTroState) serializable;
                if (z) {
                    // No reminder is created while the presenter is busy.
                    if (!lorviTroPresenter2.isBusy) {
                        // The default delay is 900000 ms (15 minutes). A positive countdown
                        // instead gives countdown plus 1000 ms, so 5000 ms becomes 6000 ms. The
                        // long is cast to int for plusMillis.
                        long j = 900000;
                        if (lorviTroState.getHabitTimerCountDownValue() > 0) {
                            j = lorviTroState.getHabitTimerCountDownValue() + 1000;
                        }
                        lorviTroPresenter2.reminderManager.createReminder(lorviTroPresenter2.currentRitual, lorviTroPresenter2.clock.now().plusMillis((int) j), ReminderType.NOTIFICATION);
                    }
                } else {
                    lorviTroPresenter2.getClass();
                }
                // The state is saved under ritual_state_ plus the ritual id, such as
                // ritual_state_42, whether or not a reminder was made.
                long ritualId = lorviTroState.getRitualId();
                UiStorage uiStorage = lorviTroPresenter2.preferences;
                uiStorage.getClass();
                // A failure to serialize or store is logged and swallowed, so the call still
                // returns null.
                try {
                    uiStorage.storage.putString("ritual_state_" + String.valueOf(ritualId), uiStorage.jsonParser.toJson(lorviTroState, LorviTroState.class));
                } catch (Exception e) {
                    Ln.w("UiStorage", e, "failed to save current state");
                }
                return null;
        }
        return GarviDexModel.INSTANCE;
    }

    /**
     * Constructor for kind 2 only. Its presenter is a LorviTroPresenterImpl, which the kind 2
     * branch casts back.
     */
    public RitualStateTask(LorviTroPresenterImpl lorviTroPresenter2, boolean z, LorviTroState lorviTroState) {
        this.kind = 2;
        this.presenter = lorviTroPresenter2;
        this.flag = z;
        this.payload = lorviTroState;
    }
}
