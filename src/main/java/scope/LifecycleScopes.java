package scope;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

/**
 * The job scope of a lifecycle owner (a fragment or activity): a job launched in it runs on the
 * calling (main) thread, and not at all once the owner is destroyed.
 */
public final class LifecycleScopes {

    public final LifecycleOwner owner;

    private LifecycleScopes(LifecycleOwner owner) {
        this.owner = owner;
    }

    public static LifecycleScopes of(LifecycleOwner owner) {
        return new LifecycleScopes(owner);
    }

    public void launch(Runnable job) {
        if (owner.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED) {
            job.run();
        }
    }
}
