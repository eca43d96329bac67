/*
 * Consumer that runs with the tutorial screen found for a target element. It starts a ShareTask
 * that records a CLICK trigger on that element and screen, then subscribes a JournalTask as the
 * follow-up.
 */
package app.today;

import share.ui.ShareTask;

import co.sylavik.shared.util.Action;

import tutorialmodel.TutorialScreen;
import tutorialmodel.TutorialTargetElement;
import tutorialmodel.TutorialTrigger;

import java.util.function.Consumer;

import app.journal2.JournalTask;

import app.task.Task2;

public final class ActionClickConsumer implements Consumer {
    public final TutorialStepHandler owner;
    public final TutorialTargetElement item;
    public final String itemName;
    public final Action callback;
    public final CongratsView listener;

    /**
     * The argument order differs from the field order: the view comes first and the item name
     * last, matching the call in TodayItemsLoader kind 0.
     */
    public ActionClickConsumer(CongratsView castiListener, TutorialStepHandler congratsScreenRepository, TutorialTargetElement tutorialTargetElement, Action action, String str) {
        this.owner = congratsScreenRepository;
        this.item = tutorialTargetElement;
        this.itemName = str;
        this.callback = action;
        this.listener = castiListener;
    }

    @Override
    public final void accept(Object obj) {
        // The cast requires the consumed value to be a TutorialScreen.
        TutorialScreen tutorialScreen = (TutorialScreen) obj;
        // The follow-up takes the call's result as a subscriber and receives the owner, item name,
        // action, sink and view.
        Task2.call(new ShareTask(this.owner.tutorialRegistry, tutorialScreen, this.item, TutorialTrigger.CLICK, 1)).subscribe(new JournalTask(this.owner, this.itemName, this.callback, tutorialScreen, this.listener, 2));
    }
}
