package congrat.layerscene;

import android.view.View;

import migration.AffectedUsersMigration;

/**
 * System-bar visibility listeners selected by {@link #id}. Id 0 keeps a LayerSceneFragment full
 * screen: once the bars come back (a tap), they are hidden again after 5 s on the fragment's
 * mainHandler, which the fragment clears when it is destroyed.
 */
public final class SystemUiListener implements View.OnSystemUiVisibilityChangeListener {
    public final Object target;
    public final int id;

    public SystemUiListener(Object target, int id) {
        this.target = target;
        this.id = id;
    }

    @Override
    public void onSystemUiVisibilityChange(int visibility) {
        switch (this.id) {
            case 0: {
                LayerSceneFragment fragment = (LayerSceneFragment) this.target;
                fragment.getMainHandler().removeCallbacksAndMessages(null);
                if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
                    fragment.getMainHandler().postDelayed(() -> {
                        if (fragment.getActivity() != null) {
                            AffectedUsersMigration.run(fragment.requireActivity());
                        }
                    }, 5000L);
                }
                return;
            }
            default:
                throw new IllegalArgumentException("Unknown listener id " + this.id);
        }
    }
}
