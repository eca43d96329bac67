// Stand-in for androidx.transition.Transition: a platform android.transition.Transition under the
// support name, with its listeners told through the support listener type.
package androidx.transition;

import android.animation.TimeInterpolator;
import android.view.View;

public abstract class Transition implements o6.r_2 {
    public interface TransitionListener {
        void onTransitionStart(Transition transition);

        void onTransitionEnd(Transition transition);

        void onTransitionCancel(Transition transition);

        void onTransitionPause(Transition transition);

        void onTransitionResume(Transition transition);
    }

    final android.transition.Transition platform;

    Transition(android.transition.Transition platform) {
        this.platform = platform;
    }

    @Override
    public void q(android.view.ViewGroup sceneRoot) {
        android.transition.TransitionManager.endTransitions(sceneRoot);
    }

    public Transition setDuration(long duration) {
        platform.setDuration(duration);
        return this;
    }

    public long getDuration() {
        return platform.getDuration();
    }

    public Transition setStartDelay(long startDelay) {
        platform.setStartDelay(startDelay);
        return this;
    }

    public long getStartDelay() {
        return platform.getStartDelay();
    }

    public TimeInterpolator getInterpolator() {
        return platform.getInterpolator();
    }

    public Transition setInterpolator(TimeInterpolator interpolator) {
        platform.setInterpolator(interpolator);
        return this;
    }

    public Transition addTarget(View target) {
        platform.addTarget(target);
        return this;
    }

    public Transition addTarget(int targetId) {
        platform.addTarget(targetId);
        return this;
    }

    public Transition excludeTarget(View target, boolean exclude) {
        platform.excludeTarget(target, exclude);
        return this;
    }

    public Transition addListener(final TransitionListener listener) {
        final Transition self = this;
        platform.addListener(new android.transition.Transition.TransitionListener() {
            @Override
            public void onTransitionStart(android.transition.Transition t) {
                listener.onTransitionStart(self);
            }

            @Override
            public void onTransitionEnd(android.transition.Transition t) {
                listener.onTransitionEnd(self);
            }

            @Override
            public void onTransitionCancel(android.transition.Transition t) {
                listener.onTransitionCancel(self);
            }

            @Override
            public void onTransitionPause(android.transition.Transition t) {
                listener.onTransitionPause(self);
            }

            @Override
            public void onTransitionResume(android.transition.Transition t) {
                listener.onTransitionResume(self);
            }
        });
        return this;
    }
}
