/*
 * Holds one coaching entry as an immutable value whose fields are fixed at construction and read
 * back through the CoachingItem getters. The constructor decides which fields are required. equals
 * and hashCode derive identity from all ten values, so two instances built from the same values
 * behave the same in sets and as map keys.
 */
package coaching3;

import co.sylavik.shared.data.enums.DailyCoachingType;

public final class CoachingModel extends CoachingItem {

    public final String uid;
    public final DailyCoachingType type;
    public final String subtitle;
    public final String parentName;
    /**
     * Boxed rather than int, but the constructor forbids null, so equals and hashCode call methods
     * on it directly.
     */
    public final Integer position;
    public final String content;
    public final String audio;
    public final String color;
    public final String headerImage;
    public final String headerVideo;

    /**
     * Rejects a null uid, type, subtitle, position, content or audio with a NullPointerException
     * naming the field. The checks run in parameter order, so the first null one is the one
     * reported. parentName, color, headerImage and headerVideo are stored as given and may be
     * null, which is why toString, equals and hashCode all tolerate null for them.
     */
    public CoachingModel(String uid, DailyCoachingType type, String subtitle
        , String parentName, Integer position, String content
        , String audio, String color
        , String headerImage, String headerVideo) {
        if (uid == null) {
            throw new NullPointerException("Null uid");
        }
        this.uid = uid;
        if (type == null) {
            throw new NullPointerException("Null type");
        }
        this.type = type;
        if (subtitle == null) {
            throw new NullPointerException("Null subtitle");
        }
        this.subtitle = subtitle;
        this.parentName = parentName;
        if (position == null) {
            throw new NullPointerException("Null position");
        }
        this.position = position;
        if (content == null) {
            throw new NullPointerException("Null content");
        }
        this.content = content;
        if (audio == null) {
            throw new NullPointerException("Null audio");
        }
        this.audio = audio;
        this.color = color;
        this.headerImage = headerImage;
        this.headerVideo = headerVideo;
    }

    @Override
    public String getUid() {
        return uid;
    }

    @Override
    public DailyCoachingType getType() {
        return type;
    }

    @Override
    public String getSubtitle() {
        return subtitle;
    }

    @Override
    public String getParentName() {
        return parentName;
    }

    @Override
    public Integer getPosition() {
        return position;
    }

    @Override
    public String getContent() {
        return content;
    }

    @Override
    public String getAudio() {
        return audio;
    }

    @Override
    public String getColor() {
        return color;
    }

    @Override
    public String getHeaderImage() {
        return headerImage;
    }

    @Override
    public String getHeaderVideo() {
        return headerVideo;
    }

    @Override
    public String toString() {
        return "CoachingModel{"
            + "uid=" + uid
            + ", type=" + type
            + ", subtitle=" + subtitle
            + ", parentName=" + parentName
            + ", position=" + position
            + ", content=" + content
            + ", audio=" + audio
            + ", color=" + color
            + ", headerImage=" + headerImage
            + ", headerVideo=" + headerVideo
            + "}";
    }

    /**
     * Accepts any CoachingItem, not only CoachingModel, and compares through the other object's
     * getters, so another subclass returning the same ten values counts as equal. Required fields
     * are dereferenced only on this side, which works because the constructor keeps them non-null.
     * Nullable fields use a null-aware comparison in which two nulls are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof CoachingItem) {
            CoachingItem that = (CoachingItem) o;
            return this.uid.equals(that.getUid())
                && this.type.equals(that.getType())
                && this.subtitle.equals(that.getSubtitle())
                && (this.parentName == null ? that.getParentName() == null : this.parentName
                .equals(that.getParentName()))
                && this.position.equals(that.getPosition())
                && this.content.equals(that.getContent())
                && this.audio.equals(that.getAudio())
                && (this.color == null ? that.getColor() == null : this.color
                .equals(that.getColor()))
                && (this.headerImage == null ? that.getHeaderImage() == null
                : this.headerImage.equals(that.getHeaderImage()))
                && (this.headerVideo == null ? that.getHeaderVideo() == null
                : this.headerVideo.equals(that.getHeaderVideo()));
        }
        return false;
    }

    /**
     * Folds in each field in declaration order by multiplying the running value by 1000003 and
     * XOR-ing in the field's hash. A null field contributes 0, and int overflow simply wraps. It
     * uses exactly the fields that equals compares, so equal CoachingModel instances share a hash.
     */
    @Override
    public int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= uid.hashCode();
        h$ *= 1000003;
        h$ ^= type.hashCode();
        h$ *= 1000003;
        h$ ^= subtitle.hashCode();
        h$ *= 1000003;
        h$ ^= (parentName == null) ? 0 : parentName.hashCode();
        h$ *= 1000003;
        h$ ^= position.hashCode();
        h$ *= 1000003;
        h$ ^= content.hashCode();
        h$ *= 1000003;
        h$ ^= audio.hashCode();
        h$ *= 1000003;
        h$ ^= (color == null) ? 0 : color.hashCode();
        h$ *= 1000003;
        h$ ^= (headerImage == null) ? 0 : headerImage.hashCode();
        h$ *= 1000003;
        h$ ^= (headerVideo == null) ? 0 : headerVideo.hashCode();
        return h$;
    }
}
