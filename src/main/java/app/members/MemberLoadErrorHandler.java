/*
 * Two steps in MemberListPresenter's chains: the fetch error handler and the refetch after a
 * removal.
 */
package app.members;

import app.functional.Callback;
import app.functional.ThrowingFunction;
import com.google.common.collect.j0_2;
import com.google.common.collect.o2_2;

public final class MemberLoadErrorHandler implements ThrowingFunction, Callback {
    public final MemberListPresenter presenter;

    public MemberLoadErrorHandler(MemberListPresenter memberListPresenter) {
        this.presenter = memberListPresenter;
    }

    @Override // app.functional.Callback
    public final void accept(Object obj) {
        Exception exc = (Exception) obj;
        MemberListPresenter memberListPresenter = this.presenter;
        // Resets members to the value the presenter's constructor starts with, under the same
        // lock.
        synchronized (memberListPresenter.lock) {
            int ignored = j0_2.d;
            memberListPresenter.members = o2_2.f;
        }
    }

    @Override // app.functional.ThrowingFunction
    public final Object apply3(Object obj) {
        MemberListPresenter memberListPresenter = this.presenter;
        // The removal response is ignored; circleId is read now, so a loadMembers call in between
        // changes which circle is fetched.
        return memberListPresenter.fetchMembers(memberListPresenter.circleId);
    }
}
