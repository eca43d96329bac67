/*
 * Input value for creating a Circle post: the target circle and the text, plus an optional photo
 * path, attachment, source and type, and a broadcast flag.
 * CreatePostUseCase.postToFeedOfJoinedCirclesOnly reads its circleId to decide whether the circle
 * must be joined first, then passes the whole input to its later steps.
 */
package circles5;

import attachment.AttachmentModel;

public final class CirclePostInput extends CreatePostUseCase.Input {
    public final String circleId;
    public final String textToPost;
    public final String photoFilePathUri;
    public final AttachmentModel attachmentModel;
    public final boolean isBroadcastOn;
    public final String source;
    public final String type;

    public CirclePostInput(String circleId,
                           String textToPost,
                           String photoFilePathUri,
                           AttachmentModel attachmentModel,
                           boolean isBroadcastOn,
                           String source,
                           String type) {
        // A null circleId or textToPost throws NullPointerException. photoFilePathUri,
        // attachmentModel, source and type may stay null.
        if (circleId == null) {
            throw new NullPointerException("Null circleId");
        }
        this.circleId = circleId;
        if (textToPost == null) {
            throw new NullPointerException("Null textToPost");
        }
        this.textToPost = textToPost;
        this.photoFilePathUri = photoFilePathUri;
        this.attachmentModel = attachmentModel;
        this.isBroadcastOn = isBroadcastOn;
        this.source = source;
        this.type = type;
    }

    @Override
    public final AttachmentModel attachmentModel() {
        return attachmentModel;
    }

    @Override
    public final String circleId() {
        return circleId;
    }

    @Override
    public final boolean isBroadcastOn() {
        return isBroadcastOn;
    }

    @Override
    public final String photoFilePathUri() {
        return photoFilePathUri;
    }

    @Override
    public final String source() {
        return source;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares against any CreatePostUseCase.Input through its accessors, so the concrete
        // class does not matter. The two required fields are dereferenced directly and the
        // optional ones are compared null-safe.
        if (o instanceof CreatePostUseCase.Input) {
            CreatePostUseCase.Input that = (CreatePostUseCase.Input) o;
            return (this.circleId.equals(that.circleId()))
                    && (this.textToPost.equals(that.textToPost()))
                    && ((this.photoFilePathUri == null) ? (that.photoFilePathUri() == null) : this.photoFilePathUri.equals(that.photoFilePathUri()))
                    && ((this.attachmentModel == null) ? (that.attachmentModel() == null) : this.attachmentModel.equals(that.attachmentModel()))
                    && (this.isBroadcastOn == that.isBroadcastOn())
                    && ((this.source == null) ? (that.source() == null) : this.source.equals(that.source()))
                    && ((this.type == null) ? (that.type() == null) : this.type.equals(that.type()));
        }
        return false;
    }

    @Override
    public final String textToPost() {
        return textToPost;
    }

    @Override
    public final String type() {
        return type;
    }

    @Override
    public final int hashCode() {
        // Seven steps of multiplying by 1000003 and XORing in field order. A null optional field
        // adds 0, and isBroadcastOn adds 1231 when true or 1237 when false.
        int h = 1;
        h *= 1000003;
        h ^= this.circleId.hashCode();
        h *= 1000003;
        h ^= this.textToPost.hashCode();
        h *= 1000003;
        h ^= (this.photoFilePathUri == null) ? 0 : this.photoFilePathUri.hashCode();
        h *= 1000003;
        h ^= (this.attachmentModel == null) ? 0 : this.attachmentModel.hashCode();
        h *= 1000003;
        h ^= this.isBroadcastOn ? 1231 : 1237;
        h *= 1000003;
        h ^= (this.source == null) ? 0 : this.source.hashCode();
        h *= 1000003;
        h ^= (this.type == null) ? 0 : this.type.hashCode();
        return h;
    }

    @Override
    public final String toString() {
        // Prints under the abstract type's name Input, not CirclePostInput.
        return new StringBuilder("Input{")
                .append("circleId=").append(circleId)
                .append(", textToPost=").append(textToPost)
                .append(", photoFilePathUri=").append(photoFilePathUri)
                .append(", attachmentModel=").append(attachmentModel)
                .append(", isBroadcastOn=").append(isBroadcastOn)
                .append(", source=").append(source)
                .append(", type=").append(type)
                .append("}")
                .toString();
    }
}
