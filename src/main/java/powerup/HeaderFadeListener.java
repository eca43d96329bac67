package powerup;

import app.binding2.FragmentSuperPowerListBinding;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Fades the super power list's header title and subtitle out as the app bar collapses: fully shown
 * at offset 0, gone once the bar has scrolled by its collapsible height.
 */
public final class HeaderFadeListener implements AppBarLayout.OnOffsetChangedListener {
    public final FragmentSuperPowerListBinding binding;

    public HeaderFadeListener(FragmentSuperPowerListBinding binding) {
        this.binding = binding;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        int range = appBarLayout.getHeight() - binding.collapsingToolbar.getMinimumHeight();
        float alpha = range <= 0 ? 1f : Math.max(0f, 1f - Math.abs(verticalOffset) / (float) range);
        binding.headerTitle.setAlpha(alpha);
        binding.headerSubtitle.setAlpha(alpha);
    }
}
