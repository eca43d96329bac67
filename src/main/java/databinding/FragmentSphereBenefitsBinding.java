package databinding;

import com.github.ksoichiro.android.observablescrollview.ObservableScrollView;

/**
 * The views of layout fragment_sphere_benefits, as SphereBenefitsFragment looks them up: the root
 * scroll view (both rootView and scrollView) and the membership card.
 */
public final class FragmentSphereBenefitsBinding {
    public final ObservableScrollView rootView;
    public final MembershipCardBinding membershipCard;
    public final ObservableScrollView scrollView;

    public FragmentSphereBenefitsBinding(ObservableScrollView rootView, MembershipCardBinding membershipCard, ObservableScrollView scrollView) {
        this.rootView = rootView;
        this.membershipCard = membershipCard;
        this.scrollView = scrollView;
    }
}
