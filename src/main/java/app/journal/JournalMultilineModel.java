/*
 * Immutable journal model with a required key and title and an optional hint, with equals,
 * hashCode and toString based on those values.
 */
package app.journal;

public final class JournalMultilineModel extends JournalHintedModel {
    public final String key;
    public final String title;
    public final String hint;

    public JournalMultilineModel(String key, String title, String hint) {
        // Key and then title are checked for null; hint is stored as given, so null is a valid
        // hint.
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
        // Printed as JournalQuestionMultilineModel; a null hint appears as the text null.
        builder.append("JournalQuestionMultilineModel{key=");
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
            // Leaving the matches block by break keeps result true, while falling through to the
            // end sets it false. Two null hints count as equal; a null hint and a non-null hint do
            // not.
            matches: {
                if (object instanceof JournalHintedModel) {
                    JournalHintedModel other = (JournalHintedModel) object;
                    if (this.key.equals(((JournalMultilineModel) other).key)) {
                        JournalMultilineModel model = (JournalMultilineModel) other;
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
        // A null hint adds 0, which fits equals treating two null hints as equal. Key and title go
        // through the same xor-and-multiply by 1000003, wrapping on overflow.
        if (hint == null) {
            hintHash = 0;
        } else {
            hintHash = hint.hashCode();
        }

        return ((keyHash ^ 1000003) * 1000003 ^ titleHash) * 1000003 ^ hintHash;
    }
}
