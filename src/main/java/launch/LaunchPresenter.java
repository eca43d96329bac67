package launch;

import java.util.Optional;

/**
 * Launch screen presenter: keeps the target the launch resolved to and the value found for it, for
 * the screen to open.
 */
public class LaunchPresenter {
    public LaunchEvent.Target target;
    public Optional result = Optional.empty();

    public void onTargetResolved(LaunchEvent.Target target, Optional result) {
        this.target = target;
        this.result = result;
    }
}
