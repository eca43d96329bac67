/*
 * Wraps a config and expands placeholders inside values whose key starts with one of PREFIXES.
 * "{{rc_value_x}}" becomes the wrapped config's value for key "value_x". A block
 * "{{#rc_value_x}}fallback{{/rc_value_x}}" becomes that value when b2_2.v0 rejects it, and keeps
 * the fallback text otherwise. Lookups go to the wrapped config directly, so placeholders inside a
 * looked-up value stay unexpanded.
 */
package app.remoteconfig;

import androidx.compose.ui.platform.b2_2;

import co.sylavik.shared.Ln;
import co.sylavik.shared.util.Lazy;
import co.sylavik.shared.util.RuntimeAssert;

import com.google.common.collect.s0_2;

import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import remoteconfig.RemoteConfig;

public final class NestedValueConfigSource extends DelegatingConfigSource {
    public static final s0_2<String> PREFIXES = s0_2.G("config_", "script_", "onboarding_", "interaction_", "campaign_", "product_", new String[0]);
    public final RemoteConfig delegate;
    public final NestedValueResolver resolver;

    public NestedValueConfigSource(RemoteConfig config) {
        super(config);
        this.delegate = config;
        this.resolver = new NestedValueResolver(config::getString);
    }

    @Override
    public final String getString(String config) {
        String value = resolveNested(config, this.delegate.getString(config));
        return value;
    }

    @Override
    public final String getString(String config, String defaultValue) {
        // The default is applied before expansion, so placeholders in the default text are also
        // expanded.
        return resolveNested(config, this.delegate.getString(config, defaultValue));
    }

    @Override
    public final String getStringOrDefault(String config, Lazy<String> defaultLoader) {
        return resolveNested(config, this.delegate.getStringOrDefault(config, defaultLoader));
    }

    /**
     * A null value stays null. A key without a listed prefix, such as "feature_x", gets its value
     * back unchanged.
     */
    public final String resolveNested(String configId, String value) {
        if (value == null) {
            return null;
        }
        Iterator iterator = PREFIXES.r_4();
        boolean hasPrefix = false;
        while (iterator.hasNext()) {
            if (configId.startsWith((String) iterator.next())) {
                hasPrefix = true;
                break;
            }
        }
        if (!hasPrefix) {
            return value;
        }
        NestedValueResolver resolver = this.resolver;
        // Matches {{rc_value_x}} and {{#rc_value_x}}fallback{{/rc_value_x}}; compiled on first use.
        if (NestedValueResolver.pattern == null) {
            NestedValueResolver.pattern = Pattern.compile("\\{\\{rc_(value_\\w+)\\}\\}|\\{\\{#rc_(value_\\w+)\\}\\}([\\S\\s]*?)\\{\\{\\/rc_(value_\\w+)\\}\\}");
        }
        Matcher matcher = NestedValueResolver.pattern.matcher(value);
        StringBuffer buffer = new StringBuffer();
        while (matcher.find()) {
            // Group 1 is set for the single form; groups 2 to 4 are set for the block form.
            String valueName = matcher.group(1);
            String openingName = matcher.group(2);
            String replacement = matcher.group(3);
            String closingName = matcher.group(4);
            NestedValueResolver.ResolverHost host = resolver.config;
            if (valueName != null) {
                // A missing value becomes empty text, so "Hi {{rc_value_name}}" with value_name =
                // "Ann" gives "Hi Ann", and with value_name missing gives "Hi ".
                replacement = host.getValue(valueName);
                if (replacement == null) {
                    replacement = "";
                }
            } else if (openingName != null && replacement != null) {
                // A mismatched closing name is only logged, and the value is still looked up with
                // the opening name.
                if (!openingName.equals(closingName)) {
                    Ln.wtf("NestedValueResolver",
                            "Closing tag value name '%s' doesn't match the opening one '%s' for RC key: '%s", closingName,
                            openingName, configId);
                }
                String resolved = host.getValue(openingName);
                // On an empty or undefined value, the block's own fallback text from group 3 stays
                // as the replacement.
                if (b2_2.v0(resolved)) {
                    Ln.wtf("NestedValueResolver",
                            "RC value for '%s' used in key: '%s' is not defined. Double Tag should always resolve to a non empty value.",
                            openingName, configId);
                } else {
                    replacement = resolved;
                }
            } else {
                RuntimeAssert.crashInDebugAndLogWtf("Unable to resolve nested value, unable to get group params from %s for RC key: '%s",
                        matcher.group(0), configId);
                replacement = "";
            }
            // quoteReplacement keeps "$" and "\" in config values literal, instead of treating
            // them as group references.
            matcher.appendReplacement(buffer, Matcher.quoteReplacement(replacement));
        }
        matcher.appendTail(buffer);
        return buffer.toString();
    }
}
