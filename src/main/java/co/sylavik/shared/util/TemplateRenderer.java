package co.sylavik.shared.util;

import androidx.compose.ui.platform.b2_2;

import app.storage.UserStorage;


import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * This class is responsible for rendering templates
 *
 */

public final class TemplateRenderer {
    /**
     * group(0) includes the braces, so the lookups below use keys of the form "{{name}}". Digits
     * are not matched, so "{{name2}}" stays as it is.
     */
    public static final Pattern placeholderPattern = Pattern.compile("\\{\\{([aA-zZ_]+)\\}\\}");
    public String text;
    public String pattern;
    public String keyPrefix;
    public Map<String, String> values;

    public TemplateRenderer(final Options o) {
        this.text = o.text;
        this.pattern = null;
        this.keyPrefix = o.keyPrefix;
        this.values = o.values;
    }

    /**
     * Renders the given template with the user attributes
     * <p>
     * For example, using {@link TemplateRenderer} with given text:
     * <p>
     * /hi {{name}}, welcome to fabulous
     * and using user attributes :
     * [ua_name : Maria, ua_role : founder]
     * <p>
     * it will substitute '{{name}}' with 'Maria', '{{role}}' with 'founder' as follow:
     * /hi Maria, welcome to fabulous
     *
     * @param userStorage the user session
     * @param text        the template to evaluate
     * @return the rendered text where user attributes (prefixed with 'ua_') keys have been replaced by user attributes
     */
    public static String render(UserStorage userStorage, String text) {
        final String userAttrPrefix = "ua_";
        java.util.SortedMap userAttributes = userStorage.getSortedMap(userAttrPrefix);

        // With no attributes, text is returned as given, even when it is null.
        if (userAttributes.size() == 0) {
            return text;
        }

        Map<String, String> templateValues = new HashMap<>();
        Iterator iterator = userAttributes.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            // Example: key "ua_name" becomes "{{ua_name}}".
            templateValues.put("{{" + (String) entry.getKey() + "}}", (String) entry.getValue());
        }

        Options options = new Options();
        options.text = text;
        options.keyPrefix = userAttrPrefix;
        options.values = templateValues;

        TemplateRenderer renderer = new TemplateRenderer(options);
        // renderer.pattern is always null at this point, because the constructor sets it so.
        if (renderer.text == null || renderer.values.size() == 0) {
            return renderer.text;
        }

        Map<String, String> valuesToSubstitute = new HashMap<>();
        if (!b2_2.v0(renderer.keyPrefix)) {
            for (Map.Entry<String, String> entry : renderer.values.entrySet()) {
                // replace strips every occurrence of the prefix, not just the leading one.
                // Example: "{{ua_name}}" becomes "{{name}}".
                String key = entry.getKey().replace(renderer.keyPrefix, "");
                String value = entry.getValue();
                valuesToSubstitute.put(key, value);
            }
        } else {
            valuesToSubstitute.putAll(renderer.values);
        }

        Pattern p;
        if (!b2_2.v0(renderer.pattern)) {
            p = Pattern.compile(renderer.pattern);
        } else {
            p = placeholderPattern;
        }

        Matcher m = p.matcher(renderer.text);
        StringBuffer sb = new StringBuffer();
        while (m.find()) {
            if (valuesToSubstitute.containsKey(m.group(0))) {
                // quoteReplacement makes '$' and '\' in attribute values literal instead of group
                // references.
                m.appendReplacement(sb, Matcher.quoteReplacement(valuesToSubstitute.get(m.group(0))));
            } else {
                // Placeholders that have no attribute are written back unchanged.
                m.appendReplacement(sb, m.group(0));
            }
        }
        m.appendTail(sb);
        if (b2_2.v0(sb.toString())) {
            return renderer.text;
        } else {
            return sb.toString();
        }
    }

    public static final class Options {
        public String text;
        public String keyPrefix;
        public Map<String, String> values;
    }

}
