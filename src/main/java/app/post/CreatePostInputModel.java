/*
 * Immutable value holding the inputs for creating a post: required text, an optional photo URI and
 * attachment, and a broadcast flag. Equality and hashing cover all four values, and equals
 * compares against any PostInputModel through its getters.
 */
package app.post;

import com.applovin.exoplayer2.e.e.g_2;

import attachment.AttachmentModel;

public final class CreatePostInputModel extends PostInputModel {
    public final String textToPost;
    public final String photoFilePathUri;
    public final AttachmentModel attachmentModel;
    public final boolean isBroadcastOn;

    public CreatePostInputModel(String textToPost, String photoFilePathUri, AttachmentModel attachmentModel, boolean isBroadcastOn) {
        // Only the text is checked. A null photo URI or attachment is accepted and handled by the
        // null-aware branches of equals and hashCode.
        if (textToPost == null) {
            throw new NullPointerException("Null textToPost");
        }
        this.textToPost = textToPost;
        this.photoFilePathUri = photoFilePathUri;
        this.attachmentModel = attachmentModel;
        this.isBroadcastOn = isBroadcastOn;
    }

    @Override
    public AttachmentModel getAttachmentModel() {
        return this.attachmentModel;
    }

    @Override
    public boolean isBroadcastOn() {
        return this.isBroadcastOn;
    }

    @Override
    public String getPhotoFilePathUri() {
        return this.photoFilePathUri;
    }

    @Override
    public String getTextToPost() {
        return this.textToPost;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("CreatePostInputModel{textToPost=");
        sb.append(this.textToPost);
        sb.append(", photoFilePathUri=");
        sb.append(this.photoFilePathUri);
        sb.append(", attachmentModel=");
        sb.append(this.attachmentModel);
        sb.append(", isBroadcastOn=");
        return g_2.g(sb, this.isBroadcastOn, "}");
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any PostInputModel whose getters return equal values counts as equal, not only instances
        // of this class.
        if (!(o instanceof PostInputModel)) {
            return false;
        }
        PostInputModel postInputModel = (PostInputModel) o;
        if (this.textToPost.equals(postInputModel.getTextToPost())) {
            String str = this.photoFilePathUri;
            if (str == null ? postInputModel.getPhotoFilePathUri() == null : str.equals(postInputModel.getPhotoFilePathUri())) {
                AttachmentModel attachmentModel2 = this.attachmentModel;
                if (attachmentModel2 == null ? postInputModel.getAttachmentModel() == null : attachmentModel2.equals(postInputModel.getAttachmentModel())) {
                    if (this.isBroadcastOn == postInputModel.isBroadcastOn()) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public int hashCode() {
        // Each field is XORed into the running value, which is then multiplied by 1000003. Null
        // fields add 0, and the flag adds 1231 for true or 1237 for false, the same values
        // Boolean.hashCode uses.
        int hashCode = (this.textToPost.hashCode() ^ 1000003) * 1000003;
        String str = this.photoFilePathUri;
        int i = 0;
        int hashCode2 = (hashCode ^ (str == null ? 0 : str.hashCode())) * 1000003;
        AttachmentModel attachmentModel2 = this.attachmentModel;
        if (attachmentModel2 != null) {
            i = attachmentModel2.hashCode();
        }
        return ((hashCode2 ^ i) * 1000003) ^ (this.isBroadcastOn ? 1231 : 1237);
    }
}
