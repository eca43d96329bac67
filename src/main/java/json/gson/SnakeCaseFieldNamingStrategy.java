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
        // This always throws, so any Gson path that still calls it fails loudly instead of using a
        // single name.
        throw new UnsupportedOperationException("translateName() method should not be called, this might suggest issues in GsonEnricher. translateNameWithAlternatives() should be used instead.");
    }

    /**
     * Returns the camelCase field name and, where it differs, its snake_case form.
     */
    @Override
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
        // A split happens before each capital, for example "userName" becomes "user_name". Runs of
        // capitals split per letter, so "userURL" becomes "user_u_r_l".
        String lowerCase = String.join("_", name.split("(?=[A-Z])")).toLowerCase();
        // An all-lower-case name has no distinct snake form, so it is returned alone to avoid a
        // duplicate.
        return name.equals(lowerCase) ? Collections.singletonList(name) : Arrays.asList(name, lowerCase);
    }
}
