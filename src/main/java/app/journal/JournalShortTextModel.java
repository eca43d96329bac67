/*
 * Immutable short-text journal model with a required key and title and an optional hint, with
 * equals, hashCode and toString based on those values.
 */
package app.journal;

public final class JournalShortTextModel extends JournalHintedTextModel {
    public final String key;
    public final String title;
    public final String hint;

    public JournalShortTextModel(String key, String title, String hint) {
        // Only key and title are checked for null, in that order; the hint may be null.
        if (key == null) {
            throw new NullPointerException("Null key");
        } else {
            this.key = key;
            if (title == null) {
                throw new NullPointerException("Null title");
            } else {
                this.title = title;
                this.hint = hint;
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
    public final String getHint() {
        return this.hint;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        // Labels itself JournalQuestionShortTextModel; a null hint prints as the text null.
        builder.append("JournalQuestionShortTextModel{key=");
        builder.append(this.key);
        builder.append(", title=");
        builder.append(this.title);
        builder.append(", hint=");
        builder.append(this.hint);
        builder.append("}");
        return builder.toString();
    }

    @Override
    public final boolean equals(Object object) {
        boolean result = true;
        if (object != this) {
            // A break out of matches leaves result true, and any other path sets it false. Hints
            // match when both are null or when they are equal strings.
            matches: {
                if (object instanceof JournalHintedTextModel) {
                    JournalHintedTextModel other = (JournalHintedTextModel) object;
                    if (this.key.equals(((JournalShortTextModel) other).key)) {
                        JournalShortTextModel model = (JournalShortTextModel) other;
                        if (this.title.equals(model.title)) {
                            String hint = this.hint;
                            if (hint == null) {
                                if (other.getHint() == null) {
                                    break matches;
                                }
                            } else if (hint.equals(other.getHint())) {
                                break matches;
                            }
                        }
                    }

                    result = false;
                } else {
                    result = false;
                }
            }
        }

        return result;
    }

    @Override
    public final int hashCode() {
        int keyHash = this.key.hashCode();
        int titleHash = this.title.hashCode();
        String hint = this.hint;
        int hintHash;
        // A null hint adds 0, consistent with equals, and every step multiplies by 1000003 with
        // int wrap-around.
        if (hint == null) {
            hintHash = 0;
        } else {
            hintHash = hint.hashCode();
        }

        return ((keyHash ^ 1000003) * 1000003 ^ titleHash) * 1000003 ^ hintHash;
    }
}
