package app.today;

import com.applovin.exoplayer2.h.m_2;
import com.applovin.exoplayer2.l.p_2;

import app.callbacks.PlayerEventHandler;

import f50.TrackSelectionInfo;

import tutorialmodel.TutorialScreen;
import tutorialmodel.TutorialStepType;
import tutorialmodel.TutorialTrigger;

import tutorialsteps.BaseTutorialStep;

import java.io.IOException;
import java.io.Serializable;
import java.util.Optional;

import app.listeners.ListenerRegistry;

import app.functional.Callback;

/**
 * Callback shared by several call sites; {@link #type} selects the work done.
 */
public final class CallbackHandler implements Callback, p_2.a_2, ListenerRegistry.RegistryCallback {
    /**
     * What each field holds depends on which constructor was used. The casts in accept and invoke
     * must match that constructor's argument order.
     */
    public final int type;
    public final Object target;
    public final Object listener;
    public final Object item;
    public final boolean flag;
    public final Serializable error;

    /**
     * In the card-step constructor the type is always 0 and the sink is kept in the error field.
     * Only accept reads fields laid out this way.
     */
    public CallbackHandler(TutorialStepHandler target, CongratsView listener, BaseTutorialStep item, boolean flag, TutorialScreen sink) {
        this.type = 0;
        this.target = target;
        this.listener = listener;
        this.item = item;
        this.flag = flag;
        this.error = sink;
    }

    @Override
    public final void accept(Object obj) {
        TutorialStepHandler handler = (TutorialStepHandler) this.target;
        CongratsView view = (CongratsView) this.listener;
        BaseTutorialStep currentStep = (BaseTutorialStep) this.item;
        TutorialScreen sink = (TutorialScreen) this.error;
        Optional optional = (Optional) obj;
        // The card warms up unless the next step appears on its own without a primary action. A
        // current step with warmUpFlag set always warms up.
        boolean appearsWithoutPrimaryAction = optional.isPresent()
                && ((BaseTutorialStep) optional.get()).trigger == TutorialTrigger.APPEAR
                && ((BaseTutorialStep) optional.get()).type != TutorialStepType.PRIMARY_ACTION;
        view.showCard(currentStep, !appearsWithoutPrimaryAction || currentStep.warmUpFlag);
        // The next step is shown only when one exists and the flag was set at construction.
        if (optional.isPresent() && this.flag) {
            handler.delayStep((BaseTutorialStep) optional.get(), view, sink);
        }
    }

    @Override
    public final void invoke(Object obj) {
        Object obj2 = this.item;
        // Type 1 forwards every stored field to the player callback. Any other type, 0 included,
        // casts the argument to PlayerEventHandler and reports the stored item as the new track
        // selection.
        switch (this.type) {
            case 1:
                com.applovin.exoplayer2.a.a_2.B((com.applovin.exoplayer2.a.b_2.a_2) this.target,
                        (com.applovin.exoplayer2.h.j_2) this.listener, (m_2) obj2, (IOException) this.error, this.flag,
                        (com.applovin.exoplayer2.a.b_2) obj);
                return;
            default:
                ((PlayerEventHandler) obj).onTrackSelectionChanged((TrackSelectionInfo) obj2);
                return;
        }
    }

    /**
     * In the player constructor the caller supplies the type, and the IOException goes into the
     * error field.
     */
    public CallbackHandler(Object obj, Object obj2, Object obj3, IOException iOException, boolean z, int i5) {
        this.type = i5;
        this.target = obj;
        this.listener = obj2;
        this.item = obj3;
        this.error = iOException;
        this.flag = z;
    }
}
