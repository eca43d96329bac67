/*
 * Immutable journal model holding a key, a title and a subtitle, all required to be non-null, with
 * equals, hashCode and toString based on those values.
 */
package app.journal;

public final class JournalMoreInfoModel extends JournalSubtitledModel {
    public final String key;
    public final String title;
    public final String subtitle;

    public JournalMoreInfoModel(String key, String title, String subtitle) {
        // The checks run in the order key, title, subtitle, so the first null argument decides
        // which message is thrown.
        if (key == null) {
            throw new NullPointerException("Null key");
        } else {
            this.key = key;
            if (title == null) {
                throw new NullPointerException("Null title");
            } else {
                this.title = title;
                if (subtitle == null) {
                    throw new NullPointerException("Null subtitle");
                } else {
                    this.subtitle = subtitle;
                }
            }
        }
    }

    @Override
    public final String key() {
        return this.key;
    }

    @Override
    public final String getTitle() {
        return this.title;
    }

    @Override
    public final String getSubtitle() {
        return this.subtitle;
    }

    @Override
    public final String toString() {
        // The printed label is JournalQuestionMoreInfoModel, not the class name.
        StringBuilder builder = new StringBuilder();
        builder.append("JournalQuestionMoreInfoModel{key=");
        builder.append(this.key);
        builder.append(", title=");
        builder.append(this.title);
        builder.append(", subtitle=");
        builder.append(this.subtitle);
        builder.append("}");
        return builder.toString();
    }

    @Override
    public final boolean equals(Object object) {
        boolean result = true;
        // Any JournalSubtitledModel passes the type check, after which key, title and subtitle
        // must all be equal. An object of another type returns false.
        if (object != this) {
            if (object instanceof JournalSubtitledModel) {
                JournalSubtitledModel other = (JournalSubtitledModel) object;
                if (this.key.equals(((JournalMoreInfoModel) other).key)) {
                    JournalMoreInfoModel model = (JournalMoreInfoModel) other;
                    if (this.title.equals(model.title) && this.subtitle.equals(other.getSubtitle())) {
                        return result;
                    }
                }

                result = false;
                return result;
            }

            result = false;
        }

        return result;
    }

    @Override
    public final int hashCode() {
        // Each field is mixed in with xor and then multiplied by 1000003, wrapping on int
        // overflow. For a key that hashes to 97, the first step gives 97 ^ 1000003 = 999970. It
        // uses the same three fields as equals, so equal models hash alike.
        int keyHash = this.key.hashCode();
        int titleHash = this.title.hashCode();
        return ((keyHash ^ 1000003) * 1000003 ^ titleHash) * 1000003 ^ this.subtitle.hashCode();
    }
}
