/*
 * Each with-style method returns a new formatter, so an existing formatter's values are not
 * changed by adding one. format works in four passes in a fixed order. First the base
 * TextFormatter fills the values it holds. Then the app-link scheme replaces {{APPLICATION_ID}},
 * then user fields are filled, then TODAY templates are resolved, each pass working on the
 * previous one's output.
 */
package app.text;

import app.language.LanguageSelector;
import app.language.OnboardingState;
import app.purchase.TemplateResolver;
import app.storage.UserStorage;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import text.TextFormatter;

import util.ShapeKeyGenerator;

/**
 * The app's text formatter (app.factories.ComponentProvider 0): besides the values it holds it
 * fills the user's own fields ({{USER_NAME}}, {{USER_FIRST_NAME}}, {{USER_FULL_NAME}},
 * {{USER_ID}}) from the user's storage, {{APPLICATION_ID}} (the app links' scheme, as
 * deeplink.DeepLinkResolver fills a link's placeholders) and "{{TODAY|year|n}}" templates through the
 * TemplateResolver. A placeholder it has no value for is left as it is.
 */
public class LanguageTextFormatter extends TextFormatter {
    /**
     * Matches "{{TODAY|" up to the first "}}" with no "}" between, ignoring case, so
     * "{{today|year|2}}" matches; the whole match goes to resolveTemplate.
     */
    public static final Pattern TODAY_PATTERN = Pattern.compile("\\{\\{TODAY\\|[^}]*\\}\\}", Pattern.CASE_INSENSITIVE);

    public final OnboardingState onboardingState;
    public final UserStorage userStorage;
    public final ShapeKeyGenerator shapeKeyGenerator;
    public final LanguageSelector languageSelector;
    public final TemplateResolver templateResolver;

    public LanguageTextFormatter(OnboardingState onboardingState, UserStorage userStorage, ShapeKeyGenerator shapeKeyGenerator,
                                 LanguageSelector languageSelector, TemplateResolver templateResolver) {
        // Starts from an empty LinkedHashMap, which keeps placeholders in insertion order.
        this(new LinkedHashMap<>(), onboardingState, userStorage, shapeKeyGenerator, languageSelector, templateResolver);
    }

    public LanguageTextFormatter(Map<String, String> values, OnboardingState onboardingState, UserStorage userStorage,
                                 ShapeKeyGenerator shapeKeyGenerator, LanguageSelector languageSelector,
                                 TemplateResolver templateResolver) {
        super(values);
        this.onboardingState = onboardingState;
        this.userStorage = userStorage;
        this.shapeKeyGenerator = shapeKeyGenerator;
        this.languageSelector = languageSelector;
        this.templateResolver = templateResolver;
    }

    /** This formatter with one more placeholder value; it still fills the user's fields. */
    public LanguageTextFormatter with(String placeholder, String value) {
        // Copies the held values so the new placeholder lands only in the new formatter's map.
        Map<String, String> all = new LinkedHashMap<>(values);
        all.put(placeholder, value);
        return new LanguageTextFormatter(all, onboardingState, userStorage, shapeKeyGenerator, languageSelector, templateResolver);
    }

    @Override
    public TextFormatter prepare(String content) {
        // Ignores content and returns a new formatter that shares this one's values map rather
        // than a copy.
        return new LanguageTextFormatter(values, onboardingState, userStorage, shapeKeyGenerator, languageSelector, templateResolver);
    }

    @Override
    public TextFormatter put(String placeholder, String value) {
        // Like withReplacement, withPlaceholder, withVariable and template, this goes through with
        // and returns a new formatter instead of changing this one.
        return with(placeholder, value);
    }

    @Override
    public TextFormatter withReplacement(String placeholder, String value) {
        return with(placeholder, value);
    }

    @Override
    public TextFormatter withPlaceholder(String placeholder, String value) {
        return with(placeholder, value);
    }

    @Override
    public TextFormatter withVariable(String placeholder, String value) {
        return with(placeholder, value);
    }

    @Override
    public TextFormatter template(String placeholder, String value) {
        return with(placeholder, value);
    }

    @Override
    public String format(String text) {
        // The held values are substituted first, so a value that itself contains {{USER_NAME}} or
        // a TODAY template is still filled by the later passes.
        String result = super.format(text);
        // A null from the base format passes straight through, and none of the later passes run.
        if (result == null) {
            return null;
        }
        result = result.replace("{{APPLICATION_ID}}", new config.AppInfo().getDeepLinkScheme());
        // USER_FIELD_PATTERN is inherited, and its first group is the field name handed to
        // userField.
        Matcher user = USER_FIELD_PATTERN.matcher(result);
        StringBuffer filled = new StringBuffer();
        while (user.find()) {
            String value = userField(user.group(1));
            // quoteReplacement keeps a "$" or "\" in a user's name literal; when userField gives
            // null, the matched text is put back unchanged.
            user.appendReplacement(filled, Matcher.quoteReplacement(value != null ? value : user.group()));
        }
        user.appendTail(filled);
        // This pass runs on the text after user fields are filled.
        Matcher today = TODAY_PATTERN.matcher(filled.toString());
        StringBuffer resolved = new StringBuffer();
        while (today.find()) {
            today.appendReplacement(resolved, Matcher.quoteReplacement(templateResolver.resolveTemplate(today.group())));
        }
        today.appendTail(resolved);
        return resolved.toString();
    }

    /** The user's value for a USER_ field, null for a field the user storage does not hold. */
    public String userField(String field) {
        // NAME and DISPLAY_NAME both yield the display name; FIRST_NAME is derived by passing that
        // display name to getFirstName.
        switch (field) {
            case "NAME":
            case "DISPLAY_NAME":
                return userStorage.getDisplayName();
            case "FIRST_NAME":
                return userStorage.getFirstName(userStorage.getDisplayName());
            case "FULL_NAME":
                return userStorage.getFullName();
            case "ID":
                return userStorage.getUserId();
            default:
                return null;
        }
    }
}
