/*
 * Click listener for the habits pager of a RitualDetailFragment; kind picks the button it serves.
 * Kind 0 jumps to the last page, kind 1 steps back one page, and any other value opens the
 * reorder-habits screen.
 */
package app.listeners2;

import android.view.View;
import app.binding2.HabitsHomeBindingBase;
import co.sylavik.app.ui.screen.ritualdetail.RitualDetailFragment;
import ritualdetail.RitualPagerAdapter;

public final class RitualPagerClickListener implements View.OnClickListener {
    public final int kind;
    public final RitualDetailFragment fragment;

    public RitualPagerClickListener(RitualDetailFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                int i = RitualDetailFragment.RITUAL_DETAIL_ID;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                HabitsHomeBindingBase binding = fragment.getBinding();
                RitualPagerAdapter pagerAdapter = fragment.pagerAdapter;
                if (pagerAdapter == null) {
                    // pagerAdapter is late-initialised, so clicking before it is set throws here.
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("pagerAdapter");
                    throw null;
                }
                // The last index is the count minus one; for example, 5 pages gives page 4. An
                // empty adapter gives -1, which is passed on unchanged.
                binding.habitsPager.setCurrentItem(pagerAdapter.getCount() - 1);
                break;
            case 1:
                int i2 = RitualDetailFragment.RITUAL_DETAIL_ID;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                // On page 0 there is no earlier page, so the click does nothing; from page 2 it
                // moves to page 1.
                if (fragment.getBinding().habitsPager.getCurrentItem() > 0) {
                    fragment.getBinding().habitsPager.setCurrentItem(fragment.getBinding().habitsPager.getCurrentItem() - 1);
                    break;
                }
                break;
            default:
                int i3 = RitualDetailFragment.RITUAL_DETAIL_ID;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.openReorderHabit();
        }
    }
}
