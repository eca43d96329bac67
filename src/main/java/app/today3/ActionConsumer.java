/*
 * Dispatches a click or view callback according to a numeric kind fixed at construction. Kinds 0
 * to 4 treat the target as a TodayViewBase and forward the item, cast to that kind's item type, to
 * one of its card handlers. Any other kind treats the target as a BaseAlnoTraFragment and the
 * argument as an ImageView, and gives that image a vertical gradient foreground built from the
 * fragment's background color.
 */
package app.today3;

import android.graphics.drawable.GradientDrawable;
import android.widget.ImageView;

import app.today2.TodayViewBase;
import co.sylavik.app.ui.screen.alnotra.BaseAlnoTraFragment;
import feed2.ArchivedCardItem;
import feed2.EmptyDataItem;
import feed2.PlaceholderCardItem;
import feed2.RitualItem;
import feed2.SkillLevelUnlockItem;
import functional.Consumer2;
import l4.DimensionUtils;

public final class ActionConsumer implements Consumer2 {
    /**
     * Selects both the branch in accept and the runtime types that target and the accepted object
     * must have.
     */
    public final int kind;
    public final Object target;

    public ActionConsumer(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object o) {
        // Each branch casts target and o without checks, so a kind paired with the wrong types
        // throws ClassCastException; for example kind 3 needs a RitualItem.
        switch (kind) {
            case 0: {
                ((TodayViewBase) target).onSkillLevelClicked((SkillLevelUnlockItem) o);
                return;
            }
            case 1: {
                ((TodayViewBase) target).onArticleCardClicked((EmptyDataItem) o);
                return;
            }
            case 2: {
                ((TodayViewBase) target).onJournalCardClicked((ArchivedCardItem) o);
                return;
            }
            case 3: {
                ((TodayViewBase) target).onRitualCardClicked((RitualItem) o);
                return;
            }
            case 4: {
                ((TodayViewBase) target).onTipCardClicked((PlaceholderCardItem) o);
                return;
            }
            default: {
                final BaseAlnoTraFragment fragment = (BaseAlnoTraFragment) target;
                final ImageView imageView = (ImageView) o;
                final int defaultIndex = BaseAlnoTraFragment.DEFAULT_INDEX;
                // Calling getClass() throws NullPointerException here when target is null, before
                // any drawable is built.
                fragment.getClass();
                // Gradient runs top to bottom from the fragment's backgroundColor to
                // DimensionUtils.withAlpha(backgroundColor, 153).
                final GradientDrawable background = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[] { fragment.backgroundColor, DimensionUtils.withAlpha(fragment.backgroundColor, 153) });
                background.setCornerRadius(0.0f);
                // View.setForeground needs API level 23 or higher.
                imageView.setForeground(background);
            }
        }
    }
}
