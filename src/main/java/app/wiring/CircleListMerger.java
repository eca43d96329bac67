/*
 * Serves two roles depending on how it is called: as a view action it hands the stored id list to
 * one of three view types chosen by kind, and as a function it merges that list with another.
 */
package app.wiring;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.functional.ThrowingFunction;
import app.members.MemberListView;
import app.ritual.detail.RitualDetailView;
import presenter.BasePresenter;
import presenter.ScreenNamed;
import presenter2.CoachingView;

public final class CircleListMerger implements ThrowingFunction, BasePresenter.ViewAction {
    @Override
    public final void accept2(ScreenNamed input) {
        // Kind 1 shows members and kind 2 categories; any other kind is treated as a ritual detail
        // view, so the input must be that type.
        switch (kind) {
            case 1:
                MemberListView memberListView = (MemberListView) input;
                memberListView.showAddedMembers(circleIds);
                break;
            case 2:
                CoachingView coachingView = (CoachingView) input;
                coachingView.showCategories(this.circleIds);
                break;
            default:
                RitualDetailView view = (RitualDetailView) input;
                view.showDayItems(this.circleIds);
                break;
        }
    }

    public final int kind;

    public final List circleIds;

    @Override
    public final Object apply3(Object currentIds) {
        List current = (List) currentIds;
        // Builds a union without duplicates in HashSet order, so input order is lost; for example,
        // [a, b] and [b, c] give a, b and c in some order. Kind plays no part here.
        Set<String> idSet = new HashSet<>();
        idSet.addAll(circleIds);
        idSet.addAll(current);
        return new ArrayList<>(idSet);
    }

    public CircleListMerger(List circleIds, int kind) {
        super();
        this.kind = kind;
        this.circleIds = circleIds;
    }
}
