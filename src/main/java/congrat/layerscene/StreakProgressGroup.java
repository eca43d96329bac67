package congrat.layerscene;

import android.view.View;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Views that a congrat scene shows, hides and moves as one (the streak progress and its background,
 * the share button with its icon and text); the scene transitions animate each of them.
 */
public final class StreakProgressGroup {
    private final List<View> views;

    public StreakProgressGroup(View... views) {
        this.views = Collections.unmodifiableList(Arrays.asList(views));
    }

    public List<View> getViews() {
        return views;
    }

    /** The first view's visibility; the group's views are set together. */
    public int getVisibility() {
        return views.get(0).getVisibility();
    }

    public void setVisibility(int visibility) {
        for (View view : views) {
            view.setVisibility(visibility);
        }
    }

    public float getTranslationY() {
        return views.get(0).getTranslationY();
    }

    public void setTranslationY(float translationY) {
        for (View view : views) {
            view.setTranslationY(translationY);
        }
    }
}
