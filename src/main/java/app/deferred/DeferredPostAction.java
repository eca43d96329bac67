/*
 * Immutable value holding a deferred action code, the post it applies to and an optional tag, with
 * value-based equality, hashing and a readable string form.
 */
package app.deferred;

import app.callbacks3.IntHelper;

import app.camera.impl.ToStringHelper;

import app.format.ListStringFormatter;

import content.ContentItem;

public final class DeferredPostAction extends DeferredPostActionBase {
    public final int action;
    public final ContentItem post;
    public final String tag;

    /**
     * The action code must be nonzero and the post non-null. Either failure throws
     * NullPointerException before that field is set, while the tag may be null.
     */
    public DeferredPostAction(int i, ContentItem ritualCardTrainForHabit, String str) {
        if (i == 0) {
            throw new NullPointerException("Null action");
        }
        this.action = i;
        if (ritualCardTrainForHabit == null) {
            throw new NullPointerException("Null post");
        }
        this.post = ritualCardTrainForHabit;
        this.tag = str;
    }

    @Override
    public final int getAction() {
        return this.action;
    }

    @Override
    public final ContentItem getPost() {
        return this.post;
    }

    @Override
    public final String getTag() {
        return this.tag;
    }

    /**
     * Equal to any DeferredPostActionBase with the same action code, an equal post and an equal
     * tag, where two null tags also match.
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof DeferredPostActionBase) {
            DeferredPostActionBase deferredPostActionBase = (DeferredPostActionBase) obj;
            if (!IntHelper.same(this.action, deferredPostActionBase.getAction()) || !this.post.equals(deferredPostActionBase.getPost())) {
                return false;
            }
            String str = this.tag;
            return str == null ? deferredPostActionBase.getTag() == null : str.equals(deferredPostActionBase.getTag());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in order with the multiplier 1000003 and XOR, and a null tag adds 0, so
        // objects that are equal by equals also hash alike.
        int a = (((IntHelper.ordinal(this.action) ^ 1000003) * 1000003) ^ this.post.hashCode()) * 1000003;
        String str = this.tag;
        return a ^ (str == null ? 0 : str.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("DeferredPostAction{action=");
        sb.append(ListStringFormatter.format(this.action));
        sb.append(", post=");
        sb.append(this.post);
        sb.append(", tag=");
        return ToStringHelper.build(sb, this.tag, "}");
    }
}
