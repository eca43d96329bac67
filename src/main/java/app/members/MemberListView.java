/*
 * Screen contract MemberListPresenter drives: loading, error and empty states, plus full, added or
 * removed member lists.
 */
package app.members;

import presenter.ScreenNamed;

import java.util.List;

public interface MemberListView extends ScreenNamed {
    void hideLoading();

    void showAddedMembers(List<ItemModel> list);

    void showEmptyState();

    void showError();

    void showLoading();

    void showMembers(List<ItemModel> list);

    void showRemovedMembers(List<ItemModel> list);
}
