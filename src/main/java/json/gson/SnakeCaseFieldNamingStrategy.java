/*
 * Gives Gson, for each field, the name it writes plus the names it also accepts when reading. It
 * derives a snake_case alternative from camelCase names and rejects underscore names that also
 * contain capitals.
 */
package json.gson;

import androidx.compose.ui.platform.b2_2;

import com.google.gson.FieldNamingStrategy;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class SnakeCaseFieldNamingStrategy implements FieldNamingStrategy {
    @Override
    public final String translateName(Field field) {
        // The camelCase name is the one written; the snake_case form is read as an alternative.
        return translateNameWithAlternatives(field).get(0);
    }

    @Override
    public final List<String> alternateNames(Field field) {
        List<String> names = translateNameWithAlternatives(field);
        // Empty unless the field has a distinct snake_case form; for example, userId gives
        // [user_id].
        return names.subList(1, names.size());
    }

    public final List<String> translateNameWithAlternatives(Field field) {
        String name = field.getName();
        if (name.contains("_")) {
            // snake_case field names are turned into camelCase first
            name.chars().filter(new UpperCaseCharPredicate()).findFirst().ifPresent(new SnakeCaseValidator(name));
            String[] split = name.split("_");
            StringBuilder sb = new StringBuilder();
            for (String str : split) {
                sb.append(b2_2.q(str));
            }
            name = b2_2.U(sb.toString());
        }
        // Splits before each capital, so userId becomes user_Id and then user_id. Name becomes
        // name, because Java drops the empty leading piece.
        String lowerCase = String.join("_", name.split("(?=[A-Z])")).toLowerCase();
        return name.equals(lowerCase) ? Collections.singletonList(name) : Arrays.asList(name, lowerCase);
    }
}
