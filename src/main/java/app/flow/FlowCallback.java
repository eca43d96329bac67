/*
 * One small callback object serves four interfaces, holding a single string argument and an
 * invocation code that selects what each entry point does with it. then works on the a0_2 object
 * it receives, and accept2 passes the argument to one of several screen types. accept logs the
 * argument. apply turns a Throwable into a feature or interaction exception, or into false for
 * code 7. An instance is only useful for the entry points whose cases match its code.
 */
package app.flow;

import app.circles.create.TorsaBexView;
import app.congrats.CongratsView;
import app.functional.Callback;
import app.prefetch2.PrefetchListener;
import app.function.Mapper;
import payweb.PayWebView;
import presenter.BasePresenter;
import presenter.ScreenNamed;

import co.sylavik.shared.Ln;
import co.sylavik.shared.config.Feature;
import co.sylavik.shared.ruleengine.manager.InteractionManager;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;

import coaching2.GarviDexAction;
import coaching2.CoachingView;
import coaching2.CoachingView2;

import oa0.a0_2;
import oa0.y_2;

public final class FlowCallback implements Callback, Mapper, BasePresenter.ViewAction, SuccessContinuation {
    /**
     * Text handed to every branch: a title, message, URL, circle id or expression, depending on
     * invocation.
     */
    public final String argument;
    /**
     * Selects the branch in each method; a code with no case of its own falls to that method's
     * default branch.
     */
    public final int invocation;

    public FlowCallback(String argument, int invocation) {
        this.argument = argument;
        this.invocation = invocation;
    }

    @Override
    public final Task then(Object o) {
        a0_2 scheduler = (a0_2) o;
        // The returned task comes from d and is taken before e is called on the same object.
        Task<Void> task = scheduler.d(new y_2("U", argument));
        scheduler.e();
        return task;
    }

    @Override
    public final void accept2(ScreenNamed s) {
        // s must be the screen type that matches invocation. Any code without its own case,
        // including 0, 1, 2, 7 and 9, casts s to PrefetchListener and throws ClassCastException if
        // it is not one.
        switch (invocation){
            case 3:
                ((TorsaBexView)s).showTitle(argument);
                break;
            case 4:
                ((CongratsView)s).showMessage(argument);
                break;
            // The argument is wrapped in a PLAY_ENTRY action instead of being passed as a raw
            // string.
            case 5:
                ((CoachingView)s).showEntryAction(
                        new GarviDexAction(
                                GarviDexAction.ActionType.PLAY_ENTRY, argument
                        )
                );
                break;
            case 6:
                ((CoachingView2)s).showMessage(argument);
                break;
            case 8:
                ((PayWebView) s).loadUrl(argument);
                break;
            default:
                ((PrefetchListener)s).onUrlFailed(argument);
                break;
        }
    }

    @Override
    public final void accept(Object o) {
        switch (invocation){
            // Code 0 only logs the deletion, and o is not read.
            case 0:
                Ln.d("CirclesApiImpl", "Circle deleted: " + argument);
                break;
            default:
                // Every other code expects o to be an Exception and logs it together with the
                // argument.
                Exception e = (Exception) o;
                Ln.e("CoachingAudioActivity", e, "Failed rendering html: " + argument);
                break;
        }
    }

    @Override
    public final Object apply(Object o) {
        // The cast happens before the switch, so o must be a Throwable for every code.
        Throwable throwable = (Throwable) o;
        switch (invocation){
            case 2:
                // %1s is a string with minimum width 1, so the full text appears; for example,
                // argument x>1 gives expression=[x>1].
                throw new Feature.FeatureException(String.format("Failed to evaluate expression=[%1s], error=[%2s]", argument, throwable.getMessage()), throwable);
            case 7:
                 Ln.wtf("StepBasedFlowRuleEngineWrapper", throwable, "Failed to evaluate condition=[%1s] error=[%2s]", argument, throwable.getMessage());
                 // Code 7 logs and returns Boolean false, so a failed condition evaluates as false
                 // instead of throwing.
                 return false;
            case 9:
                throw new InteractionManager.InteractionException(String.format("Failed to evaluate delay=[%1s] error=[%2s]", argument, throwable.getMessage()), throwable);
            default:
                // Codes other than 2, 7 and 9 report the failure as an exclusion condition.
                throw new InteractionManager.InteractionException(String.format("Failed to evaluate exclusionCondition=[%1s] error=[%2s]", argument, throwable.getMessage()), throwable);
        }
    }
}
