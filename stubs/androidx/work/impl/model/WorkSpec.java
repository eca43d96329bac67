// Stand-in for androidx.work.impl.model.WorkSpec: the part of a work request's description that
// callers write directly through WorkRequest.Builder.workSpec (here, its constraints).
package androidx.work.impl.model;

import androidx.work.Constraints;

public final class WorkSpec {
    public Constraints constraints = Constraints.NONE;
}
