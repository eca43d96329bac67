// Stand-in for SquiDB's AbstractModel (see a_2, its shipped-build name, which does the work).
package com.yahoo.squidb.data;

public abstract class AbstractModel extends a_2 {
    @Override
    public AbstractModel clone() {
        return (AbstractModel) super.clone();
    }
}
