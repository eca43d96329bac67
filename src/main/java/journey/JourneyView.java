package journey;

import presenter.ScreenNamed;

/**
 * A journey screen that shows or hides its loading state.
 */
public interface JourneyView extends ScreenNamed {
    void setLoading(boolean isLoading);
}
