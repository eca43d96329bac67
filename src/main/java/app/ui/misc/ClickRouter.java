/*
 * Routes a view click to one of two actions chosen by kind, casting the owner and two arguments
 * captured at construction to the types each branch expects. Kind 0 handles a tap on a community
 * section: it records an analytics event with the section title and deeplink, then hands the
 * deeplink to the fragment's presenter. Every other kind opens a habit popup menu for a stored
 * habit. An argument of the wrong type fails with a ClassCastException, but only when the click
 * happens.
 */
package app.ui.misc;

import android.view.View;

import co.sylavik.app.ui.views.UserHabitPopupWindow;
import co.sylavik.shared.data.UserHabit;

import java.util.Objects;
import java.util.Optional;

import app.analytics.AnalyticsEvent;
import app.analytics.AnalyticsTracker;
import habits.UserHabitItemController;
import habits.UserHabitMenuListener;
import app.community.CommunityPresenter;

import kotlin.jvm.internal.Intrinsics;

/**
 * All four fields are final and untyped, and what each one means depends on kind.
 */
public final class ClickRouter implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object firstArgument;
    public final Object secondArgument;

    public ClickRouter(int kind, Object owner, Object firstArgument, Object secondArgument) {
        this.kind = kind;
        this.owner = owner;
        this.firstArgument = firstArgument;
        this.secondArgument = secondArgument;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        Object secondArgument = this.secondArgument;
        Object firstArgument = this.firstArgument;
        Object owner = this.owner;
        switch (kind) {
            case 0:
                // Kind 0 expects a CommunityFragment, a String title and an Optional that holds
                // the deeplink String.
                CommunityFragment communityFragment = (CommunityFragment) owner;
                String title = (String) firstArgument;
                Optional optional = (Optional) secondArgument;
                Intrinsics.checkNotNullParameter(communityFragment, "this$0");
                Intrinsics.checkNotNullParameter(title, "$title");
                Intrinsics.checkNotNullParameter(optional, "$communityDeeplink");
                // Optional.get throws NoSuchElementException when the Optional is empty, so an
                // absent deeplink fails here before anything is tracked.
                String deeplink = (String) optional.get();
                Intrinsics.checkNotNullExpressionValue(deeplink, "get(...)");
                AnalyticsTracker analyticsTracker = communityFragment.analytics;
                if (analyticsTracker != null) {
                    analyticsTracker.trackEventWithProperties("Community Section Clicked", new AnalyticsEvent.EventParams("Name", title, "Value", deeplink, "Screen", "Community Tab"));
                    // The event is tracked before the presenter is checked, so an unset presenter
                    // still leaves the analytics event recorded before the exception is thrown.
                    CommunityPresenter communityPresenter = communityFragment.presenter;
                    if (communityPresenter != null) {
                        communityPresenter.showEmptyState(deeplink);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("presenter");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("analytics");
                    throw null;
                }
            default:
                // This branch runs for every kind other than 0.
                UserHabitItemController controller = (UserHabitItemController) owner;
                UserHabit userHabit = (UserHabit) firstArgument;
                View anchor = (View) secondArgument;
                Objects.requireNonNull(controller);
                // A new popup is built on every click. The clicked view only supplies the Context,
                // and the popup anchors to the stored view. Only a custom habit offers the edit row.
                UserHabitPopupWindow userHabitPopupWindow = new UserHabitPopupWindow(view.getContext(), Boolean.TRUE.equals(userHabit.getHabit().isCustom()));
                userHabitPopupWindow.anchorView = anchor;
                // The listener gets both the controller and the clicked habit, so menu choices act
                // on this habit.
                userHabitPopupWindow.listener = new UserHabitMenuListener(controller, userHabit);
                userHabitPopupWindow.show();
                return;
        }
    }
}
