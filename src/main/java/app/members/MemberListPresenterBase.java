/*
 * Abstract presenter for a MemberListView, declaring the actions the member list screen can
 * trigger; MemberListPresenter implements them.
 */
package app.members;

import presenter.BasePresenter;

public abstract class MemberListPresenterBase extends BasePresenter<MemberListView> {
    public abstract void blockMember(ItemModel itemModel);

    public abstract void clearCachedMembers(String str);

    public abstract void loadMembers(String str);

    public abstract void refreshMembers();

    public abstract void removeMember(ItemModel itemModel);

    public abstract void retryLoad();
}
