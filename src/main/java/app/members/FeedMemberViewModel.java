/*
 * Immutable member entry holding three non-null strings, with value equality against any
 * ItemModel.
 */
package app.members;

import app.camera.impl.ToStringHelper;

public final class FeedMemberViewModel implements ItemModel {
    public final String fullName;
    public final String id;
    public final String photoUrl;

    /**
     * Checks id, then fullName, then photoUrl, so with several nulls the NullPointerException
     * names the first one in that order.
     */
    public FeedMemberViewModel(String str, String str2, String str3) {
        if (str != null) {
            this.id = str;
            if (str2 != null) {
                this.fullName = str2;
                if (str3 != null) {
                    this.photoUrl = str3;
                    return;
                }
                throw new NullPointerException("Null photoUrl");
            }
            throw new NullPointerException("Null fullName");
        }
        throw new NullPointerException("Null id");
    }

    @Override // app.members.ItemModel
    public String getFullName() {
        return this.fullName;
    }

    @Override // app.members.ItemModel
    public String getId() {
        return this.id;
    }

    @Override // app.members.ItemModel
    public String getPhotoUrl() {
        return this.photoUrl;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("FeedMemberViewModel{id=");
        sb.append(this.id);
        sb.append(", fullName=");
        sb.append(this.fullName);
        sb.append(", photoUrl=");
        return ToStringHelper.build(sb, this.photoUrl, "}");
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Accepts any ItemModel, not just this class, and compares the three getters; equality
        // with another implementation only holds both ways if that class compares the same way.
        if (!(obj instanceof ItemModel)) {
            return false;
        }
        ItemModel itemModel = (ItemModel) obj;
        if (!this.id.equals(itemModel.getId()) || !this.fullName.equals(itemModel.getFullName()) || !this.photoUrl.equals(itemModel.getPhotoUrl())) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Uses the same three fields equals compares, so equal instances hash alike; it starts
        // from id's hash XOR 1000003 and alternates multiplying by 1000003 with XOR of the next
        // field's hash, with int overflow wrapping.
        return ((((this.id.hashCode() ^ 1000003) * 1000003) ^ this.fullName.hashCode()) * 1000003) ^ this.photoUrl.hashCode();
    }
}
