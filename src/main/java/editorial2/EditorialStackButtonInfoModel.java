/*
 * Immutable stacked-button entry of uid, generation time, title and image list, made through the
 * nested Builder and equal by value to any StoreItem. The mapper's fromRecord fills that builder
 * when reading a database row.
 */
package editorial2;

import java.util.List;

import org.joda.time.DateTime;

public final class EditorialStackButtonInfoModel extends StoreItem {
    public final String uid;
    public final DateTime generatedAt;
    public final String title;
    public final List<String> stackedImages;

    /**
     * Does no null checks of its own; the Builder is where missing fields are rejected.
     */
    public EditorialStackButtonInfoModel(String str, DateTime dateTime, String str2, List<String> list) {
        this.uid = str;
        this.generatedAt = dateTime;
        this.title = str2;
        this.stackedImages = list;
    }

    @Override
    public final DateTime getGeneratedAt() {
        return this.generatedAt;
    }

    @Override
    public final List<String> getStackedImages() {
        return this.stackedImages;
    }

    @Override
    public final String getTitle() {
        return this.title;
    }

    @Override
    public final String getUid() {
        return this.uid;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof StoreItem) {
            StoreItem storeItem = (StoreItem) obj;
            // All four fields are dereferenced directly, which relies on build having refused
            // nulls.
            return this.uid.equals(storeItem.getUid()) && this.generatedAt.equals(storeItem.getGeneratedAt()) && this.title.equals(storeItem.getTitle()) && this.stackedImages.equals(storeItem.getStackedImages());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Combines the four field hashes in the same order and with the same multiplier of 1000003
        // as the circle models, consistent with equals.
        return ((((((this.uid.hashCode() ^ 1000003) * 1000003) ^ this.generatedAt.hashCode()) * 1000003) ^ this.title.hashCode()) * 1000003) ^ this.stackedImages.hashCode();
    }

    @Override
    public final String toString() {
        return "EditorialStackButtonInfoModel{uid=" + this.uid + ", generatedAt=" + this.generatedAt + ", title=" + this.title + ", stackedImages=" + this.stackedImages + "}";
    }

    public static final class Builder extends StoreItem.StoreItemBuilder {
        public String uid;
        public DateTime generatedAt;
        public String title;
        public List<String> stackedImages;

        /**
         * Names every missing field in one message before failing. For example, a builder lacking
         * uid and title throws IllegalStateException with Missing required properties: uid title.
         */
        public final EditorialStackButtonInfoModel build() {
            String str = "";
            if (this.uid == null) {
                str = " uid";
            }
            if (this.generatedAt == null) {
                str = str + " generatedAt";
            }
            if (this.title == null) {
                str = str + " title";
            }
            if (this.stackedImages == null) {
                str = str + " stackedImages";
            }
            if (str.isEmpty()) {
                return new EditorialStackButtonInfoModel(this.uid, this.generatedAt, this.title, this.stackedImages);
            }
            throw new IllegalStateException("Missing required properties:" + str);
        }
    }
}
