package availability;

import presenter.ScreenNamed;

/**
 * A view that shows whether a feature is available.
 */
public interface AvailabilityView extends ScreenNamed {
    void setAvailable(boolean available);
}
