package json.gson;

import app.camera.impl.ToStringHelper;

import java.util.function.IntConsumer;

/**
 * Fails for a snake_case field name that also contains an upper-case letter.
 */
public final class SnakeCaseValidator implements IntConsumer {
    public final String fieldName;

    public SnakeCaseValidator(String str) {
        this.fieldName = str;
    }

    @Override
    public final void accept(int i) {
        // Every call throws. The matched character is ignored, and only the field name appears in
        // the message.
        throw new UnsupportedOperationException(ToStringHelper.concat(new StringBuilder("Field name "), this.fieldName, " contains capital letter, it should be snake case"));
    }
}
