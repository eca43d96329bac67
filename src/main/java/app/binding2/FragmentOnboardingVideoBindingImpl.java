package app.binding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout fragment_onboarding_video, as co.sylavik.app.DataBinderMapperImpl builds it;
 * its views are those of FragmentOnboardingVideoBinding.
 */
public class FragmentOnboardingVideoBindingImpl extends FragmentOnboardingVideoBinding {
    public FragmentOnboardingVideoBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
