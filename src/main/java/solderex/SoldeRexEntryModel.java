/*
 * Immutable value type for an entry. id, title, image and themeColor are required and rejected
 * when null; shareDeepLink and sequenceId may be null. equals, hashCode and toString are built
 * from all six fields, and equals and hashCode treat the nullable pair consistently.
 */
package solderex;

import strings.Builders;

public final class SoldeRexEntryModel extends SoldeRexEntry {
    public final String id;
    public final String title;
    public final String image;
    public final String themeColor;
    public final String shareDeepLink;
    public final String sequenceId;

    public SoldeRexEntryModel(String id, String title, String image, String themeColor, String shareDeepLink,
            String sequenceId) {
        // The checks run in field order, so when several values are null the first one named in
        // the exception is id, then title, image and themeColor.
        if (id == null) {
            throw new NullPointerException("Null id");
        }
        this.id = id;
        if (title == null) {
            throw new NullPointerException("Null title");
        }
        this.title = title;
        if (image == null) {
            throw new NullPointerException("Null image");
        }
        this.image = image;
        if (themeColor == null) {
            throw new NullPointerException("Null themeColor");
        }
        this.themeColor = themeColor;
        this.shareDeepLink = shareDeepLink;
        this.sequenceId = sequenceId;
    }

    @Override
    public final String getId() {
        return id;
    }

    @Override
    public final String getImage() {
        return image;
    }

    @Override
    public final String getSequenceId() {
        return sequenceId;
    }

    @Override
    public final String getShareDeepLink() {
        return shareDeepLink;
    }

    @Override
    public final String getThemeColor() {
        return themeColor;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof SoldeRexEntry) {
            SoldeRexEntry entry = (SoldeRexEntry) o;
            String otherId = ((SoldeRexEntryModel) entry).id;
            if (id.equals(otherId) && title.equals(entry.getTitle()) && image.equals(entry.getImage())
                    && themeColor.equals(entry.getThemeColor())) {
                // Each nullable field matches when both sides are null or when the values are
                // equal.
                if (shareDeepLink == null ? entry.getShareDeepLink() == null
                        : shareDeepLink.equals(entry.getShareDeepLink())) {
                    if (sequenceId == null ? entry.getSequenceId() == null
                            : sequenceId.equals(entry.getSequenceId())) {
                        return true;
                    }
                }
            }
            return false;
        }
        return false;
    }

    @Override
    public final String getTitle() {
        return title;
    }

    @Override
    public final int hashCode() {
        // Starts from id's hash XOR 0xf4243, then multiplies by 1000003 and XORs in each next
        // field in turn; the order must match so that equal objects hash alike.
        int h = ((((id.hashCode() ^ 0xf4243) * 1000003 ^ title.hashCode()) * 1000003 ^ image.hashCode()) * 1000003
                ^ themeColor.hashCode()) * 1000003;
        // A null shareDeepLink or sequenceId contributes 0, so two entries that are equal with
        // null fields still get the same hash.
        h = (h ^ (shareDeepLink == null ? 0 : shareDeepLink.hashCode())) * 1000003;
        return h ^ (sequenceId != null ? sequenceId.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return Builders.appendAndClose(new StringBuilder("SoldeRexEntryModel{id=").append(id)
                .append(", title=").append(title).append(", image=").append(image).append(", themeColor=")
                .append(themeColor).append(", shareDeepLink=").append(shareDeepLink).append(", sequenceId="),
                sequenceId, "}");
    }
}
